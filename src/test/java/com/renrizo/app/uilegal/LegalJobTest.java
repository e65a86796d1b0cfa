/*
 * Opens the drawer's legal menu. For each of its two buttons, the test waits for the details
 * fragment to replace the menu, reads the HTML its web view was given, and goes back. open() both
 * returns that HTML and leaves the main screen on the legal menu again, and the second call relies
 * on that.
 */
package com.renrizo.app.uilegal;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.cdphpcycle.R;
import com.renrizo.app.features.FeatureTestBase;
import com.renrizo.app.ui.main.MainActivity;
import com.renrizo.app.uilegal.details.LegalDetailsFragment;

import org.junit.Test;

/** The drawer's legal menu opens the terms and the privacy policy, rendered from the server's markdown. */
public class LegalJobTest extends FeatureTestBase {

    private static String open(MainActivity main, int button) {
        shown(main, R.id.content_frame_layout).getView().findViewById(button).performClick();
        await("the document", () -> shown(main, R.id.content_frame_layout) instanceof LegalDetailsFragment);
        WebView page = shown(main, R.id.content_frame_layout).getView().findViewById(R.id.terms_web_view);
        // The rendered HTML arrives through loadDataWithBaseURL, so the helper waits until the
        // shadow records such a call; reading earlier would dereference null on the next line.
        await("the document rendered", () -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        main.onBackPressed();
        settle();
        return html;
    }

    @Test
    public void theMenuOpensTermsAndPrivacyRenderedFromTheServersMarkdown() {
        MainActivity main = startMain();
        main.findViewById(R.id.menu_item_legal).performClick();
        settle();
        assertTrue(shown(main, R.id.content_frame_layout) instanceof LegalFragment);

        assertTrue(open(main, R.id.terms_of_service_button).contains("<h1>Terms of service</h1>"));
        assertTrue(shown(main, R.id.content_frame_layout) instanceof LegalFragment);
        assertTrue(open(main, R.id.privacy_policy_button).contains("<h1>Privacy policy</h1>"));
    }
}
