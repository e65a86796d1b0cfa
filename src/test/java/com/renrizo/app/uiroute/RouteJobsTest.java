/*
 * Checks the profile's route history: the list, its paging, its empty state, and a finished ride's
 * details with map markers, line, stats, public switch, sharing and route type. Helpers open the
 * list from the drawer, open the first route after one ride, and read the details' stat rows into
 * a label-to-value map. showAll() lays a recycler view out tall, so every row exists as a child
 * before a loop walks it. Server-side changes are read back through the app's own route call, and
 * private map fields are read by reflection.
 */
package com.renrizo.app.uiroute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cdphpcycle.R;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.plugins.annotation.LineManager;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.renrizo.app.features.FeatureTestBase;
import com.renrizo.app.route.Route;
import com.renrizo.app.ui.main.MainActivity;
import com.renrizo.app.uiroute.details.RouteDetailsActivity;
import com.renrizo.app.uiroute.details.RouteDrawer;
import com.renrizo.app.uiroute.list.RouteListActivity;
import com.renrizo.app.uiroute.type.SetRouteTypeActivity;

import com.mapbox.geojson.Feature;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** The rider's past routes from the profile drawer, and a route's details. */
public class RouteJobsTest extends FeatureTestBase {

    private RouteListActivity openRoutes() {
        MainActivity main = startMain();
        main.findViewById(R.id.profile_item_trips).performClick();
        RouteListActivity list = open(RouteListActivity.class, nextStarted(main, RouteListActivity.class));
        // Waits for either rows or a visible header, so the same helper serves a rider with routes
        // and one without.
        await("the routes", () -> routeList(list).getAdapter().getItemCount() > 0
                || list.findViewById(R.id.header_layout).getVisibility() == View.VISIBLE);
        return list;
    }

    private static RecyclerView routeList(Activity list) {
        return list.findViewById(R.id.item_list);
    }

    private RouteDetailsActivity openFirstRoute() throws Exception {
        loginRider();
        ride("RB-0401", true);
        RouteListActivity list = openRoutes();
        // The ride's path, from the bike's spot through two positions, is 392 m long: 0.24 mi in the list and the details.
        assertTrue(textOf(showAll(routeList(list)).getChildAt(0)).contains("0.24"));
        showAll(routeList(list)).getChildAt(0).performClick();
        RouteDetailsActivity details = open(RouteDetailsActivity.class, nextStarted(list, RouteDetailsActivity.class));
        // stats() reports a hidden value as an empty string, so this waits until all six rows
        // exist and each value is shown.
        await("the route's stats", () -> stats(details).size() == 6 && !stats(details).containsValue(""));
        return details;
    }

    /** Lays the list out tall enough for every row, as a long screen would. */
    private static RecyclerView showAll(RecyclerView list) {
        // At 4000 pixels high the recycler view binds every row at once; at a normal height, rows
        // below the screen would not be children and getChildCount loops would miss them.
        layOut(list, 480, 4000);
        return list;
    }

