/*
 * Callbacks the promo code presenter uses: error text and visibility, input and button enabling,
 * prefilled text and closing.
 */
package com.renrizo.app.ui.memberships.promocode;

import com.renrizo.app.ui.profile.ProfileView;

public interface MembershipsAddPromoCodeView extends ProfileView {
	
	void setErrorVisible(boolean visible);
	
	void setInputEnabled(boolean enable);
	
	void setPromoCodeText(String codeData);
	
	void showError(String string, int text);
	
	void closeScreen();
	
	void setButtonEnabled(boolean enable);
	
	
}
