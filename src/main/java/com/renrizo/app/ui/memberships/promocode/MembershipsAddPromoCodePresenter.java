/*
 * Validates and applies a promo code for one subscription. initialize stores the subscription id,
 * prefills any code held by the DeepLinkManager and validates it. applyPromoCode locks the form
 * and calls PromoService. Success posts NetworkStatus and closes the screen; failure re-enables
 * input and shows either the API message or a generic notification.
 */
package com.renrizo.app.ui.memberships.promocode;

import com.cdphpcycle.R;
import com.renrizo.app.api.exception.ApiException;
import com.renrizo.app.p.l.promo.PromoService;
import com.renrizo.app.app.App;
import com.renrizo.app.check.network.NetworkStatus;
import com.renrizo.app.deeplink.DeepLinkManager;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;
import com.renrizo.app.uitopnotification.TopNotification;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MembershipsAddPromoCodePresenter extends BasePresenter<MembershipsAddPromoCodeView> {
	private PromoService repository;
	private DeepLinkManager store;
	private int subscriptionId;
	private Pattern pattern;
	
	public MembershipsAddPromoCodePresenter(PromoService repository, DeepLinkManager store) {
		this.repository = repository;
		this.store = store;
		// The pattern is compiled once from the promo_code_reg_ex string resource.
		pattern = Pattern.compile(App.getAppContext().getResources().getString(R.string.promo_code_reg_ex));
	}

	private void onPromoCodeApplied(String promoCode) {
		org.greenrobot.eventbus.EventBus.getDefault().post(new NetworkStatus());
		view.hideTopNotification();
		view.closeScreen();
	}
	
	private void onPromoCodeError(String error) {
		view.showTopNotification(new TopNotification.Builder().setType(13).build());
		view.setErrorVisible(true);
		view.showError(error, R.color.default_error);
		// The apply button stays disabled after an API error until the next edit runs
		// validateInput.
		view.setInputEnabled(true);
	}
	
	private void onApplyFailure(Throwable throwable) {
		try {
			if (throwable instanceof ApiException) {
				ApiException exception = (ApiException) throwable;
				onPromoCodeError(exception.getErrorMessage());
			} else {
				onUnknownFailure();
			}
		} catch (Exception ignored) {
			ignored.printStackTrace();
		}
	}
	
	public void initialize(int subscriptionId) {
		this.subscriptionId = subscriptionId;
		view.setInputEnabled(true);
		String promoCode = store.getPromoCode();
		if (promoCode != null) {
			view.setPromoCodeText(promoCode);
		} else {
			promoCode = "";
		}
		// With no stored code, validating "" makes the button state match the empty field.
		validateInput(promoCode);
	}
	
	public void applyPromoCode(String code) {
		view.showTopNotification(new TopNotification.Builder().setType(11).build());
		// Button and input are locked so the code cannot be changed or resent while the request
		// runs.
		view.setButtonEnabled(false);
		view.setInputEnabled(false);
		view.setErrorVisible(false);
		repository.applyPromoCode(code, subscriptionId)
			.subscribe(result -> this.onPromoCodeApplied(result), throwable -> this.onApplyFailure(throwable));
	}
	
	private void onUnknownFailure() {
		view.showTopNotification(new TopNotification.Builder().setType(22).build());
		view.setButtonEnabled(true);
		view.setInputEnabled(true);
	}
	
	public void setTitle() {
		view.setToolbarTitle(R.string.add_promo_code);
	}
	
	public void validateInput(String input) {
		if (input == null || pattern == null) {
			return;
		}
		view.setErrorVisible(false);
		Matcher checkFormat = pattern.matcher(input);
		// matches() needs the whole input to fit the pattern, not just a substring.
		view.setButtonEnabled(checkFormat.matches());
	}
}
