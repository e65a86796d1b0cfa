/*
 * Pins the exact thresholds and edge cases that the map screen's jobs rely on, using the
 * MapTestBase helpers. It checks the zoom levels where the network icon gives way to small symbols
 * and small hub icons to full ones. It also checks the icon a sponsored bike inside a hub keeps,
 * how a guest's booking is turned into a login, and the order in which back closes things.
 */
package com.renrizo.app.ui.mainmap.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cdphpcycle.R;
import com.google.gson.JsonArray;

import java.util.Arrays;

import org.junit.Test;

/** The rules the map's jobs rest on: its zoom bands, a guest's booking, and the back button. */
public class MainMapRulesTest extends MapTestBase {

    @Test
    public void zoomBandsTurnAt9_1And13_1() {
        openMap();
        // At 9.1 the network icon still shows; at 9.2 the six symbols appear in their -small
        // variants.
        moveCamera(CENTRE, 9.1);
        assertEquals(1, networkIcons().size());
        moveCamera(CENTRE, 9.2);
        assertTrue(networkIcons().isEmpty());
        assertEquals(Arrays.asList("bike-free_floating-small", "bike-free_floating-small", "bike-no-collapsed-small",
                "bike-no-collapsed-small", "bike-no-collapsed-small", "hub-available-small"), icons(bikesAndHubs()));
        // Between 13.1 and 13.2 the hub switches from its small icon to its full one.
        moveCamera(CENTRE, 13.1);
        assertTrue(icons(bikesAndHubs()).contains("hub-available-small"));
        moveCamera(CENTRE, 13.2);
        assertTrue(icons(bikesAndHubs()).contains("hub-available"));
    }

    @Test
    public void aSponsoredBikeInAHubShowsTheHubIconsAndItsSelection() throws Exception {
        reseed(seed -> {
            // E-bike 403, in hub 302, gets E-bike 405's sponsor
            JsonArray vehicles = seed.getAsJsonArray("networks").get(0).getAsJsonObject().getAsJsonArray("vehicles");
            // The indexes rely on the seed's vehicle order: entry 2 is E-bike 403 and entry 4 is
            // E-bike 405.
            vehicles.get(2).getAsJsonObject().add("sponsorship", vehicles.get(4).getAsJsonObject().get("sponsorship"));
        });
        openMap();
        // Despite the sponsor, the bike keeps the collapsed hub icon, and the tap turns it into
        // the -selected variant of that icon.
        assertEquals("bike-no-collapsed", symbolAt(45.5189, -122.6793).getStringProperty("icon-image"));
        tap(symbolAt(45.5189, -122.6793));
        assertEquals("bike-no-collapsed-selected", symbolAt(45.5189, -122.6793).getStringProperty("icon-image"));
    }

    @Test
    public void aGuestWhoReservesIsAskedToRegisterOrLogIn() {
        openMap();
        tap(symbolAt(45.523, -122.685));
        // Without a login, the rent button closes the details and opens the login panel with
        // registering offered.
        click(view(R.id.bike_details_view).findViewById(R.id.rent_bike_button));
        View login = view(R.id.login_view);
        assertEquals(View.VISIBLE, login.getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.register_button).getVisibility());
        assertEquals(View.GONE, view(R.id.bike_details_view).getVisibility());
    }

    @Test
    public void backClosesTheDetailsThenLeavesTheApp() {
        openMap();
        tap(symbolAt(45.523, -122.685));
        // The first back press only closes the details and the activity stays; the second one
        // finishes it.
        activity.onBackPressed();
        settle();
        assertEquals(View.GONE, view(R.id.bike_details_view).getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
