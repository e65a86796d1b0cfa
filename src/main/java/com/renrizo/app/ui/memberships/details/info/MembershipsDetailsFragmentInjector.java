/*
 * Static setters that write MembershipsDetailsFragment's three package-private dependency fields
 * from outside the instance, one field per setter. The fragment reads those fields in
 * injectDependencies and setupRecyclerView.
 */
package com.renrizo.app.ui.memberships.details.info;

import com.renrizo.app.ride.NumberFormatter;
import com.renrizo.app.ui.memberships.navigation.MembershipsNavigator;

public final class MembershipsDetailsFragmentInjector {

    public static void setCurrencyFormatter(MembershipsDetailsFragment instance, NumberFormatter currencyFormatter) {
        instance.currencyFormatter = currencyFormatter;
    }

    public static void setInfoPresenter(MembershipsDetailsFragment instance, MembershipsDetailsInfoPresenter infoPresenter) {
        instance.infoPresenter = infoPresenter;
    }

    public static void setDetailsPresenter(MembershipsDetailsFragment instance, MembershipsNavigator detailsPresenter) {
        instance.detailsPresenter = detailsPresenter;
    }

}
