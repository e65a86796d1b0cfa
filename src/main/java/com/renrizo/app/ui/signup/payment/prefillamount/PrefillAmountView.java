/*
 * Calls the prefill-amount presenter and adapter make on the screen: select an amount, show the
 * fee, summary and amounts, toggle the button, and scroll the list.
 */
package com.renrizo.app.ui.signup.payment.prefillamount;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrizo.app.model.network.Network;
import com.renrizo.app.payment2.PaymentPlanPrefillOption;
import com.renrizo.app.ui.signup.base.SignUpView;

import java.util.List;

public interface PrefillAmountView extends SignUpView
{
	void selectAmount(int position, PaymentPlanPrefillOption option);

	void showFeeLabel(@NonNull String text);

	void setButtonVisible(boolean visible);

	void scrollToPosition(int position);

	void setSummaryText(@NonNull String text);

	void showAmounts(@NonNull Network currency, @NonNull PaymentPlanPrefillOption selected, @Nullable List<PaymentPlanPrefillOption> items);
}
