package com.renrizo.app.ui.memberships;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cdphpcycle.R;
import com.renrizo.app.app.MainService;
import com.renrizo.app.model.aggregate.TokenUserRentals;
import com.renrizo.app.testing.AppTestBase;
import com.renrizo.app.ui.main.MainActivity;
import com.renrizo.app.ui.memberships.details.info.MembershipsDetailsFragment;
import com.renrizo.app.ui.payment.addcard.details.PaymentAddCardDetailsFragment;
import com.renrizo.app.ui.payment.redirect.PaymentRedirectFragment;
import com.renrizo.app.ui.signup.SignUpActivity;

import io.reactivex.Observable;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/** Opens the member screens as a rider does: logged in, the main screen, the profile drawer. */
public abstract class MembersTestBase extends AppTestBase {

    protected MainActivity main;
    private final List<ActivityController<?>> started = new ArrayList<>();
    private ServiceController<MainService> service;

    /** Ends what the test started, so no screen or service of it stays on the event bus. */
    @After
    public void endScreens() {
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).pause().stop().destroy();
        }
        if (service != null) {
            service.destroy();
        }
    }

    /** Logs the rider in, starts the main screen with its service, and taps a profile drawer item. */
    protected Intent openFromProfileDrawer(int itemId) {
        if (main == null) {
            login();
            service = Robolectric.buildService(MainService.class).create();
            shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                    new ComponentName(RuntimeEnvironment.getApplication(), MainService.class), service.get().onBind(null));
            main = start(MainActivity.class, null);
        }
        main.findViewById(itemId).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** The membership's details, opened from the profile drawer, with their rows from the server. */
    protected MembershipsActivity openDetails() {
        MembershipsActivity activity = start(MembershipsActivity.class, openFromProfileDrawer(R.id.profile_item_memberships));
        waitUntil("the membership's rows", () -> shown(activity) instanceof MembershipsDetailsFragment
                && rowWith(list(activity, R.id.details_recycler_view), "Membership") != null);
        return activity;
    }

    /** loginRider() blocks the main looper that the login's answer is posted to: wait for it instead. */
    protected static void login() {
        TokenUserRentals login = fetch(data().userService().fetchRentals(RIDER_EMAIL, RIDER_PASSWORD));
        data().settingsStore().login(login.getToken(), login.getUser());
    }

    /** The first answer of one of the app's calls to the server. */
    protected static <T> T fetch(Observable<T> call) {
        AtomicReference<T> answer = new AtomicReference<>();
        call.subscribe(answer::set);
        waitUntil("the server's answer", () -> answer.get() != null);
        return answer.get();
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    protected static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame_layout);
    }

    protected static <T extends View> T view(FragmentActivity activity, int id) {
        return shown(activity).getView().findViewById(id);
    }

    protected static RecyclerView list(FragmentActivity activity, int id) {
        return shown(activity) == null || shown(activity).getView() == null ? null : view(activity, id);
    }

    /** Lays the list out tall enough for every row and returns the row showing the text, or null. */
    protected static View rowWith(RecyclerView list, String text) {
        if (list == null) {
            return null;
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    protected static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Sign-up was started with the type; its "done" result (301) closes the screen with the given code. */
    protected static Intent signUpAnswered(Activity activity, int type, int closedWith) {
        Intent signUp = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SignUpActivity.class.getName(), signUp.getComponent().getClassName());
        assertEquals(type, signUp.getIntExtra("SignUpType", 0));
        shadowOf(activity).receiveResult(signUp, 301, null);
        assertTrue(activity.isFinishing());
        assertEquals(closedWith, shadowOf(activity).getResultCode());
        return signUp;
    }

    /** The two add-card steps: the number, then the expiry and security code. */
    protected static void enterCard(FragmentActivity activity, String number, String expiry, String securityCode) {
        ((EditText) view(activity, R.id.card_number_edit_text)).setText(number);
        view(activity, R.id.continue_button).performClick();
        waitUntil("the card's details step", () -> shown(activity) instanceof PaymentAddCardDetailsFragment);
        ((EditText) view(activity, R.id.card_valid_date_edit_text)).setText(expiry);
        ((EditText) view(activity, R.id.card_csc_edit_text)).setText(securityCode);
        view(activity, R.id.continue_button).performClick();
    }

    /**
     * The server's payment page as the rider's web view meets it (Robolectric's WebView runs no
     * page): the page the app loaded starts and finishes, the rider sends its form, and the answer
     * takes the web view on to the address it names.
     */
    protected static void payOnPaymentPage(PaymentRedirectFragment page) throws IOException {
        WebView web = page.getView().findViewById(R.id.redirect_web_view);
        String url = shadowOf(web).getLastLoadedUrl();
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageStarted(web, url, null);
        client.onPageFinished(web, url);
        Matcher form = Pattern.compile("<form method=\"post\" action=\"([^\"]+)\"").matcher(http("GET", url));
        assertTrue("the payment page has a form", form.find());
        Matcher back = Pattern.compile("url=([^\"]+)\"").matcher(http("POST", new URL(new URL(url), form.group(1)).toString()));
        assertTrue("the payment page sends the rider back", back.find());
        client.onPageStarted(web, back.group(1), null);
    }

    private static String http(String method, String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        if (method.equals("POST")) {
            connection.setDoOutput(true);
            connection.getOutputStream().close();
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
