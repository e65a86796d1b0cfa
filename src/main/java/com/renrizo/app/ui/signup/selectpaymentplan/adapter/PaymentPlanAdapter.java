/*
 * Builds one card per payment plan for the sign-up plan picker in a RecyclerView. setData stores
 * the plans and the network settings that every currency and date format call reads, so it must
 * run before rows bind. Each bind fills the header, then builds a nested horizontal list of fee
 * rows, then picks a price label for the choose button by plan type. A click on that button looks
 * up the plan at the holder's current position and hands it to the listener. Subclasses can change
 * the pay-as-you-go fallback price and unit by overriding the two protected hooks.
 */
package com.renrizo.app.ui.signup.selectpaymentplan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cdphpcycle.R;
import com.renrizo.app.binding.SignUpPlanItemBinding;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.payment2.PaymentPlan;
import com.renrizo.app.payment2.PaymentPlanDetail;
import com.renrizo.app.ride.AppUtils;
import com.renrizo.app.ride.DateTimeHelper;
import com.renrizo.app.ride.PaymentPlanFormatter;
import com.renrizo.app.ui.signup.selectpaymentplan.SignUpSelectPaymentPlanView;

import java.util.ArrayList;
import java.util.List;

public class PaymentPlanAdapter extends RecyclerView.Adapter<PaymentPlanAdapter.PlanViewHolder> {
    private List<PaymentPlan> plans = new ArrayList<>();
    /**
     * Network settings from setData, used for currency formatting and, for seasonal plans, for the
     * timezone of the end date.
     */
    private Network settings;

    private Context context;
    private SignUpSelectPaymentPlanView listener;
    private PaymentPlanFormatter planFormatter;
    private DateTimeHelper dateFormatter;

    public PaymentPlanAdapter(Context context, SignUpSelectPaymentPlanView listener, DateTimeHelper dateFormatter, PaymentPlanFormatter planFormatter) {
        this.context = context;
        this.listener = listener;
        this.dateFormatter = dateFormatter;
        this.planFormatter = planFormatter;
    }

