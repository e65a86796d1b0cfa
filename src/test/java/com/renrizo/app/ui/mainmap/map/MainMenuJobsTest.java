/*
 * Exercises the navigation and profile drawers of MainActivity. Each test opens the map through
 * MapTestBase and picks items with openMenuItem, which opens the action menu, clicks the item and
 * returns the fragment then shown. Tests check that fragment, the arguments it got or the intent
 * started. Rows in RecyclerViews are clicked through clickRow, which lays the list out first so
 * its rows exist. Choosing an item from a list returns to MainMapFragment with the camera moved
 * onto the choice.
 */
package com.renrizo.app.ui.mainmap.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cdphpcycle.R;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.renrizo.app.domain.HubInfo;
import com.renrizo.app.ui.account.AccountActivity;
import com.renrizo.app.ui.billing.BillingActivity;
import com.renrizo.app.ui.memberships.MembershipsActivity;
import com.renrizo.app.ui.nearme.NearMeFragment;
import com.renrizo.app.ui.networks.NetworksFragment;
import com.renrizo.app.ui.signup.SignUpActivity;
import com.renrizo.app.ui.support.SupportFragment;
import com.renrizo.app.uiabout.AboutFragment;
import com.renrizo.app.uilegal.LegalFragment;
import com.renrizo.app.uiroute.list.RouteListActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The jobs of the drawers and the screens they reach: near me, the networks list, the menus. */
public class MainMenuJobsTest extends MapTestBase {

    @Test
    public void nearMeListsTheNearestFirstAndChoosingOneShowsItOnTheMap() {
        openMap();
        Fragment nearMe = openMenuItem(R.id.menu_item_near_me);
        // The near me list arrives as the VehiclesHubs argument, ordered nearest first: five
        // entries, with one hub first and the other last.
        List<HubInfo> items = nearMe.getArguments().getParcelableArrayList("VehiclesHubs");
        List<String> names = new ArrayList<>();
        for (HubInfo item : items) {
            names.add(item.getName());
        }
        assertEquals("Pioneer Square", names.get(0));
        assertEquals("Lloyd Center", names.get(names.size() - 1));
        assertEquals(5, names.size());

        // The row index comes from the argument's order, so this relies on the adapter showing
        // items in that order.
        clickRow(nearMe.getView().findViewById(R.id.hubs_bikes_recycler_view), names.indexOf("E-bike 404"));
        assertTrue(shown(activity) instanceof MainMapFragment);
        assertEquals(new LatLng(45.523, -122.685), map.getCameraPosition().target);
        assertTrue(shows(view(R.id.bike_details_view), "E-bike 404"));
    }

    @Test
    public void networksListFiltersByNameAndChoosingOneCentresTheMapOnIt() {
        openMap();
        // The camera is first moved far off to zoom 3, so that choosing the network must visibly
        // bring it back.
        moveCamera(new LatLng(0, 0), 3);
        Fragment networks = openMenuItem(R.id.menu_item_networks);
        RecyclerView list = networks.getView().findViewById(R.id.networks_recycler_view);
        waitUntil("the networks", () -> list.getAdapter().getItemCount() == 1);
        EditText name = networks.getView().findViewById(R.id.search_edit_text);
        // "lake" matches no network, while the capitalised query still finds the one network, so
        // matching ignores case.
        name.setText("lake");
        assertEquals(0, list.getAdapter().getItemCount());
        name.setText("RIVERSIDE");
        assertEquals(1, list.getAdapter().getItemCount());

        clickRow(list, 0);
        assertTrue(shown(activity) instanceof MainMapFragment);
        assertEquals(CENTRE, map.getCameraPosition().target);
        // A chosen network is shown at zoom 13.1, the top of the band where hubs still use small
        // icons.
        assertEquals(13.1, map.getCameraPosition().zoom, 0.01);
    }

