/*
 * Form for entering a promo code for one subscription, whose id comes from the SubscriptionId
 * argument. Each text change goes to presenter.validateInput, which toggles the apply button, and
 * the button sends the current text to presenter.applyPromoCode. The presenter then calls back
 * through the view methods here to show errors, lock input or close the screen. The presenter is
 * attached and initialized in onCreateView and detached in onDestroyView.
 */
package com.renrizo.app.ui.memberships.promocode;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.cdphpcycle.R;
import com.renrizo.app.MembershipsPages;
import com.renrizo.app.app.App;
import com.renrizo.app.binding.PromoCodeBinding;
import com.renrizo.app.ride.AppUtils;
import com.renrizo.app.ui.profile.ProfileBaseFragment;

public class MembershipsAddPromoCodeFragment extends ProfileBaseFragment
	implements MembershipsAddPromoCodeView {
	
	MembershipsAddPromoCodePresenter presenter;
	private PromoCodeBinding binding;
	
	/**
	 * Yields 0 without arguments, just as Bundle.getInt returns 0 for a missing key.
	 */
	private int getSubscriptionId() {
		if (getArguments() != null) {
			return getArguments().getInt("SubscriptionId");
		} else {
			return 0;
		}
	}
	
	private void loadSubscriptionState() {
		int subscriptionId = getSubscriptionId();
		presenter.initialize(subscriptionId);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		binding = PromoCodeBinding.inflate(LayoutInflater.from(getContext()), container, false);
		binding.applyButton.setOnClickListener(this::onSubmitClick);
		AppUtils.validateNames(MembershipsPages.membershipsAddPromoCodePage);
		binding.promoCodeEditText.addTextChangedListener(textWatcher);
		bindPresenter();
		// Must follow bindPresenter, because initialize may put a stored code into the field, and
		// that fires the text watcher, which calls the presenter.
		loadSubscriptionState();
		return binding.getRoot();
	}
	
	private void bindPresenter() {
		App.getAppComponent().inject(this);
		presenter.attachView(this);
	}
	
	/**
	 * Created with the fragment instance, so it exists before onCreateView adds it to the field.
	 */
	private TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
		}
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			// Only afterTextChanged acts, so validation always sees the full text after each edit.
			presenter.validateInput(s.toString());
		}
	};
	
	private void onSubmitClick(View view) {
		presenter.applyPromoCode(binding.promoCodeEditText.getText().toString());
	}
	
	@Override public void onDestroyView() {
		super.onDestroyView();
		presenter.detachView();
	}
	
	@Override
	public void setErrorVisible(boolean visible) {
		// INVISIBLE rather than GONE keeps the message's space, so the layout does not shift when
		// errors appear.
		binding.promoCodeInfoTextView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}
	
	@Override
	public void setInputEnabled(boolean enabled) {
		binding.promoCodeEditText.setEnabled(enabled);
		binding.promoCodeEditText.setClickable(enabled);
	}
	
	@Override
	public void setPromoCodeText(String code) {
		binding.promoCodeEditText.setText(code);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		presenter.setTitle();
	}
	
	@Override
	public void showError(String message, int color) {
		binding.promoCodeInfoTextView.setText(message);
		// The color is a resource id, e.g. R.color.default_error from the presenter, and it is
		// resolved here.
		binding.promoCodeInfoTextView.setTextColor(getResources().getColor(color));
	}
	
	@Override
	public void closeScreen() {
		// Closes the screen as the back key would, popping whatever the activity's back handling
		// pops.
		getActivity().onBackPressed();
	}
	
	@Override
	public void setButtonEnabled(boolean enabled) {
		binding.applyButton.setEnabled(enabled);
		binding.applyButton.setClickable(enabled);
		// Disabling replaces the background with a flat color, so enabling has to restore the
		// drawable.
		if (enabled) {
			binding.applyButton.setBackgroundResource(R.drawable.btn_default);
		} else {
			binding.applyButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.btn_disabled));
		}
	}
}