    private void bindHeader(SignUpPlanItemBinding binding, PaymentPlan plan){
        binding.planNameTextView.setText(plan.getName());

        // The view is hidden explicitly when the description is empty, so a recycled row never
        // keeps an earlier plan's description visible.
        if(plan.getDescription().length() > 0) {
            binding.descriptionTextView.setText(plan.getDescription());
            binding.descriptionTextView.setVisibility(View.VISIBLE);
        } else {
            binding.descriptionTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the button label as formatted cost, " / " and unit; for example cost 2.0 with unit
     * "30 " plus the min string gives the formatted 2.0, then " / 30 " and the min string.
     */
    private void bindPrice(SignUpPlanItemBinding binding, Double cost, String costType){
        String price = AppUtils.formatCurrency(cost, settings);
        binding.choosePlanButton.setText(price + " / " + costType);
    }

    /**
     * Collects fee rows in a fixed order: trip fee, free time, one-time setup fee for
     * pay-as-you-go, hourly rate, out-of-hub fee, then valid-until for seasonal plans with an end
     * date. Optional rows appear only when their amount is above zero; the hourly and out-of-hub
     * rows are added every time, so the list is never empty.
     */
    private void bindFeatures(SignUpPlanItemBinding binding, PaymentPlan plan){
        List<PaymentPlanDetail> features = new ArrayList<>();

        if(plan.getStartedAnyRide() > 0) {
            features.add(new PaymentPlanDetail(context.getResources().getString(R.string.trip_fee), AppUtils.formatCurrency(plan.getStartedAnyRide(), settings)));
        }

        if(plan.getFreeMinutes() > 0){
            features.add(new PaymentPlanDetail(context.getResources().getString(R.string.free_time_per)  + " " +  planFormatter.getPeriodLabel(plan), plan.getFreeMinutes() + " " + context.getResources().getString(R.string.min)));
        }

        if(plan.getType() == PaymentPlan.PlanType.PAY_AS_YOU_GO && plan.getPaugSetupFee() > 0){
            features.add(new PaymentPlanDetail(context.getResources().getString(R.string.one_time_setup_fee), AppUtils.formatCurrency(plan.getPaugSetupFee(), settings)));
        }

        features.add(new PaymentPlanDetail(context.getResources().getString(R.string.hourly_rate), AppUtils.formatCurrency(plan.getHourly(), settings)));
        features.add(new PaymentPlanDetail(context.getResources().getString(R.string.out_of_hub_fee), AppUtils.formatCurrency(plan.getFinishedOutsideHub(), settings)));

        if(plan.getType() == PaymentPlan.PlanType.SEASONAL && plan.getSeasonalEndAt() != null){
            // This reads settings directly, so setData must have supplied non-null settings before
            // a seasonal plan with an end date is bound.
            String seasonEnd = dateFormatter.format(DateTimeHelper.DateTimeFormat.DATE_SHORT,  plan.getSeasonalEndAt(), settings.getDetails().getTimezone());
            features.add(new PaymentPlanDetail(context.getResources().getString(R.string.valid_until), seasonEnd));
        }

        // A fresh layout manager and feature adapter are set on every bind, replacing whatever a
        // recycled holder showed before.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context,
                RecyclerView.HORIZONTAL, false);

        PlanFeatureAdapter adapter = new PlanFeatureAdapter();
        adapter.setFeatures(features);

        binding.planDetailsRecyclerView.setLayoutManager(layoutManager);
        binding.planDetailsRecyclerView.setAdapter(adapter);
    }

    /**
     * With both a trip fee and free minutes, the price reads as the trip fee per block of free
     * minutes, e.g. 2.0 and 30 give the formatted 2.0 / 30 and the min string; otherwise it uses
     * the unit price and unit label hooks, which default to the hourly rate per hour.
     */
    private void bindPayAsYouGo(SignUpPlanItemBinding binding, PaymentPlan plan){
        Double cost;
        String costType;

        if(plan.getStartedAnyRide() > 0 && plan.getFreeMinutes() > 0){
            cost = plan.getStartedAnyRide();
            costType = plan.getFreeMinutes() + " " + context.getResources().getString(R.string.min);

        } else {
            cost = getUnitPrice(plan);
            costType = context.getResources().getString(getUnitLabelResId());
        }

        bindPrice(binding, cost, costType);
    }

    /**
     * Instalment plans show the instalment price per instalment period, then the contract length
     * in brackets built from the subscription period and the contract string; other plans show the
     * subscription fee per its period. The second formatPeriod argument is true only for the
     * bracketed contract period.
     */
    private void bindSubscription(SignUpPlanItemBinding binding, PaymentPlan plan){
        Double cost;
        String costType;

        if(plan.isInstalment()){
            cost = plan.getInstalmentPrice();
            String instalmentPeriod = planFormatter.formatPeriod(plan.getInstalmentPeriod(), false);
            String subscriptionPeriod = "("+planFormatter.formatPeriod(plan.getSubscriptionFeePeriod(), true) + " " + context.getResources().getString(R.string.contract)+")";
            costType = instalmentPeriod + " " + subscriptionPeriod;

        } else {
            cost = plan.getSubscriptionFeeAmount();
            costType = planFormatter.formatPeriod(plan.getSubscriptionFeePeriod(), false);
        }

        bindPrice(binding, cost, costType);
    }

    /**
     * Seasonal plans price at the subscription fee per season; instalment seasonal plans append
     * the billed-monthly text to that unit.
     */
    private void bindSeasonal(SignUpPlanItemBinding binding, PaymentPlan plan){
        Double cost = plan.getSubscriptionFeeAmount();
        String costType = context.getResources().getString(R.string.season);

        if(plan.isInstalment()){
            costType += " " + context.getResources().getString(R.string.billed_monthly_bracket);
        }

        bindPrice(binding, cost, costType);
    }

    /**
     * Overridable unit label for the pay-as-you-go fallback; pairs with getUnitPrice.
     */
    protected int getUnitLabelResId() {
        return R.string.hour;
    }

    protected Double getUnitPrice(PaymentPlan plan){
        return plan.getHourly();
    }

    /**
     * Keeps the given list itself rather than a copy, along with the settings that every format
     * call reads.
     */
    public void setData(Network settings, List<PaymentPlan> plans){
        this.plans = plans;
        this.settings = settings;
    }

    public class PlanViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        SignUpPlanItemBinding binding;

        public PlanViewHolder(SignUpPlanItemBinding binding){
            super(binding.getRoot());
            this.binding = binding;
            binding.choosePlanButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time so the plan matches the row the user tapped.
            listener.onPlanClicked(plans.get(getAdapterPosition()));
        }
    }

    @Override
    public PlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlanViewHolder(
                SignUpPlanItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(PlanViewHolder holder, int position) {
        PaymentPlan plan = plans.get(position);

        // Header and features are bound for every type; only the price label depends on the type.
        bindHeader(holder.binding, plan);
        bindFeatures(holder.binding, plan);

        // SUBSCRIPTION has no body and falls through to default, so subscription plans and any
        // other type share bindSubscription.
        switch (plan.getType()) {
            case PAY_AS_YOU_GO:
                bindPayAsYouGo(holder.binding, plan);
                break;

            case SEASONAL:
                bindSeasonal(holder.binding, plan);
                break;

            case SUBSCRIPTION:

            default:
                bindSubscription(holder.binding, plan);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }
}
