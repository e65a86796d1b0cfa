/*
 * Presenter that, when asked, tells its view to show the text saying the selected plan needs a
 * valid SSO account id.
 */
package com.renrizo.app.ui.signup.sso.info.newsubscription;

import com.cdphpcycle.R;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;

public class NewSubscriptionPresenter  extends BasePresenter<NewSubscriptionInfoView> {
    public void requireValidSsoAccount(){
        view.showDescription(R.string.selected_plan_requires_valid_sso_account_id);
    }
}
