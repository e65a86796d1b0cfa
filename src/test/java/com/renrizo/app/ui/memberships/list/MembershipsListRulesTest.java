/*
 * Tests the memberships list's two rules. The sort is checked through MembershipsListPresenter
 * alone: a java.lang.reflect.Proxy implements MembershipsListView and records the ids handed to
 * showNetworks. The no-network case starts MembershipsActivity with a Location extra, posts an
 * empty NetworkListResult on the EventBus and expects sign-up to start from that location.
 */
package com.renrizo.app.ui.memberships.list;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.location.Location;

import com.renrizo.app.check.network.NetworkListResult;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.model.network.NetworkDetails;
import com.renrizo.app.model.network.NetworkSubscription.SubscriptionState;
import com.renrizo.app.ui.memberships.MembersTestBase;
import com.renrizo.app.ui.memberships.MembershipsActivity;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The memberships list's rules: its order, and sign-up when there is no network. */
public class MembershipsListRulesTest extends MembersTestBase {

    private static Network network(int id, String name, SubscriptionState state) {
        // Only id, name and state vary; every other NetworkDetails argument is a fixed empty or
        // false value.
        return new Network(new NetworkDetails(id, name, null, true, false, null, "", "", Collections.emptyList(), state,
                false, Collections.emptyList(), "", "", "USD", null, Collections.emptyList(), "UTC", "", false));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void networksAreSortedByStatusThenByReverseName() {
        List<Integer> shown = new ArrayList<>();
        MembershipsListPresenter presenter = new MembershipsListPresenter();
        // The proxy returns null from every method, which suits void view methods; only
        // showNetworks records anything.
        presenter.attachView((MembershipsListView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {MembershipsListView.class}, (proxy, method, args) -> {
                    if (method.getName().equals("showNetworks")) {
                        ((List<Network>) args[0]).forEach(network -> shown.add(network.getId()));
                    }
                    return null;
                }));
        presenter.processNetworks(new ArrayList<>(Arrays.asList(network(1, "Alpha", SubscriptionState.DELETED),
                network(2, "Bravo", SubscriptionState.ACTIVE), network(3, "Charlie", SubscriptionState.PENDING),
                network(4, "Delta", SubscriptionState.ACTIVE))));
        // 4, 2, 3, 1: the two ACTIVE networks come first with Delta before Bravo (reverse name),
        // then PENDING Charlie, then DELETED Alpha.
        assertEquals(Arrays.asList(4, 2, 3, 1), shown);
    }

    @Test
    public void withNoNetworkSignUpStartsFromTheRidersLocation() {
        Location here = new Location("gps");
        // Only the latitude is set, which is enough to recognise the location passed on.
        here.setLatitude(45.52);
        MembershipsActivity activity = start(MembershipsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MembershipsActivity.class).putExtra("Location", here)).get();
        waitUntil("the list", () -> shown(activity) instanceof MembershipsListFragment);
        // An empty network list sends the list screen straight to sign-up.
        EventBus.getDefault().post(new NetworkListResult(Collections.emptyList()));
        // Sign-up uses type 2 and closes with 503, and the Location extra comes back as
        // CurrentLocation.
        Intent signUp = signUpAnswered(activity, 2, 503);
        assertEquals(45.52, ((Location) signUp.getParcelableExtra("CurrentLocation")).getLatitude(), 1e-9);
    }
}
