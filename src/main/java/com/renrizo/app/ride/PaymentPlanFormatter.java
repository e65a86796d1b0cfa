/*
 * Derives display strings and price figures for a PaymentPlan. It gives localized labels for the
 * free-minutes period, count-plus-unit period text, and plan and total prices with null parts
 * counted as zero. Promo discounts go through discountAmount and then subtractNonNegative inside
 * applyDiscount, so a discounted cost never drops below zero. The Context is used only to look up
 * string resources.
 */
package com.renrizo.app.ride;

import android.content.Context;

import com.cdphpcycle.R;
import com.renrizo.app.model.PromoCode;
import com.renrizo.app.payment2.PaymentPlan;
import com.renrizo.app.payment2.PeriodUnit;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentPlanFormatter {

    private final Context context;


    public PaymentPlanFormatter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final String getPeriodLabel(PaymentPlan paymentPlan) {
        Intrinsics.checkNotNullParameter(paymentPlan, "paymentPlan");
        PaymentPlan.FreeMinutesPeriod period = paymentPlan.getFreeMinutesValidForPeriod();
        String label;
        // Each known period has its own string resource. Any other period falls to the default
        // branch and gives an empty string.
        switch (period) {
            case DAY:
                label = this.context.getResources().getString(R.string.core_day);
                Intrinsics.checkNotNullExpressionValue(label, "context.resources.getString(R.string.core_day)");
                return label;
            case PLAN:
                label = this.context.getResources().getString(R.string.core_plan);
                Intrinsics.checkNotNullExpressionValue(label, "context.resources.getString(R.string.core_plan)");
                return label;
            case TRIP:
                label = this.context.getResources().getString(R.string.core_trip);
                Intrinsics.checkNotNullExpressionValue(label, "context.resources.getString(R.string.core_trip)");
                return label;
            default:
                return "";
        }
    }

    public final String formatPeriod(String str, boolean alwaysShow) {
        StringBuilder periodBuilder = new StringBuilder();
        // If either parser returns -1, nothing is appended and the result is empty. Otherwise
        // parseCode's value is used as a string resource id.
        int count = PeriodUnit.parseLeadingInt(str);
        int code = PeriodUnit.parseCode(str);
        if (!(count == -1 || code == -1)) {
            // A count of 1 shows only the unit label unless alwaysShow is set. A count of 3 gives
            // 3, a space, and the label.
            if (!alwaysShow && count == 1) {
                periodBuilder.append(this.context.getResources().getString(code));
            } else {
                periodBuilder.append(count);
                periodBuilder.append(" " + this.context.getResources().getString(code));
            }
        }
        String sb = periodBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(sb, "periodBuilder.toString()");
        return sb;
    }

    public final double getPlanPrice(PaymentPlan paymentPlan) {
        Intrinsics.checkNotNullParameter(paymentPlan, "paymentPlan");
        // Instalment plans use the instalment price and other plans the subscription fee. A null
        // price becomes 0.
        Double price = paymentPlan.isInstalment() ? paymentPlan.getInstalmentPrice() : paymentPlan.getSubscriptionFeeAmount();
        return price != null ? price.doubleValue() : 0.0d;
    }

    public final double getTotalPrice(PaymentPlan paymentPlan, Double totalCost) {
        Intrinsics.checkNotNullParameter(paymentPlan, "paymentPlan");
        Double paugSetupFee = paymentPlan.getPaugSetupFee();
        // Either part may be null and then counts as 0. For example, a setup fee of 5.0 and a
        // total of 12.5 give 17.5.
        return (paugSetupFee != null ? paugSetupFee.doubleValue() : 0.0d) + (totalCost != null ? totalCost.doubleValue() : 0.0d);
    }

    public final double subtractNonNegative(double value1, double value2) {
        double result = value1 - value2;
        // Clamps at zero: 10 minus 15 gives 0, not -5.
        return result > ((double) 0) ? result : 0.0d;
    }

    public final double discountAmount(double cost, PromoCode promo) {
        if (promo == null) {
            return 0.0d;
        }
        Double discountAmount = promo.getDiscountAmount();
        Double discountPercent = promo.getDiscountPercent();
        // a fixed discount takes precedence over a percentage one
        if (discountAmount != null && discountAmount.doubleValue() > 0) {
            // The fixed amount is returned as is, even when it exceeds cost. applyDiscount's clamp
            // keeps the final price at zero or above.
            return discountAmount.doubleValue();
        }
        // The percentage applies to cost: 20 percent of 15.0 gives 0.01 times 300, which is 3.0.
        if (discountPercent != null && discountPercent.doubleValue() > 0) {
            return 0.01 * (cost * discountPercent.doubleValue());
        }
        // A null promo, or one with both fields null or not positive, gives no discount.
        return 0.0d;
    }

    public final double applyDiscount(double cost, PromoCode promo) {
        // For example, a cost of 10 with a fixed discount of 12 gives 0.
        return subtractNonNegative(cost, discountAmount(cost, promo));
    }

    public final double calculateCost(PaymentPlan paymentPlan, double costForTrip) {
        Intrinsics.checkNotNullParameter(paymentPlan, "paymentPlan");
        // Plain product of the plan's tax rate and the trip cost; 0.08 with 50.0 gives 4.0.
        return paymentPlan.getTaxRate() * costForTrip;
    }
}
