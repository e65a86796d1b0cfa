/*
 * Billing screen; after the base onCreate it adds the invoice list fragment as the first fragment
 * shown.
 */
package com.renrizo.app.ui.billing;

import android.os.Bundle;

import com.renrizo.app.ui.billing.list.BillingInvoiceListFragment;
import com.renrizo.app.ui.profile.ProfileBaseActivity;

public class BillingActivity extends ProfileBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addInitialFragment(new BillingInvoiceListFragment());
    }
}
