/*
 * Tests SSO login under Robolectric by building each screen by hand from the intent the previous
 * one started, and replying to the main screen with receiveResult. logInAtTheProvider picks the
 * network row, then submits credentials on the provider's page in the web view. The tests then
 * check the result code, the saved login and the main screen's reaction. The second test covers a
 * refused login both in the SSO screen and inside sign-up.
 */
package com.renrizo.app.ui.sso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.cdphpcycle.R;
import com.renrizo.app.model.SignUpSsoData;
import com.renrizo.app.ui.main.MainActivity;
import com.renrizo.app.ui.signup.SignUpActivity;
import com.renrizo.app.ui.signup.SignUpTestBase;
import com.renrizo.app.ui.signup.selectpaymentplan.SignUpSelectPaymentPlanFragment;
import com.renrizo.app.ui.signup.sso.info.login.SignUpSSOLoginInfoFragment;
import com.renrizo.app.ui.signup.sso.login.SignUpSSOLoginFragment;
import com.renrizo.app.ui.signup.userinfo.name.SignUpNameFragment;
import com.renrizo.app.ui.sso.list.LoginSSOListFragment;
import com.renrizo.app.ui.sso.login.LoginSSOLoginFragment;
import com.renrizo.app.ui.sso.signupinfo.LoginSSOSignUpInfoFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/**
 * SSO login from the map. The provider's page hands back a token: a rider with an account
 * is logged in and back on the map (401 with the current rentals); one who must sign up goes back
 * with the SSO data (402) and the map starts the sign-up from it.
 */
public class LoginSSOTest extends SignUpTestBase {

    @Test
    public void riderWithAnAccountIsLoggedInAndOneWithoutStartsSignUpFromTheMap() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The started-for-result intent is kept, so the main screen's reply below answers this
        // very request.
        ShadowActivity.IntentForResult started = openLoginSso(main);
        LoginSSOActivity sso = Robolectric.buildActivity(LoginSSOActivity.class, started.intent).setup().get();
        logInAtTheProvider(sso, "username=rrider&password=campus-2024");
        waitUntil("result 401", () -> sso.isFinishing());
        assertEquals(401, shadowOf(sso).getResultCode());
        Intent rentals = shadowOf(sso).getResultIntent();
        assertNotNull(rentals.getParcelableExtra("CurrentRentals"));
        assertTrue(data().settingsStore().isLoggedIn());
        assertEquals("rider@example.com", data().settingsStore().getLoggedUser().getEmail());
        // Right after login the push token is still empty. It is registered only once the main
        // screen receives the 401 result.
        assertEquals("", data().dataPreferences().getGcmToken());
        shadowOf(main).receiveResult(started.intent, 401, rentals);
        waitUntil("the push token registered", () -> !data().dataPreferences().getGcmToken().isEmpty());

        // Logging out lets the second run start logged out on the same main screen.
        data().settingsStore().logout();
        started = openLoginSso(main);
        LoginSSOActivity newcomer = Robolectric.buildActivity(LoginSSOActivity.class, started.intent).setup().get();
        logInAtTheProvider(newcomer, "username=sstudent&password=campus-2024");
        // A newcomer lands on the sign-up info step. Its next button ends the screen with 402 and
        // the SSO data, without logging in.
        step(newcomer, LoginSSOSignUpInfoFragment.class).requireView().findViewById(R.id.next_button).performClick();
        assertEquals(402, shadowOf(newcomer).getResultCode());
        SignUpSsoData ssoData = shadowOf(newcomer).getResultIntent().getParcelableExtra("SSOData");
        assertEquals("sam.student@river.example", ssoData.getEmail());
        assertFalse(data().settingsStore().isLoggedIn());

        // Given the 402 result, the main screen starts SignUpActivity from the SSO data.
        shadowOf(main).receiveResult(started.intent, 402, shadowOf(newcomer).getResultIntent());
        Intent signUp = shadowOf(main).getNextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), signUp.getComponent().getClassName());
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class, signUp).setup().get();
        Fragment plans = step(activity, SignUpSelectPaymentPlanFragment.class);
        tapInList(plans.requireView().findViewById(R.id.payment_plans_recycler_view), "Campus", R.id.choose_plan_button);
        Fragment name = step(activity, SignUpNameFragment.class);
        // The name step is prefilled from the SSO data, with first and last name joined by one
        // space.
        assertEquals("Sam Student", text(name, R.id.first_name_edit_text) + " " + text(name, R.id.last_name_edit_text));
    }

    @Test
    public void aRefusedProviderLoginShowsItsMessageAndGoesBack() throws Exception {
        LoginSSOActivity sso = Robolectric.buildActivity(LoginSSOActivity.class).setup().get();
        logInAtTheProvider(sso, "username=rrider&password=wrong");
        // A refused login returns to the network list. The screen stays open and no one is logged
        // in.
        step(sso, LoginSSOListFragment.class);
        waitUntil("the provider's message", () -> holds(sso.getWindow().getDecorView(), "The username or password is incorrect"));
        assertFalse(sso.isFinishing());
        assertFalse(data().settingsStore().isLoggedIn());

        // Sign-up is built directly with SignUpType 1, so the same refusal is checked through
        // sign-up's own SSO steps.
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class,
                new android.content.Intent(sso, SignUpActivity.class).putExtra("SignUpType", 1)).setup().get();
        Fragment plans = step(signUp, SignUpSelectPaymentPlanFragment.class);
        tapInList(plans.requireView().findViewById(R.id.payment_plans_recycler_view), "Campus", R.id.choose_plan_button);
        step(signUp, SignUpSSOLoginInfoFragment.class).requireView().findViewById(R.id.login_button).performClick();
        followPage(step(signUp, SignUpSSOLoginFragment.class).requireView().findViewById(R.id.login_web_view),
                "username=nobody&password=campus-2024");
        // After the refusal, sign-up returns to its login info step and shows the provider's
        // message there.
        step(signUp, SignUpSSOLoginInfoFragment.class);
        waitUntil("the provider's message", () -> holds(signUp.getWindow().getDecorView(), "The username or password is incorrect"));
    }

    private static ShadowActivity.IntentForResult openLoginSso(MainActivity main) {
        main.openLoginSso();
        // Takes the request the main screen just started and checks that it targets
        // LoginSSOActivity before returning it.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginSSOActivity.class.getName(), started.intent.getComponent().getClassName());
        return started;
    }

    /** The network's row in the list, then the provider's login page in the web view. */
    private static void logInAtTheProvider(LoginSSOActivity sso, String credentials) throws Exception {
        // Tapping the network row opens the provider's login fragment.
        step(sso, LoginSSOListFragment.class).requireView().findViewById(R.id.network_linear_layout).performClick();
        WebView page = step(sso, LoginSSOLoginFragment.class).requireView().findViewById(R.id.login_web_view);
        // The credentials are given as a form-encoded string for the provider's page.
        followPage(page, credentials);
    }
}