    /** Each stat row's label and value, in the order shown. */
    private static Map<String, String> stats(Activity details) {
        // Insertion order is kept, so keySet() lists labels in screen order, which the first test
        // compares with the expected list.
        Map<String, String> stats = new LinkedHashMap<>();
        RecyclerView rows = showAll(details.findViewById(R.id.station_list));
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            TextView value = row.findViewById(R.id.valueText);
            // Only rows with a separator count as stats; the route-type row has a value but no
            // separator, which the second test uses to find it.
            if (row.findViewById(R.id.separator) != null) {
                stats.put(((TextView) row.findViewById(R.id.labelText)).getText().toString(),
                        value.getVisibility() == View.VISIBLE ? value.getText().toString() : "");
            }
        }
        return stats;
    }

    @Test
    public void aFinishedRidesRouteShowsItsLineMarkersAndStats() throws Exception {
        RouteDetailsActivity details = openFirstRoute();
        List<String> icons = new ArrayList<>();
        MapView map = details.findViewById(R.id.map_view);
        // Collects the icon-image property of every feature in each symbol layer's GeoJSON source,
        // in layer order, and checks that the start and hold images are registered in the style.
        map.getMapAsync(mapboxMap -> mapboxMap.getStyle(style -> {
            for (Layer layer : style.getLayers()) {
                if (layer instanceof SymbolLayer) {
                    GeoJsonSource source = (GeoJsonSource) style.getSource(((SymbolLayer) layer).getSourceId());
                    for (Feature feature : source.getFeatureCollection().features()) {
                        icons.add(feature.getStringProperty("icon-image"));
                    }
                }
            }
            assertTrue(style.getImage("BikeStartIcon") != null && style.getImage("BikeHoldIcon") != null);
        }));
        // The map callbacks fill icons asynchronously, so the list is compared only after
        // settling.
        settle();
        // The expected markers are exactly one start, one finish and one hold, in that order.
        assertEquals(List.of("BikeStartIcon", "BikeFinishIcon", "BikeHoldIcon"), icons);
        // Reads the activity's mapPresenter and its lineManager by name; renaming either field
        // breaks this test at run time, not at compile time. The route must be a single line
        // annotation.
        Field drawer = RouteDetailsActivity.class.getDeclaredField("mapPresenter");
        Field lines = RouteDrawer.class.getDeclaredField("lineManager");
        drawer.setAccessible(true);
        lines.setAccessible(true);
        assertEquals(1, ((LineManager) lines.get(drawer.get(details))).getAnnotations().size());
        assertEquals(List.of(details.getString(R.string.distance), details.getString(R.string.route_duration),
                details.getString(R.string.segment_duration), details.getString(R.string.charges),
                details.getString(R.string.start_date_time), details.getString(R.string.end_date_time)),
                new ArrayList<>(stats(details).keySet()));
        // Each value stands under its own label: the distance in the rider's miles, the charges in the network's currency.
        Map<String, String> stats = stats(details);
        assertEquals("0.24 " + details.getString(R.string.core_mile_units), stats.get(details.getString(R.string.distance)));
        // Only the form of the charge is checked: digits, a point, two decimals, then the currency
        // code.
        assertTrue(stats.get(details.getString(R.string.charges)).matches("\\d+\\.\\d\\d USD"));
        assertTrue(stats.get(details.getString(R.string.route_duration)).contains(details.getString(R.string.duration_minute_unit)));
    }

    @Test
    public void thePublicSwitchAndTheRouteTypeChangeTheRouteOnTheServerAndShareSendsItsLink() throws Exception {
        RouteDetailsActivity details = openFirstRoute();
        // Private: share shows the switch instead of sharing.
        RecyclerView rows = showAll(details.findViewById(R.id.station_list));
        // On a private route, share sets an animation on the public switch and starts nothing,
        // which the null next activity confirms.
        details.findViewById(R.id.locateButton).performClick();
        assertNotNull(showAll(rows).findViewById(R.id.toggleSwitch).getAnimation());
        settle();
        assertNull(shadowOf(details).getNextStartedActivity());

        // Switching the route to public on the server makes share start a chooser whose wrapped
        // text intent carries the route's public address.
        showAll(rows).findViewById(R.id.toggleSwitch).performClick();
        settle();
        assertTrue(routeOnServer().isPublic());
        details.findViewById(R.id.locateButton).performClick();
        Intent chooser = shadowOf(details).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(routeOnServer().getPublicUrl(), share.getStringExtra(Intent.EXTRA_TEXT));

        // The route-type row is the one with a value but no separator; clicking it starts the type
        // picker.
        showAll(rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (row.findViewById(R.id.valueText) != null && row.findViewById(R.id.separator) == null) {
                row.performClick();
            }
        }
        Intent pick = nextStarted(details, SetRouteTypeActivity.class);
        SetRouteTypeActivity types = open(SetRouteTypeActivity.class, pick);
        tapText(types.findViewById(R.id.item_list), types.getString(R.string.route_type_work));
        assertTrue(types.isFinishing());
        assertEquals(Route.RouteType.WORK, routeOnServer().getRouteType());
        // The picker's result code and intent are handed to the details screen directly, after
        // which its rows must show the new type's label.
        shadowOf(details).receiveResult(pick, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        settle();
        assertTrue(textOf(showAll(rows)).contains(details.getString(R.string.route_type_work)));
    }

    /** The route as the server now has it, read through the app's own route list call. */
    private static Route routeOnServer() {
        // Page 1 of the rider's routes; after a single ride the first entry is the route under
        // test.
        return fetch(data().feedbackService().getRoutes(1)).get(0);
    }

    @Test
    public void routesPageInTwentyAtATimeAsTheListReachesItsEnd() throws Exception {
        loginRider();
        // Twenty-one rides make one full page of twenty plus a single route on the next page.
        for (int i = 0; i < 21; i++) {
            ride("RB-0401", false);
        }
        RecyclerView routes = showAll(routeList(openRoutes()));
        // Waiting for 21 requires the second page to have loaded. Scrolling afterwards must keep
        // the count at 21, so reaching the end adds no duplicate page.
        await("the second page", () -> routes.getAdapter().getItemCount() == 21);
        routes.scrollBy(0, 200);
        settle();
        assertEquals(21, routes.getAdapter().getItemCount());
    }

    @Test
    public void aRiderWithoutRoutesSeesTheEmptyState() {
        loginRider();
        RouteListActivity list = openRoutes();
        // With no routes, the list itself is gone and the empty title shows instead.
        assertEquals(View.GONE, routeList(list).getVisibility());
        assertTrue(textOf(list.getWindow().getDecorView()).contains(list.getString(R.string.route_list_empty_title)));
    }
}
