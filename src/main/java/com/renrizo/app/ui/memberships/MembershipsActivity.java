/*
 * Hosts the memberships screens under the shared profile activity: onCreate sets the toolbar
 * title, then picks the first fragment from the launching intent's "NetworkId" extra. A missing
 * intent, missing extras or the value -1 opens MembershipsListFragment; any other id opens
 * MembershipsDetailsFragment with that id passed on under the same key.
 */
package com.renrizo.app.ui.memberships;

import android.location.Location;
import android.os.Bundle;

import com.cdphpcycle.R;
import com.renrizo.app.ui.memberships.details.info.MembershipsDetailsFragment;
import com.renrizo.app.ui.memberships.list.MembershipsListFragment;
import com.renrizo.app.ui.profile.ProfileBaseActivity;
import com.renrizo.app.ui.profile.ProfileBaseFragment;

public class MembershipsActivity extends ProfileBaseActivity {

    private void setupInitialFragment(){
        int networkId = -1;
        if (getIntent() != null && getIntent().getExtras() != null)
            networkId = getIntent().getExtras().getInt("NetworkId", -1);
        ProfileBaseFragment fragment;
        if (networkId == -1) {
            fragment = new MembershipsListFragment();
        } else {
            fragment = new MembershipsDetailsFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("NetworkId", networkId);
            fragment.setArguments(bundle);
        }
        addInitialFragment(fragment);
    }

    public Location getLocationExtra(){
        Bundle bundle = getIntent().getExtras();
        // Returns null when the intent has no extras, and also when no "Location" parcelable was
        // supplied.
        if (bundle == null) return null;
        return bundle.getParcelable("Location");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.memberships);
        setupInitialFragment();
    }
}