    @Test
    public void drawerMenuItemsOpenTheirScreens() {
        openMap();
        assertTrue(openMenuItem(R.id.menu_item_about) instanceof AboutFragment);
        assertTrue(openMenuItem(R.id.menu_item_legal) instanceof LegalFragment);
        assertTrue(openMenuItem(R.id.menu_item_support) instanceof SupportFragment);
        assertTrue(openMenuItem(R.id.menu_item_networks) instanceof NetworksFragment);
        assertTrue(openMenuItem(R.id.menu_item_near_me) instanceof NearMeFragment);
        assertTrue(openMenuItem(R.id.menu_item_map) instanceof MainMapFragment);
        // Search and create account change no fragment, so their effects are read from the search
        // view and the started intent instead.
        openMenuItem(R.id.menu_item_search);
        assertEquals(View.VISIBLE, view(R.id.search_view).getVisibility());
        openMenuItem(R.id.menu_item_create_account);
        assertEquals(1, started(activity, SignUpActivity.class).getIntExtra("SignUpType", 0));
    }

    @Test
    public void profileDrawerShowsTheRidersMembershipsAndOpensTheirScreens() {
        loginRider();
        openMap();
        click(view(R.id.start_icon));
        RecyclerView memberships = activity.findViewById(R.id.rv_memberships);
        // The membership list fills after an asynchronous load; its one row opens
        // MembershipsActivity for network 122.
        waitUntil("the rider's memberships", () -> memberships.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, view(R.id.ll_memberships_container).getVisibility());
        clickRow(memberships, 0);
        assertEquals(122, started(activity, MembershipsActivity.class).getIntExtra("NetworkId", 0));

        // The start icon is clicked before each profile item to reopen the drawer.
        click(view(R.id.start_icon));
        click(view(R.id.profile_item_memberships));
        assertTrue(started(activity, MembershipsActivity.class) != null);
        click(view(R.id.start_icon));
        click(view(R.id.profile_item_trips));
        assertTrue(started(activity, RouteListActivity.class) != null);
        click(view(R.id.start_icon));
        click(view(R.id.profile_item_billings));
        assertTrue(started(activity, BillingActivity.class) != null);
        click(view(R.id.start_icon));
        click(view(R.id.profile_item_settings));
        assertTrue(started(activity, AccountActivity.class) != null);

        click(view(R.id.action_icon));
        // Once the rider is logged in, the action menu hides its create-account item.
        assertEquals(View.GONE, view(R.id.menu_item_create_account).getVisibility());
    }

    @Test
    public void nearMeListsAtMostThirty() throws Exception {
        reseed(seed -> {
            com.google.gson.JsonArray vehicles = seed.getAsJsonArray("networks").get(0).getAsJsonObject().getAsJsonArray("vehicles");
            // Forty copies of the fourth seed vehicle get ids 1001 to 1040 and no sponsor. They
            // are placed 0.001° apart north of CENTRE, about 111 m each, and added from the
            // farthest (0.040°) to the nearest. Together with the seed's own items that is well
            // over 30, yet the list holds exactly 30.
            for (int i = 40; i >= 1; i--) {
                com.google.gson.JsonObject vehicle = vehicles.get(3).getAsJsonObject().deepCopy();
                vehicle.addProperty("id", 1000 + i);
                vehicle.remove("sponsorship");
                com.google.gson.JsonArray position = new com.google.gson.JsonArray();
                position.add(CENTRE.getLongitude());
                position.add(CENTRE.getLatitude() + i * 0.001);
                vehicle.add("position", position);
                vehicles.add(vehicle);
            }
        });
        openMap();
        List<HubInfo> items = openMenuItem(R.id.menu_item_near_me).getArguments().getParcelableArrayList("VehiclesHubs");
        assertEquals(30, items.size());
    }

    /**
     * The fragment is read right after the click, because shown reports whatever the activity
     * displays at that moment.
     */
    private Fragment openMenuItem(int id) {
        click(view(R.id.action_icon));
        click(view(id));
        return shown(activity);
    }

    private static void clickRow(RecyclerView list, int position) {
        // A 480 × 2000 layout makes the RecyclerView bind its visible rows; without it
        // findViewHolderForAdapterPosition returns null and the click fails.
        layOut(list, 480, 2000);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }
}
