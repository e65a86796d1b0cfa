package com.renrizo.app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.renrizo.app.service.StartJobTestSupport;
import com.renrizo.app.ui.DeepLinkingActivity;
import com.renrizo.app.ui.main.MainActivity;
import com.renrizo.app.ui.splash.SplashActivity;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Deep links: from the link's screen through the splash to what reads the link. */
public class DeepLinkJobTest extends StartJobTestSupport {

    private static MainActivity openLink(String link) {
        Intent splash = nextScreen(DeepLinkingActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextScreen(SplashActivity.class, splash)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void aMapLinkOpensTheMapAtItsPosition() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = openLink("bikeshare://map?latitude=45.5190&longitude=-122.6790");
        AtomicReference<LatLng> target = new AtomicReference<>();
        views(main, MapView.class).get(0).getMapAsync(map -> target.set(map.getCameraPosition().target));
        waitUntil("the map", () -> target.get() != null);
        assertEquals(45.5190, target.get().getLatitude(), 1e-6);
        assertEquals(-122.6790, target.get().getLongitude(), 1e-6);
    }

    @Test
    public void aUserLinkOpensTheAccountPageOnlyForALoggedInRider() {
        Intent user = new Intent(Intent.ACTION_VIEW, Uri.parse("bikeshare://user?return=https://partner.example/back"));
        assertEquals(SplashActivity.class.getName(), nextScreen(DeepLinkingActivity.class, user).getComponent().getClassName());
        logIn();
        Intent next = nextScreen(DeepLinkingActivity.class, user);
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://partner.example/back?account_number=1001&name=Riley Rider", next.getDataString());
        Intent unknown = new Intent(Intent.ACTION_VIEW, Uri.parse("bikeshare://map?latitude=45.5"));
        assertEquals(SplashActivity.class.getName(), nextScreen(DeepLinkingActivity.class, unknown).getComponent().getClassName());
    }

    @Test
    public void everyLinkTypeResolvesToTheLinkScreen() {
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        for (DeepLinkType type : DeepLinkType.values()) {
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("bikeshare://" + type.getValue() + "?x=1")).addCategory(Intent.CATEGORY_BROWSABLE);
            if (type == DeepLinkType.UNKNOWN) {
                assertNull(packages.resolveActivity(link, 0));
            } else {
                assertEquals(type.name(), DeepLinkingActivity.class.getName(), packages.resolveActivity(link, 0).activityInfo.name);
            }
        }
    }

    @Test
    public void theManagerKeepsOnlyAValidLinkWithItsParameters() {
        DeepLinkManager links = new DeepLinkManager();
        links.handle(Uri.parse("bikeshare://book?hub_id=301"));
        assertEquals(DeepLinkType.BOOK, links.getType());
        assertEquals(Integer.valueOf(301), links.getHubId());
        assertNull(links.getBikeId());
        links.handle(Uri.parse("bikeshare://apply_promo_code?promo_code=WELCOME5"));
        assertEquals(DeepLinkType.PROMO_CODE, links.getType());
        assertEquals("WELCOME5", links.getPromoCode());
        assertNull(links.getHubId());
        links.handle(Uri.parse("bikeshare://registration?network_id=122&payment_plan_id=502"));
        assertEquals(DeepLinkType.REGISTRATION, links.getType());
        assertEquals(Integer.valueOf(122), links.getNetworkId());
        assertEquals(Integer.valueOf(502), links.getPaymentPlanId());
        for (String invalid : new String[]{"bikeshare://map?latitude=45.5", "bikeshare://book?network_id=122",
                "bikeshare://apply_promo_code", "bikeshare://user", "bikeshare://elsewhere?promo_code=X"}) {
            links.handle(Uri.parse(invalid));
            assertEquals(invalid, DeepLinkType.UNKNOWN, links.getType());
            assertNull(invalid, links.getPromoCode());
            assertNull(invalid, links.getLocation());
        }
    }
}
