/*
 * Screen where the user types an amount to add to a membership balance. The fragment forwards
 * input to MembershipsAddFundsAmountPresenter and renders what it sends back: the balance, the
 * currency symbol, the minimum-amount hint and whether submit is enabled. Every edit revalidates
 * through the text watcher, onStart re-checks the current text, and a valid submit pushes
 * MembershipsAddFundsPaymentFragment with the network and amount.
 */
package com.renrizo.app.ui.memberships.addfunds.amount;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.cdphpcycle.R;
import com.renrizo.app.MembershipsPages;
import com.renrizo.app.app.App;
import com.renrizo.app.binding.AddFundsAmountFragmentBinding;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.ride.AppUtils;
import com.renrizo.app.ui.memberships.addfunds.payment.MembershipsAddFundsPaymentFragment;
import com.renrizo.app.ui.profile.ProfileBaseFragment;
import com.renrizo.app.uicore.UiUtils;

public class MembershipsAddFundsAmountFragment extends ProfileBaseFragment implements MembershipsAddFundsAmountView {

    private AddFundsAmountFragmentBinding binding;

    /**
     * Package-private so MembershipsAddFundsAmountInjector can set it; it stays null until
     * attachPresenter runs.
     */
    MembershipsAddFundsAmountPresenter presenter;

    private void attachPresenter() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    private TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs on every edit, so the submit button follows the current text.
            presenter.validateAmount(s.toString());
        }
    };

    private void setupViews() {

        binding.valueEditText.addTextChangedListener(this.amountWatcher);
        // setTransitionName exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.currentBalanceLabelTextView.setTransitionName("MembershipsAddFundsBalanceLabel");
            binding.currentBalanceValueTextView.setTransitionName("MembershipsAddFundsBalanceValue");
        }

        // Without arguments no network reaches the presenter, whose validation then fails for
        // every amount and whose submit returns early.
        if (getArguments() != null) {
            Network network = getArguments().getParcelable("Network");
            presenter.setNetwork(network);
        }
    }

    private void onSubmitClicked(View v) {
        submitAmount();
    }

    private void submitAmount() {
        String amount = binding.valueEditText.getText().toString();
        // Sends the raw text; parsing, the comma-to-dot swap and the payment checks happen in the
        // presenter.
        presenter.onSubmitAmount(amount);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachPresenter in onCreateView, so the presenter stops calling into a
        // binding whose views are gone.
        presenter.detachView();
    }


    @Override
    public void setAmountHint(String amount) {
        binding.valueEditText.setHint(amount);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onAmountChanged(binding.valueEditText.getText().toString());
    }

    @Override
    public void openPaymentScreen(Network network, float toperupAmount) {
        MembershipsAddFundsPaymentFragment membershipsAddFundsPaymentFragment = new MembershipsAddFundsPaymentFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("Network", network);
        bundle.putFloat("AddFundsAmount", toperupAmount);
        membershipsAddFundsPaymentFragment.setArguments(bundle);
        pushFragment(membershipsAddFundsPaymentFragment);
    }


    @Override
    public void focusAmountInput() {
        binding.valueEditText.requestFocus();
        UiUtils.showKeyboard(getActivity());
    }

    @Override
    public void hideKeyboard() {
        UiUtils.hideKeyboard(getActivity());
    }

    @Override
    public void setTitle(String s) {
        binding.currencyTextView.setText(s);
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        Button btn = binding.paymentButton;
        // Enabled restores the default button drawable; disabled swaps in the flat btn_disabled
        // color, and setClickable keeps taps from reaching onSubmitClicked.
        if (enabled) {
            btn.setBackgroundResource(R.drawable.btn_default);
        } else {
            btn.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.btn_disabled));
        }
        binding.paymentButton.setEnabled(enabled);
        binding.paymentButton.setClickable(enabled);
    }

    @Override
    public void setBalanceValue(String formattedValue, int color) {
        binding.currentBalanceValueTextView.setText(formattedValue);
        // color is a color resource id from the presenter, resolved here, not an ARGB value.
        binding.currentBalanceValueTextView.setTextColor(getResources().getColor(color));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = AddFundsAmountFragmentBinding.inflate(LayoutInflater.from(getContext()), container, false);
        binding.paymentButton.setOnClickListener(v -> onSubmitClicked(v));
        AppUtils.validateNames(MembershipsPages.membershipsAddFundsAmountPage);
        // The presenter is injected and attached before setupViews, which calls
        // presenter.setNetwork and adds a watcher calling the presenter; the reverse order would
        // meet a null presenter.
        attachPresenter();
        setupViews();

        return binding.getRoot();
    }

}
