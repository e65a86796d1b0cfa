/*
 * Fragment-side contract that receives the built rate rows for display.
 */
package com.renrizo.app.ui.memberships.rates;

import com.renrizo.app.ui.profile.ProfileView;

import java.util.List;

public interface RatesView 
        extends ProfileView {

    void showRates(List<MembershipsRatesData> ratesItems);
}
