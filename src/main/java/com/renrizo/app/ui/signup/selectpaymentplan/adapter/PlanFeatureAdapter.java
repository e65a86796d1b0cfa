/*
 * Shows a list of label and value fee rows, one holder per PaymentPlanDetail, with the detail's
 * name as label and its value as text. setFeatures stores the list that both getItemCount and
 * onBindViewHolder read; the default empty list yields zero rows until it is called.
 */
package com.renrizo.app.ui.signup.selectpaymentplan.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renrizo.app.binding.SignUpPlanDetailsBinding;
import com.renrizo.app.payment2.PaymentPlanDetail;

import java.util.ArrayList;
import java.util.List;

public class PlanFeatureAdapter extends RecyclerView.Adapter<PlanFeatureAdapter.FeatureViewHolder> {
    private List<PaymentPlanDetail> features = new ArrayList<>();

    public PlanFeatureAdapter(){
    }

    /**
     * Keeps the caller's list itself, so the row count and bound rows come straight from it.
     */
    public void setFeatures(List<PaymentPlanDetail> features) {
        this.features = features;
    }

    public class FeatureViewHolder extends RecyclerView.ViewHolder {
        private SignUpPlanDetailsBinding binding;

        public FeatureViewHolder(SignUpPlanDetailsBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Copies the detail's name and value into the two text views of the row.
         */
        public void bindFeature(PaymentPlanDetail feature){
            binding.labelTextView.setText(feature.getName());
            binding.valueTextView.setText(feature.getValue());
        }
    }

    @Override
    public FeatureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FeatureViewHolder(
                SignUpPlanDetailsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(FeatureViewHolder holder, int position) {
        PaymentPlanDetail feature = features.get(position);
        holder.bindFeature(feature);
    }

    @Override
    public int getItemCount() {
        return features.size();
    }
}
