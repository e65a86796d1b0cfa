/*
 * Drives the prefill-amount sign-up step from the ride session. showSummary reads the session's
 * payment plan and station, builds the plan summary and an optional trip-fee line, picks the
 * option that starts selected, and hands the station and options to the view. Later, a chosen
 * amount is written back to the session, a back press clears it, and continue finishes sign-up.
 * All methods except clearSelection call the view, so it must be attached first.
 */
package com.renrizo.app.ui.signup.payment.prefillamount;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cdphpcycle.R;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.payment2.PaymentPlan;
import com.renrizo.app.payment2.PaymentPlanPrefillOption;
import com.renrizo.app.ride.AppUtils;
import com.renrizo.app.ride.RideSession;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;

public class PrefillAmountPresenter extends BasePresenter<PrefillAmountView>
{
	private RideSession session;

	public PrefillAmountPresenter(RideSession session)
	{
		this.session = session;
	}

	public void showSummary(@NonNull Context context)
	{
		PaymentPlan paymentPlan = this.session.getPaymentSource();
		Network station = this.session.getStation();

		// Without both a plan and a station nothing is shown, and the view keeps its previous
		// contents.
		if (paymentPlan == null || station == null)
		{
			return;
		}

		// Summary
		final String price = AppUtils.formatCurrency(paymentPlan.getHourly(), station);
		final String name = paymentPlan.getName();
		final String hour = context.getResources().getString(R.string.hour);
		// For example, a plan named Basic whose hourly price formats as 2.00, with the hour string
		// "hour", gives "Basic - 2.00/hour".
		final String summary = name + " - " + price + "/" + hour;

		view.setSummaryText(summary);

		// Fee
		if (paymentPlan.getStartedAnyRide() > 0)
		{
			// Only a positive fee shows the label; at zero or below, the fee view is left as it
			// was.
			final String fee = AppUtils.formatCurrency(paymentPlan.getStartedAnyRide(), station);
			final String label = context.getResources().getString(R.string.trip_fee);

			view.showFeeLabel(label + ": " + fee);
		}

		// Amounts
		PaymentPlanPrefillOption def = findSelectedOption(paymentPlan, this.session.getAmount());

		// A session amount set earlier restores that option; otherwise the plan's default option
		// becomes the initial selection.
		view.showAmounts(station, def, paymentPlan.getPrefillOptions());
	}

	/**
	 * Returns the first prefill option whose amount equals the session amount, or the plan's
	 * default option when the amount is null or matches none.
	 */
	private PaymentPlanPrefillOption findSelectedOption(@NonNull PaymentPlan source, @Nullable Double amount)
	{
		if (amount != null)
		{
			for (PaymentPlanPrefillOption option : source.getPrefillOptions())
			{
				if (option.getAmount() == amount)
				{
					return option;
				}
			}
		}

		return source.getDefaultPrefillOption();
	}

	public void clearSelection()
	{
		// With the amount cleared, a later showSummary falls back to the plan's default option.
		session.setAmount(null);
	}

	public void onContinue()
	{
		view.finishSignUp();
	}

	public void onAmountClicked(int position, PaymentPlanPrefillOption option)
	{
		// Stored in the session so that showSummary can select it again when the step is shown
		// once more.
		session.setAmount(option.getAmount());

		view.scrollToPosition(position);
		view.setButtonVisible(true);
	}
}
