/*
 * Logs in, rents two bikes and starts from the splash screen, which must open the map in riding
 * mode. It then checks the sheet's ride details and how-to steps, the ticking duration, and the
 * vehicle and rack symbols on the map. Finally it checks a rack's details after a tap, and that
 * tapping the second bike moves the sheet and the map's selection to it.
 */
package com.renrizo.app.ui.ride;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.cdphpcycle.R;
import com.mapbox.geojson.Feature;
import com.renrizo.app.ui.main.MainActivity;
import com.renrizo.app.ui.rental.RideTestSupport;

import java.util.List;

import org.junit.Test;

/** The ongoing rentals on the map and in the sheet, a rack's details, following another rental. */
public class RideJobTest extends RideTestSupport {

    @Test
    public void ridingRiderSeesTheRentalsRacksAndFollowsAnother() throws Exception {
        loginRider();
        rent("RB-0403", true);
        rent("RB-0404", true);
        startMainService();

        Intent next = startFromSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // With ongoing rentals the splash hands MainActivity a true riding flag; the default of
        // false makes a missing extra fail.
        assertTrue(next.getBooleanExtra("IsMainActivityRiding", false));
        MainActivity screen = open(MainActivity.class, next);
        View root = screen.getWindow().getDecorView();
        waitUntil("the ride shows", () -> textOf(screen).contains("E-bike 403"));
        String text = textOf(screen);
        assertTrue(text, text.contains("701 SW 6th Ave") && text.contains("USD") && text.contains("Miles")
                && text.contains("You're in a slow speed zone."));
        // The how-to list shows each step's header on top and its message below.
        View header = findText(root, screen.getString(R.string.how_to_end_your_ride_header_1));
        View message = findText(root, screen.getString(R.string.how_to_end_your_ride_content_1));
        assertNotNull(text, header);
        assertNotNull(text, message);
        assertTrue("the step's header sits below its message", header.getParent() == message.getParent()
                && ((ViewGroup) header.getParent()).indexOfChild(header) < ((ViewGroup) header.getParent()).indexOfChild(message));
        // Clock strings are compared with compareTo, so a later reading of the same width, such as
        // 00:01 after 00:00, sorts higher.
        String started = clockOf(text);
        waitUntil("the duration ticks", () -> clockOf(textOf(screen)).compareTo(started) > 0);
        List<Feature> vehicles = mapSymbols(root).get("VehicleMainLayer");
        // The vehicle layer holds one symbol per ongoing rental.
        assertEquals(2, vehicles.size());
        int hubs = api("api/networks/122/hubs", appToken()).get("total_entries").getAsInt();
        // Some symbol layer must hold exactly as many features as the server lists hubs, each with
        // an icon name starting with rack-. String.valueOf turns a missing icon into the text
        // null, which fails the check.
        assertTrue(mapSymbols(root).values().stream().anyMatch(racks -> racks.size() == hubs
                && racks.stream().allMatch(rack -> String.valueOf(rack.getStringProperty("icon-image")).startsWith("rack-"))));

        // These are a rack's map coordinates; tapping them replaces the ride in the sheet with the
        // rack's details.
        tapMap(root, 45.5320, -122.6540);
        waitUntil("the rack's details", () -> textOf(screen).contains("2201 Lloyd Center"));

        // These are the other bike's coordinates; tapping them switches the sheet to that rental.
        tapMap(root, 45.5230, -122.6850);
        waitUntil("the sheet follows the other rental", () -> textOf(screen).contains("E-bike 404"));
        // The second vehicle feature is now drawn with the selected icon.
        Feature followed = mapSymbols(root).get("VehicleMainLayer").get(1);
        assertEquals(404, followed.getNumberProperty("vehicle_id").intValue());
        assertEquals("BikeSelectedBackgroundIcon", followed.getStringProperty("main_icon"));
    }
}
