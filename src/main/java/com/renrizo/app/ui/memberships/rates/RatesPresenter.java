/*
 * Builds the rows for a network's payment plan and pushes them to the attached RatesView.
 * showRates checks that a network and plan exist. buildItems then adds a header with the plan
 * name, a fare section chosen by plan type, and shared rows in a fixed order. Each add helper
 * reads one plan field, formats it with AppUtils or the injected formatters, and appends a
 * labelled row. Several helpers skip their row when the amount is not positive or the field is
 * null. Labels come from string resources through the application context.
 */
package com.renrizo.app.ui.memberships.rates;

import com.cdphpcycle.R;
import com.renrizo.app.app.App;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.payment2.PaymentPlan;
import com.renrizo.app.ride.AppUtils;
import com.renrizo.app.ride.DateTimeHelper;
import com.renrizo.app.ride.PaymentPlanFormatter;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;

import java.util.ArrayList;
import java.util.List;

public class RatesPresenter
        extends BasePresenter<RatesView>
        implements Presenter<RatesView> {


    /**
     * dateFormatter is used only for the valid-until date. planFormatter supplies the period text
     * and period labels.
     */
    public RatesPresenter(DateTimeHelper dateFormatter,
            PaymentPlanFormatter planFormatter) {
        this.dateFormatter = dateFormatter;
        this.planFormatter = planFormatter;
    }

    private DateTimeHelper dateFormatter;

    private PaymentPlanFormatter planFormatter;

    private void addDefaultFare(List<MembershipsRatesData> target, PaymentPlan plan, Network network)
    {                           
        String feename = App.getAppContext().getResources()
                .getString(
                        R.string.plan_fare);

        // The value reads as amount, then " / ", then the period: the currency text for the
        // subscription fee joined to formatPeriod's text for the fee period.
        String feeprice = AppUtils.formatCurrency(plan.getSubscriptionFeeAmount(), network)
                + " / "
                + planFormatter.formatPeriod(plan.getSubscriptionFeePeriod(),
                        false);

        target.add(new MembershipsRatesData(feename, feeprice, MembershipsRatesData.RateType.ITEM));
    }

    private void addFreeTime(List<MembershipsRatesData> target, PaymentPlan plan)
    {
        // The row appears only for a positive count, so zero free minutes adds nothing.
        if (plan.getFreeMinutes() > 0) {
    
            String freemins = App.getAppContext().getResources()
                    .getString(
                            R.string.free_time_per)
                    + " " + planFormatter.getPeriodLabel(plan);

            // The value is the free minutes passed through formatDecimal, then a space, then the
            // min resource text.
            String freeminsval = AppUtils.formatDecimal(plan.getFreeMinutes(),0)
                    + " " + App.getAppContext().getResources()
                    .getString(
                            R.string.min);

            target.add(new MembershipsRatesData(freemins, freeminsval, MembershipsRatesData.RateType.ITEM));
        }
    }

    private void addHourlyRate(List<MembershipsRatesData> target, PaymentPlan plan, Network network)
    {                                                    
        String hourlyfee = App.getAppContext().getResources()
                .getString(
                        R.string.hourly_rate
                        );

        // Added for every plan, even when the hourly amount is zero.
        String hourlyfeevalue = AppUtils.formatCurrency(plan.getHourly(), network);

        target.add(new MembershipsRatesData(hourlyfee, hourlyfeevalue, MembershipsRatesData.RateType.ITEM));
    }

    private void addOneTimeSetupFee(List<MembershipsRatesData> target, PaymentPlan plan, Network network )
    {
        // The setup fee row appears only when the fee is greater than zero.
        if (plan.getPaugSetupFee() > 0) 
        {

            String setupfeelabel = App.getAppContext().getResources()
                    .getString(
                            R.string.one_time_setup_fee);

            String setupfeevalue = AppUtils.formatCurrency(plan.getPaugSetupFee(), network);

            target.add(new MembershipsRatesData(setupfeelabel, setupfeevalue, MembershipsRatesData.RateType.ITEM));
        }
    }

    private void addOutOfHubFee(List<MembershipsRatesData> target, PaymentPlan plan, Network network)
    {                                                      
                                                         
        String outofhubfee = App.getAppContext().getResources()
                .getString(
                        R.string.out_of_hub_fee);

        // Unconditional, like the hourly rate: a zero out-of-hub amount still shows as a formatted
        // zero.
        String outofhubfeevalue = AppUtils.formatCurrency(plan.getFinishedOutsideHub(), network);

        target.add(new MembershipsRatesData(outofhubfee, outofhubfeevalue, MembershipsRatesData.RateType.ITEM));
    }

    private void addOutOfSystemAreaFee(List<MembershipsRatesData> target, PaymentPlan plan, Network network)
    {                                                      
                                                         
        String outofsysfee = App.getAppContext().getResources()
                .getString(
                        R.string.out_of_system_area_fee);

        String outofsysfeevalue = AppUtils.formatCurrency(plan.getFinishedOutsideArea(), network);

        target.add(new MembershipsRatesData(outofsysfee, outofsysfeevalue, MembershipsRatesData.RateType.ITEM));
    }

    private void addPlanDescription(List<MembershipsRatesData> target, PaymentPlan plan)
    {                                                      
                                                         
        // The description must be non-null here. An empty string skips the row. The row is typed
        // PLAN_DESCRIPTION, so the adapter binds it with its description layout.
        if (plan.getDescription().length() > 0) {
    
            String description = App.getAppContext().getResources()
                    .getString(
                            R.string.plan_description);

            String descriptionval = plan.getDescription();

            target.add(new MembershipsRatesData(description, descriptionval, MembershipsRatesData.RateType.PLAN_DESCRIPTION));
        }
    }

    /**
     * Produces the same label and value as addDefaultFare. The SEASONAL branch differs only in
     * calling addValidUntil afterwards.
     */
    private void addSeasonalFare(List<MembershipsRatesData> target, PaymentPlan plan, Network network)
    {
        String feename = App.getAppContext().getResources()
                .getString(
                        R.string.plan_fare);

        String feeprice = AppUtils.formatCurrency(plan.getSubscriptionFeeAmount(), network)
                + " / "
                + planFormatter.formatPeriod(plan.getSubscriptionFeePeriod(),
                        false);

        target.add(new MembershipsRatesData(feename, feeprice, MembershipsRatesData.RateType.ITEM));
    }

    private void addValidUntil(List<MembershipsRatesData> target, PaymentPlan plan, String timezone)
    {
        // A null end date adds no row. Otherwise the date is formatted as DATE_SHORT in the
        // timezone passed from the network details.
        if (plan.getSeasonalEndAt() != null)
        {
            String valid_until = App.getAppContext().getResources()
                    .getString(
                            R.string.valid_until);

            String dateval = dateFormatter.format(DateTimeHelper.DateTimeFormat.DATE_SHORT, plan.getSeasonalEndAt(), timezone);

            target.add(new MembershipsRatesData(valid_until, dateval, MembershipsRatesData.RateType.ITEM));
        }
    }

    private void addTripFee(List<MembershipsRatesData> target, PaymentPlan plan, Network network)
    {
        // The trip fee row appears only when getStartedAnyRide is positive. That same amount is
        // then formatted as currency.
        if (plan.getStartedAnyRide() > 0) 
        {

            String tripfeename = App.getAppContext().getResources()
                    .getString(
                            R.string.trip_fee);

            String tripfeeprice = AppUtils.formatCurrency(plan.getStartedAnyRide(), network);

            target.add(new MembershipsRatesData(tripfeename, tripfeeprice, MembershipsRatesData.RateType.ITEM));
        }
    }


    private List<MembershipsRatesData> buildItems(Network network) 
    {
        List<MembershipsRatesData> result = new ArrayList<>();

        // retrieve the payment plan from the network

        PaymentPlan plan = network.getDetails().getPaymentPlan();
        // The header comes first, so the list opens with the plan name. The two-argument
        // constructor leaves its value empty.
        result.add(new MembershipsRatesData(plan.getName(), MembershipsRatesData.RateType.HEADER));

        // everything hangs off the plan type, so 
        // switch out based on type

        switch (plan.getType()) 
        {
        // Pay-as-you-go plans get no fare row, only the setup fee when it is positive.
        case PAY_AS_YOU_GO:
        {
            addOneTimeSetupFee(result, plan, network);
        }
        break;

        case SEASONAL:
            // seasonal fare and its end date
        {
            addSeasonalFare(result, plan, network);
            addValidUntil(result, plan, network.getDetails().getTimezone());
        }
        break;

        // Every type other than PAY_AS_YOU_GO and SEASONAL gets the default fare row.
        default:
            // default fare
        {
            addDefaultFare(result, plan, network);
        }
        break;

        }   // EOF: switch (plan.getType())

        // These rows follow the switch for every plan type. The order of these calls is the order
        // shown on screen.
        addTripFee(result, plan, network);
        addFreeTime(result, plan);
        addHourlyRate(result, plan, network);
        addOutOfHubFee(result, plan, network);
        addOutOfSystemAreaFee(result, plan, network);
        addPlanDescription(result, plan);
        return result;
    }

    public void showRates(Network network) {

        // A null network or payment plan returns without calling the view, so the list keeps
        // whatever it showed before.
        if(network == null || network.getDetails().getPaymentPlan() == null)
            return;

        List<MembershipsRatesData> ratesItems = buildItems(network);
        // view is the one set by attachView. The fragment attaches itself before it calls
        // showRates.
        view.showRates(ratesItems);
    }

    public void showTitle() {
        view.setToolbarTitle(R.string.rates);
    }
}
