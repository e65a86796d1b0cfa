/*
 * Hosts the prefill-amount sign-up step and passes events between its layout and
 * PrefillAmountPresenter. onCreateView inflates the binding, injects and attaches the presenter,
 * and registers itself as the description view's callback. onStart asks the presenter for the
 * summary, which comes back through the PrefillAmountView methods. Tile taps reach the presenter
 * through selectAmount, onNextClicked continues, a back press clears the session amount, and the
 * presenter is detached in onDestroyView.
 */
package com.renrizo.app.ui.signup.payment.prefillamount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cdphpcycle.R;
import com.renrizo.app.app.App;
import com.renrizo.app.binding.SignUpPrefillAmountFragmentBinding;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.payment2.PaymentPlanPrefillOption;
import com.renrizo.app.ui.signup.base.SignUpFragment;
import com.renrizo.app.ui.view.buttondescription.ButtonDescriptionCallback;

import java.util.List;

import javax.inject.Inject;

public class SignUpPrefillAmountFragment extends SignUpFragment implements PrefillAmountView, ButtonDescriptionCallback
{
	private SignUpPrefillAmountFragmentBinding binding;

	@Inject
	PrefillAmountPresenter presenter;

	private void injectDependencies()
	{
		App.getAppComponent().inject(this);

		presenter.attachView(this);
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();

		presenter.detachView();
	}

	@Override
	public void selectAmount(int position, PaymentPlanPrefillOption option)
	{
		presenter.onAmountClicked(position, option);
	}

	@Override
	public void showFeeLabel(@NonNull String text)
	{
		binding.paymentPlanTripFeeTextView.setText(text);
		binding.paymentPlanTripFeeTextView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onStart()
	{
		super.onStart();

		// Runs on every start, so the summary and a fresh adapter are rebuilt each time the step
		// is shown again.
		presenter.showSummary(getActivity());
	}

	@Override
	public String getScreenName()
	{
		return "PrefillAmount";
	}

	@Override
	public void setupTitle()
	{
		setTitle(R.string.fill_your_account);
	}

	@Override
	public void onPageSelected(int page)
	{
	}

	@Override
	public void setButtonVisible(boolean visible)
	{
		// Keeps the description view's visibility and its presenter's button state in step with
		// each other.
		binding.descriptionView.setVisibility(visible ? View.VISIBLE : View.GONE);
		binding.descriptionView.getPresenter().setButtonVisible(visible);
	}

	@Override
	public void onStepFinished()
	{
	}

	@Override
	public void onBackPressed()
	{
		// Clears the session amount so the next showing of this step starts from the plan's
		// default option.
		presenter.clearSelection();
	}

	@Override
	public void scrollToPosition(int position)
	{
		binding.amountsRecyclerView.scrollToPosition(position);
	}

	@Override
	public void onNextClicked()
	{
		presenter.onContinue();
	}

	@Override
	public void setSummaryText(@NonNull String text)
	{
		binding.paymentPlanNameTextView.setText(text);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);

		binding = SignUpPrefillAmountFragmentBinding.inflate(LayoutInflater.from(getContext()), container, false);

		injectDependencies();

		// Registers this fragment as the description view's ButtonDescriptionCallback.
		binding.descriptionView.setCallback(this);

		return binding.getRoot();
	}

	@Override
	public void showAmounts(@NonNull Network currency, @NonNull PaymentPlanPrefillOption selected, @Nullable List<PaymentPlanPrefillOption> items)
	{
		PrefillAmountAdapter adapter = new PrefillAmountAdapter(getActivity(), this);
		// setItems may report a preselected option through selectAmount before the adapter is
		// attached below, which stores its amount and shows the button.
		adapter.setItems(currency, items, selected);

		binding.amountsRecyclerView.setAdapter(adapter);
		binding.amountsRecyclerView.setHasFixedSize(true);

		// Lays out the amount tiles three per row.
		RecyclerView.LayoutManager lm = new GridLayoutManager(getActivity(), 3);
		binding.amountsRecyclerView.setLayoutManager(lm);
	}
}
