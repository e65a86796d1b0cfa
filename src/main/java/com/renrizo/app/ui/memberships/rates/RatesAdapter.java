package com.renrizo.app.ui.memberships.rates;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renrizo.app.binding.MembershipsRatesHeaderBinding;
import com.renrizo.app.binding.MembershipsRatesItemBinding;
import com.renrizo.app.binding.MembershipsRatesPlanDescriptionBinding;

import java.util.ArrayList;
import java.util.List;

public class RatesAdapter
    extends RecyclerView.Adapter<RecyclerView.ViewHolder> {



    /**
     * Starts empty so the list can be measured before any rows arrive.
     */
    private List<MembershipsRatesData> items = new ArrayList<>();

    public void setItems(List<MembershipsRatesData> items) {
        // Keeps the caller's list as given rather than copying it, then redraws every row. There
        // is no diffing.
        this.items = items;

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {

        // get the data type for the current position, return its type code

        return this.items.get(position).getType().getCode();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // Retrieve the data type from the view holder. The view holder returns its
        // type code which we use to generate the correct data type

        MembershipsRatesData.RateType rateType = MembershipsRatesData.RateType.fromCode(viewHolder.getItemViewType());

        // The holder's class was picked from the same type code in onCreateViewHolder, so the
        // casts below line up.
        MembershipsRatesData ratesItem = this.items.get(position);

        // cast the viewholder to the correct form and bind the data. No type 
        // validation needed because we're using a closed set of enumerated types

        switch (rateType) {
            case HEADER:
                (( RatesAdapter.HeaderViewHolder) viewHolder).bind(ratesItem.getLabel());
                break;
            case ITEM:
                (( RatesAdapter.ItemViewHolder) viewHolder).bind(ratesItem.getLabel(), ratesItem.getValue());
                break;
            case PLAN_DESCRIPTION:
                (( RatesAdapter.PlanDescriptionViewHolder) viewHolder).bind(ratesItem.getLabel(),
                        ratesItem.getValue());
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // generate the view holder using the correct data and associated view
        // we pass in the view type (read: type code) and convert that to the data type
        // which allows us to safely use the switch statement

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // viewType is the code returned by getItemViewType, turned back into the enum.
        MembershipsRatesData.RateType rateType = MembershipsRatesData.RateType.fromCode(viewType);

        RecyclerView.ViewHolder result = null;

        switch (rateType) {
            case HEADER:
                result = new RatesAdapter.HeaderViewHolder(MembershipsRatesHeaderBinding.inflate(inflater, parent, false));
                break;
            case ITEM:
                result = new RatesAdapter.ItemViewHolder(MembershipsRatesItemBinding.inflate(inflater, parent, false));
                break;
            case PLAN_DESCRIPTION:
                result = new RatesAdapter.PlanDescriptionViewHolder(MembershipsRatesPlanDescriptionBinding.inflate(inflater, parent, false));
                break;
        }

        return result;
    }


    /**
     * Same label/value shape as ItemViewHolder, but inflated from its own layout.
     */
    public class PlanDescriptionViewHolder extends RecyclerView.ViewHolder {

        public PlanDescriptionViewHolder(MembershipsRatesPlanDescriptionBinding binding) {

            super(binding.getRoot());
            this.binding = binding;

        }

        private MembershipsRatesPlanDescriptionBinding binding;

        public void bind(String label, String value) {
            binding.labelTextView.setText(label);
            binding.valueTextView.setText(value);
        }
    }


    /**
     * ViewHolder that manages the view for generic membership fee data
     */
    public  class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(MembershipsRatesItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private MembershipsRatesItemBinding binding;

        public void bind(String descr, String fee) {
            binding.labelTextView.setText(descr);
            binding.valueTextView.setText(fee);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(MembershipsRatesHeaderBinding binding
                                         ) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private MembershipsRatesHeaderBinding binding;

        public void bind(String label) {
            binding.headerTextView.setText(label);
        }
    }
}
