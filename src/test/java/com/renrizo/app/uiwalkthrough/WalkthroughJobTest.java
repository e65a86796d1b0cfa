/*
 * Checks the walkthrough pager and the result codes it finishes with. page() finds the current
 * page's view in the pager's inner recycler view, waiting until that page is bound, and swipeTo()
 * sets the page and settles. The first test follows the walkthrough the main screen starts for a
 * result. It checks the six pages and the location request on the last one, and that handing back
 * the result marks the walkthrough seen in preferences. The second test covers skip, a title tap,
 * back from support and system back, each by the result code or finishing it produces.
 */
package com.renrizo.app.uiwalkthrough;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cdphpcycle.R;
import com.renrizo.app.features.FeatureTestBase;
import com.renrizo.app.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The walkthrough the map opens on the first start, and the results it hands back. */
public class WalkthroughJobTest extends FeatureTestBase {

    /** The page the pager shows now. */
    private static View page(WalkthroughActivity walkthrough) {
        // ViewPager2 keeps its pages in a RecyclerView as its first child, so the current page's
        // view is taken from that view's holders.
        ViewPager2 pager = walkthrough.findViewById(R.id.view_pager);
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        // A page is bound only after layout, so the holder can be null right after a swipe; the
        // wait keeps the return line from dereferencing null.
        await("page " + pager.getCurrentItem(), () -> pages.findViewHolderForAdapterPosition(pager.getCurrentItem()) != null);
        return pages.findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView;
    }

    private static int currentPage(WalkthroughActivity walkthrough) {
        return ((ViewPager2) walkthrough.findViewById(R.id.view_pager)).getCurrentItem();
    }

    private WalkthroughActivity openFromSupport() {
        // An intent without this extra behaves as if opened on start, as the last walkthrough in
        // skipLaterAndBackGiveTheirResults shows.
        return open(WalkthroughActivity.class, new Intent(RuntimeEnvironment.getApplication(), WalkthroughActivity.class)
                .putExtra("WalkthroughIsOnStart", false));
    }

    /** Swipes the pager to the page, as a rider's swipes do. */
    private static void swipeTo(WalkthroughActivity walkthrough, int page) {
        ((ViewPager2) walkthrough.findViewById(R.id.view_pager)).setCurrentItem(page);
        settle();
    }

    @Test
    public void theFirstStartShowsSixPagesTheLastAsksForLocationAndItsNextGivesTheMapItsResult() {
        MainActivity main = startMain();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        // The main screen may start other activities for a result first; the loop skips them and
        // would throw on null if none were the walkthrough.
        while (!request.intent.getComponent().getClassName().equals(WalkthroughActivity.class.getName())) {
            request = shadowOf(main).getNextStartedActivityForResult();
        }
        assertTrue(request.intent.getBooleanExtra("WalkthroughIsOnStart", false));
        // Location is denied beforehand, so reaching the last page makes the walkthrough request
        // it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        WalkthroughActivity walkthrough = open(WalkthroughActivity.class, request.intent);
        assertEquals(6, ((ViewPager2) walkthrough.findViewById(R.id.view_pager)).getAdapter().getItemCount());

        // Pages 0 to 4 show no next button and request nothing; page 5 is the only one that does
        // both.
        for (int i = 0; i < 5; i++) {
            swipeTo(walkthrough, i);
            assertFalse(page(walkthrough).findViewById(R.id.next_button).isShown());
            assertNull(shadowOf(walkthrough).getLastRequestedPermission());
        }
        swipeTo(walkthrough, 5);
        // Coarse must come before fine, since the array comparison is order-sensitive.
        assertArrayEquals(new String[] {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                shadowOf(walkthrough).getLastRequestedPermission().requestedPermissions);
        page(walkthrough).findViewById(R.id.next_button).performClick();
        assertTrue(walkthrough.isFinishing());
        assertEquals(1011, shadowOf(walkthrough).getResultCode());

        // The same 1011 is handed back to the main screen, which then stores IsWalkthroughSeen.
        shadowOf(main).receiveResult(request.intent, 1011, null);
        settle();
        // The default is false, so a missing key fails the test.
        assertTrue(main.getSharedPreferences("com.cdphpcycle", Context.MODE_PRIVATE).getBoolean("IsWalkthroughSeen", false));
    }

    @Test
    public void skipLaterAndBackGiveTheirResults() {
        WalkthroughActivity skipped = open(WalkthroughActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WalkthroughActivity.class));
        swipeTo(skipped, 5);
        // Skip on the last page of a walkthrough opened without the extra finishes with 1012.
        page(skipped).findViewById(R.id.skip_button).performClick();
        assertEquals(1012, shadowOf(skipped).getResultCode());

        WalkthroughActivity later = openFromSupport();
        // Tapping the title on the first page of a support walkthrough finishes with 1013, the
        // same code back gives.
        page(later).findViewById(R.id.title_view).performClick();
        assertEquals(1013, shadowOf(later).getResultCode());

        // From support the last page offers back instead of next and skip.
        WalkthroughActivity fromSupport = openFromSupport();
        swipeTo(fromSupport, 5);
        assertFalse(page(fromSupport).findViewById(R.id.next_button).isShown());
        page(fromSupport).findViewById(R.id.back_button).performClick();
        assertEquals(1013, shadowOf(fromSupport).getResultCode());

        // System back steps a page left, and closes the walkthrough from the first page unless it opened on start.
        WalkthroughActivity back = openFromSupport();
        // Back from page 1 returns to page 0 and keeps the screen; the second back, on page 0,
        // finishes it.
        swipeTo(back, 1);
        back.onBackPressed();
        settle();
        assertEquals(0, currentPage(back));
        assertFalse(back.isFinishing());
        back.onBackPressed();
        assertTrue(back.isFinishing());

        WalkthroughActivity onStart = open(WalkthroughActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WalkthroughActivity.class));
        // Without the extra, back on the first page leaves the walkthrough open.
        onStart.onBackPressed();
        assertFalse(onStart.isFinishing());
    }
}
