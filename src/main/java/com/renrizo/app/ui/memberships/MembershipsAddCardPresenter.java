/*
 * Submits new card details for a membership, taking the network from the "NetworkId" entry of the
 * bundle the presenter was built with.
 */
package com.renrizo.app.ui.memberships;

import android.content.Context;
import android.os.Bundle;

import com.renrizo.app.data.DataSource;
import com.renrizo.app.creditcard.CreditCard;
import com.renrizo.app.ui.presenter.RequestPresenter;

public class MembershipsAddCardPresenter extends RequestPresenter {

    public MembershipsAddCardPresenter(Bundle bundle, Callback delegate, Context context, DataSource dataSource) {
        super(bundle, delegate, context, dataSource);
    }

    @Override
    public void load(String cardNum, String expMonth, String expYear, String securityCode, String firstName, String lastName) {
        // With no bundle or no "NetworkId" entry the id is -1, and load returns without a request
        // or any feedback to the view.
        int networkId = getNetworkId();
        if (networkId != -1) {
            request(networkId, cardNum, expMonth, expYear, securityCode, firstName, lastName);
        }
    }

    private int getNetworkId() {
        if (bundle != null)
            return bundle.getInt("NetworkId", -1);
        return -1;
    }

    @Override
    public void showResult(CreditCard creditCard) {

    }

    @Override
    public void clearResult() {

    }
}
