/*
 * Hosts the account screens on the profile base activity, starting with AccountDetailsFragment
 * under the My Account title. logout is called by that fragment; it hides the keyboard and the top
 * notification, then finishes with a result code for the caller.
 */
package com.renrizo.app.ui.account;

import android.os.Bundle;

import com.cdphpcycle.R;
import com.renrizo.app.ride.AppUtils;
import com.renrizo.app.ui.account.details.AccountDetailsFragment;
import com.renrizo.app.ui.profile.ProfileBaseActivity;

public class AccountActivity extends ProfileBaseActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(R.string.my_account);

        addInitialFragment(new AccountDetailsFragment());
    }

    public void logout() {
        AppUtils.hideKeyboard(this);
        this.hideTopNotification();
        // The activity that started this one receives 601 as its resultCode.
        this.setResult(601);
        this.finish();
    }

}
