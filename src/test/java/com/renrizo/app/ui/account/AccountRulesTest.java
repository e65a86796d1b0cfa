/*
 * Checks the validation each account form applies before sending, and how the server's refusals
 * surface. Each test starts from openAccount, types or sets values, then reads back one of these:
 * the enabled or shown state of the submit control, the field's contents or the vibrator's last
 * duration. Server refusals are matched as text anywhere in the window, either from a string
 * resource or as the server's literal message. LocaleHolder.language is a static field, so it is
 * reset after every test.
 */
package com.renrizo.app.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.widget.EditText;

import com.cdphpcycle.R;
import com.renrizo.app.ride.LocaleHolder;
import com.renrizo.app.ui.account.password.AccountPasswordFragment;
import com.renrizo.app.ui.account.privacy.AccountPrivacyFragment;
import com.renrizo.app.ui.main.MainActivity;
import com.renrizo.app.ui.splash.SplashActivity;

import org.junit.After;
import org.junit.Test;

/** The rules the account jobs rest on: what is refused before sending, and the server's refusals. */
public class AccountRulesTest extends AccountTestBase {

    @After
    public void restoreLanguage() {
        // Reset to English after each test, so a language chosen in one test cannot carry into the
        // next through this static field.
        LocaleHolder.language = "en";
    }

    @Test
    public void aMalformedEmailOrPhoneDisablesSave() {
        AccountActivity account = openAccount();
        // The same save view is held across edits, and its enabled state follows every typed
        // value.
        View save = account.findViewById(R.id.save_button);
        assertTrue(save.isEnabled());

        // An address lacking a top-level domain disables save, and so does a phone number too
        // short to be complete. Restoring valid values turns save back on.
        type(account, R.id.email_edit_text, "rider@example");
        assertFalse(save.isEnabled());
        type(account, R.id.email_edit_text, "rider@example.com");
        type(account, R.id.phone_number_edit_text, "+1503555");
        assertFalse(save.isEnabled());
        type(account, R.id.phone_number_edit_text, "+15035550123");
        assertTrue(save.isEnabled());
    }

    @Test
    public void repeatedOrAscendingPinsAreWipedWithAVibration() {
        AccountActivity account = openAccount();
        click(account, R.id.header_pin_linear_layout);
        EditText pin = account.findViewById(R.id.pin_edit_text);
        View save = account.findViewById(R.id.continue_button);
        Vibrator vibrator = (Vibrator) account.getSystemService(Context.VIBRATOR_SERVICE);

        // A repeated digit (7777) and an ascending run (3456) are both cleared at once. Each keeps
        // the continue button hidden and triggers a 300 ms vibration.
        for (String refused : new String[] {"7777", "3456"}) {
            pin.setText(refused);
            assertEquals("", pin.getText().toString());
            assertFalse(save.isShown());
            assertEquals(300, shadowOf(vibrator).getMilliseconds());
        }
        // A PIN with neither pattern, such as 9731, brings up the continue button.
        pin.setText("9731");
        assertTrue(save.isShown());
    }

    @Test
    public void passwordsMustMatchAndTheServersRefusalsShow() {
        AccountActivity account = openAccount();
        click(account, R.id.change_password_frame_layout);
        type(account, R.id.current_password_edit_text, "Not-my-pass-1");
        type(account, R.id.new_password_edit_text, "Pedal-Power-99");
        type(account, R.id.confirm_password_edit_text, "Pedal-Power-98");
        // Mismatched new and confirm values keep the continue button hidden, so nothing can be
        // sent.
        assertFalse(account.findViewById(R.id.continue_button).isShown());

        type(account, R.id.confirm_password_edit_text, "Pedal-Power-99");
        click(account, R.id.continue_button);
        // With matching new passwords but a wrong current one, the server's forbidden error is
        // shown.
        waitUntil("the wrong old password", () -> showsText(account, R.string.error_forbidden));

        type(account, R.id.current_password_edit_text, RIDER_PASSWORD);
        type(account, R.id.new_password_edit_text, "Pedal-9");
        type(account, R.id.confirm_password_edit_text, "Pedal-9");
        click(account, R.id.continue_button);
        // The too-short message is the server's own text, so it is matched as a literal string
        // instead of a resource. The screen must still be on the password page afterwards.
        waitUntil("the too short password", () -> showsText(account.getWindow().getDecorView(),
                "Password: is too short (minimum is 8 characters)"));
        assertTrue(shown(account) instanceof AccountPasswordFragment);
    }

    @Test
    public void theChosenLanguageTakesEffectWhenTheAppRestarts() {
        AccountActivity account = openAccount();
        // Taps position 2 of the languages list; the wait expects the rider's locale to become es.
        chooseLanguage(account, 2);
        waitUntil("the Spanish rider", () -> "es".equals(rider().getLocale()));

        // A fresh splash screen starts the app again. Its next started intent is handed to a new
        // main screen, whose configuration must carry the chosen language.
        SplashActivity splash = start(SplashActivity.class, null).get();
        waitUntil("the restart", () -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity restarted = start(MainActivity.class, shadowOf(splash).getNextStartedActivity()).get();
        assertEquals("es", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void aWrongPasswordKeepsTheAccountAndShowsTheServersError() {
        AccountActivity account = openAccount();
        click(account, R.id.privacy_frame_layout);
        click(account, R.id.delete_account_text_view);
        // A wrong password is typed into the delete dialog and confirmed.
        confirmDialog("not-my-password");

        waitUntil("the refusal", () -> showsText(account.getWindow().getDecorView(), "The password is incorrect"));
        assertFalse(account.isFinishing());
        assertTrue(shown(account) instanceof AccountPrivacyFragment);
        // The account is kept: the screen stays open on the privacy page and the delete link is
        // still enabled.
        assertTrue(account.findViewById(R.id.delete_account_text_view).isEnabled());
    }
}
