/*
 * Opens the support menu from MainActivity's drawer and follows each of its buttons. For each
 * button it checks either the activity that starts or the fragment put in the content frame.
 * openSupport is the common start, and back presses return to the menu between checks. settle is
 * called after each tap or back press, before anything is checked.
 */
package com.renrizo.app.ui.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.cdphpcycle.R;
import com.renrizo.app.features.FeatureTestBase;
import com.renrizo.app.ui.main.MainActivity;
import com.renrizo.app.ui.support.faq.SupportFaqFragment;
import com.renrizo.app.ui.support.help.HelpActivity;
import com.renrizo.app.ui.support.howitworks.SupportHowItWorksDetailsFragment;
import com.renrizo.app.ui.support.howitworks.SupportHowItWorksListFragment;
import com.renrizo.app.uilegal.details.LegalDetailsFragment;
import com.renrizo.app.uiwalkthrough.WalkthroughActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

/** The support menu from the drawer, and the FAQ and how-it-works screens it opens. */
public class SupportJobsTest extends FeatureTestBase {

    private MainActivity openSupport() {
        MainActivity main = startMain();
        main.findViewById(R.id.menu_item_support).performClick();
        settle();
        assertTrue(shown(main, R.id.content_frame_layout) instanceof SupportFragment);
        // Clearing what has started so far means nextStarted later sees only the activities the
        // test's own taps start.
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    @Test
    public void supportMenuOpensHelpCentreWalkthroughHowItWorksAndTheNetworksTerms() {
        MainActivity main = openSupport();
        View support = shown(main, R.id.content_frame_layout).getView();
        assertTrue(textOf(support).contains("Riverside Bike Share"));

        // The remote-config flag feature_new_help is on by default: the help centre.
        assertTrue(textOf(support).contains(main.getString(R.string.help)));
        support.findViewById(R.id.faq_help_button).performClick();
        assertNotNull(nextStarted(main, HelpActivity.class));

        support.findViewById(R.id.getting_started_button).performClick();
        // The extra defaults to true, so the assert needs it to be present and false.
        assertFalse(nextStarted(main, WalkthroughActivity.class).getBooleanExtra("WalkthroughIsOnStart", true));

        support.findViewById(R.id.how_it_works_button).performClick();
        settle();
        assertTrue(shown(main, R.id.content_frame_layout) instanceof SupportHowItWorksListFragment);
        // Back pops the how-it-works list and shows the support menu again before the terms are
        // tapped.
        main.onBackPressed();
        settle();

        support.findViewById(R.id.terms_text_view).performClick();
        // The terms screen is polled for rather than checked after a single settle.
        await("the network's terms", () -> shown(main, R.id.content_frame_layout) instanceof LegalDetailsFragment);
        LegalDetailsFragment terms = (LegalDetailsFragment) shown(main, R.id.content_frame_layout);
        WebView page = terms.getView().findViewById(R.id.terms_web_view);
        // The terms arrive as HTML passed to loadDataWithBaseURL, not as a loaded URL, so the
        // shadow's last such call holds the page.
        await("the terms rendered", () -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("<h1>Riverside Bike Share terms</h1>"));
    }

    @Test
    public void faqLoadsItsAddressAndBackWalksTheWebHistoryBeforeClosing() {
        MainActivity main = openSupport();
        // What the FAQ/help button opens while the remote-config flag feature_new_help is off.
        ((SupportFragment) shown(main, R.id.content_frame_layout)).openFaq();
        settle();
        SupportFaqFragment faq = (SupportFaqFragment) shown(main, R.id.content_frame_layout);
        WebView web = faq.getView().findViewById(R.id.web_view);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("https://help.service.example", shadow.getLastLoadedUrl());

        // The test fires onPageFinished itself through the client the fragment set, and the web
        // view is visible after it.
        shadow.getWebViewClient().onPageFinished(web, "https://help.service.example");
        assertEquals(View.VISIBLE, web.getVisibility());
        // While the web view reports history, back goes one page back in it (one goBack call) and
        // the FAQ stays on top.
        shadow.setCanGoBack(true);
        main.onBackPressed();
        settle();
        assertEquals(1, shadow.getGoBackInvocations());
        assertTrue(shown(main, R.id.content_frame_layout) instanceof SupportFaqFragment);

        // With no history left, back leaves the FAQ for the support menu.
        shadow.setCanGoBack(false);
        main.onBackPressed();
        settle();
        assertTrue(shown(main, R.id.content_frame_layout) instanceof SupportFragment);
    }

    @Test
    public void howItWorksOpensEachChapterWithItsPages() {
        MainActivity main = openSupport();
        shown(main, R.id.content_frame_layout).getView().findViewById(R.id.how_it_works_button).performClick();
        settle();
        // Three arrays are read by the same index: the chapter button, its page count and its
        // first page title. For i = 3, locking a bike must show 4 pages.
        int[] buttons = {R.id.about_bike_share_button, R.id.how_to_sign_up_button, R.id.reserving_a_bike_button,
                R.id.locking_a_bike_button, R.id.riding_safely_button};
        int[] pages = {3, 1, 3, 4, 6};
        int[] firstTitles = {R.string.support_how_it_works_details_1_1_title, R.string.support_how_it_works_details_2_1_title,
                R.string.support_how_it_works_details_3_1_title, R.string.support_how_it_works_details_4_1_title,
                R.string.support_how_it_works_details_5_1_title};
        for (int i = 0; i < buttons.length; i++) {
            shown(main, R.id.content_frame_layout).getView().findViewById(buttons[i]).performClick();
            settle();
            SupportHowItWorksDetailsFragment chapter = (SupportHowItWorksDetailsFragment) shown(main, R.id.content_frame_layout);
            RecyclerView list = chapter.getView().findViewById(R.id.details_recycler_view);
            // The adapter's item count is used rather than child views, which exist only for
            // laid-out items.
            assertEquals(pages[i], list.getAdapter().getItemCount());
            assertTrue(textOf(list).contains(main.getString(firstTitles[i])));
            // Back returns to the chapter list, and the next round looks its button up again from
            // the shown fragment.
            main.onBackPressed();
            settle();
        }
    }
}
