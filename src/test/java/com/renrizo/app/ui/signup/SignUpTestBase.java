package com.renrizo.app.ui.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cdphpcycle.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renrizo.app.testing.AppTestBase;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Drives the sign-up and SSO screens as a rider does (the step on top, typing, Next, list taps),
 * plays the browser behind their web views, and reads what the stand-in server keeps.
 */
public abstract class SignUpTestBase extends AppTestBase {

    protected static SignUpActivity startSignUp(Intent intent) {
        return Robolectric.buildActivity(SignUpActivity.class, intent).setup().get();
    }

    protected static Intent signUpIntent(int type) {
        return new Intent(RuntimeEnvironment.getApplication(), SignUpActivity.class).putExtra("SignUpType", type);
    }

    /** Waits until the step on top is of the given class and resumed, and returns it. */
    protected static <T extends Fragment> T step(FragmentActivity activity, Class<T> type) {
        waitUntil(type.getSimpleName() + " (on top: " + shown(activity) + ")",
                () -> type.isInstance(shown(activity)) && shown(activity).isResumed());
        return type.cast(shown(activity));
    }

    protected static void type(Fragment step, int id, String text) {
        TextView field = step.requireView().findViewById(id);
        field.setText(text);
    }

    protected static String text(Fragment step, int id) {
        return ((TextView) step.requireView().findViewById(id)).getText().toString();
    }

    /** Taps the step's Next button, which must be shown and enabled. */
    protected static void next(Fragment step) {
        View button = button(step.requireView());
        waitUntil("Next shown on " + step, () -> button.isShown() && button.isEnabled());
        button.performClick();
    }

    /** Whether the step shows its Next button. */
    protected static boolean nextShown(Fragment step) {
        return button(step.requireView()).isShown();
    }

    /** The step's Next: the button with the continue id (a ButtonDescriptionView may carry the same id). */
    private static View button(View view) {
        return find(view, v -> v instanceof android.widget.Button && v.getId() == R.id.continue_button);
    }

    /** Taps the list item that shows the text, or the view with the id inside it. */
    protected static void tapInList(RecyclerView list, String text, int id) {
        waitUntil("'" + text + "' in the list", () -> itemWith(list, text) != null);
        View item = itemWith(list, text);
        View target = id == 0 ? item : item.findViewById(id);
        assertNotNull(target);
        target.performClick();
    }

    private static View itemWith(RecyclerView list, String text) {
        layOut(list, 480, 60000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (holds(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Whether the view, or a view inside it, shows the text. */
    protected static boolean holds(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (holds(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The browser behind a web view: waits for the URL the app gave it, loads that page, sends its
     * form (when given) and hands the page it is sent on to (the meta refresh) back to the app's
     * web view client, as the page's redirect does.
     */
    protected static String followPage(WebView web, String form) throws IOException {
        waitUntil("a page in the web view", () -> shadowOf(web).getLastLoadedUrl() != null
                && !shadowOf(web).getLastLoadedUrl().isEmpty());
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(200, request("GET", url, null).getResponseCode());
        HttpURLConnection sent = request("POST", url, form);
        Matcher refresh = Pattern.compile("url=([^\"]+)\"").matcher(read(sent));
        refresh.find();
        shadowOf(web).getWebViewClient().onPageStarted(web, refresh.group(1), null);
        return refresh.group(1);
    }

    /** A call to the stand-in server's API with the rider's token, as JSON. */
    protected static JsonObject api(String path, String token) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(StubServer.baseUrl() + path).openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + token);
        return JsonParser.parseString(read(connection)).getAsJsonObject();
    }

    /** The token of the rider the app has logged in. */
    protected static String appToken() {
        return data().dataPreferences().getUserToken();
    }

    private static HttpURLConnection request(String method, String url, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        connection.setInstanceFollowRedirects(false);
        if (form != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        return connection;
    }

    private static String read(HttpURLConnection connection) throws IOException {
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
