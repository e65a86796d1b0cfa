/*
 * Drives each account job end to end through the real screens. Every test opens the account screen
 * with openAccount and acts on views by id. It then polls with waitUntil until the change shows in
 * two places: the logged-in user held in the settings store, read through rider(), and the screen
 * itself. Password changes are proved by logging in again with signIn. Tests that leave the
 * account screen pass its result back to the main screen by hand with receiveResult, and only then
 * wait for the logged-out state.
 */
package com.renrizo.app.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.cdphpcycle.R;
import com.renrizo.app.model.Units;
import com.renrizo.app.ui.account.details.AccountDetailsFragment;
import com.renrizo.app.ui.account.languages.AccountLanguagesFragment;
import com.renrizo.app.ui.account.password.AccountPasswordFragment;
import com.renrizo.app.ui.account.pin.AccountPinFragment;
import com.renrizo.app.ui.account.privacy.AccountPrivacyFragment;
import com.renrizo.app.ui.account.privacy.datacollection.AccountDataCollectionFragment;
import com.renrizo.app.ui.account.privacy.downloaddata.AccountDownloadDataFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The account screens' jobs, each from the profile drawer's settings against the stand-in server. */
public class AccountJobsTest extends AccountTestBase {

    @Test
    public void detailsSavedReachTheServerWhichAnswersWithTheUpdatedRider() {
        AccountActivity account = openAccount();
        type(account, R.id.first_name_edit_text, "Robin");
        type(account, R.id.last_name_edit_text, "Wheeler");
        type(account, R.id.email_edit_text, "robin@example.com");
        type(account, R.id.phone_number_edit_text, "+15035550188");
        ((ViewGroup) account.findViewById(R.id.switch_units_button)).getChildAt(0).performClick();
        click(account, R.id.save_button);

        // Saving is asynchronous, so the test polls until the stored rider carries the new email.
        // The other fields are then checked once, since they arrive in the same answer.
        waitUntil("the updated rider", () -> "robin@example.com".equals(rider().getEmail()));
        assertEquals("Robin Wheeler", rider().getFirstName() + " " + rider().getLastName());
        assertEquals("+15035550188", rider().getPhoneNumber());
        assertEquals(Units.METRIC, rider().getUnitsOfMeasurement());
        // showsText matches the success message case-insensitively anywhere under the window's
        // decor view.
        assertTrue(showsText(account, R.string.your_account_information_has_been_changed_successfully));
    }

    @Test
    public void aNewPinReachesTheServer() {
        AccountActivity account = openAccount();
        click(account, R.id.header_pin_linear_layout);
        assertTrue(shown(account) instanceof AccountPinFragment);

        ((EditText) account.findViewById(R.id.pin_edit_text)).setText("2580");
        click(account, R.id.continue_button);

        waitUntil("the new PIN", () -> "2580".equals(rider().getPinCode()));
        // After a successful change the screen pops back to the details page, whose PIN row must
        // show the new value.
        waitUntil("back on the details", () -> shown(account) instanceof AccountDetailsFragment);
        assertEquals("2580", ((TextView) account.findViewById(R.id.pin_code_value_text_view)).getText().toString());
        assertTrue(showsText(account, R.string.your_pin_code_has_been_changed_successfully));
    }

    @Test
    public void theOldAndNewPasswordReachTheServer() {
        AccountActivity account = openAccount();
        click(account, R.id.change_password_frame_layout);
        assertTrue(shown(account) instanceof AccountPasswordFragment);

        type(account, R.id.current_password_edit_text, RIDER_PASSWORD);
        type(account, R.id.new_password_edit_text, "Pedal-Power-99");
        type(account, R.id.confirm_password_edit_text, "Pedal-Power-99");
        click(account, R.id.continue_button);

        waitUntil("the change", () -> showsText(account, R.string.your_password_has_been_changed_successfully));
        // A login with the new password that yields a TokenUserRentals instead of a Throwable
        // shows the server stored the change.
        assertTrue(signIn("Pedal-Power-99") instanceof com.renrizo.app.model.aggregate.TokenUserRentals);
    }

    @Test
    public void choosingFrenchReachesTheServerAndOffersTheRestart() {
        AccountActivity account = openAccount();
        // Taps position 1 of the languages list; the wait below expects the rider's locale to
        // become fr.
        chooseLanguage(account, 1);
        assertTrue(shown(account) instanceof AccountLanguagesFragment);

        waitUntil("the French rider", () -> "fr".equals(rider().getLocale()));
        waitUntil("the restart dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        // The restart dialog has no field, so it is accepted with null, and the screen returns to
        // the details page.
        confirmDialog(null);
        waitUntil("back on the details", () -> shown(account) instanceof AccountDetailsFragment);
    }

    @Test
    public void privacyRequestsTheDataOpensTheDataPageAndDeletesTheAccount() {
        AccountActivity account = openAccount();
        click(account, R.id.privacy_frame_layout);
        assertTrue(shown(account) instanceof AccountPrivacyFragment);

        click(account, R.id.download_data_button);
        assertTrue(shown(account) instanceof AccountDownloadDataFragment);
        // The info link opens the data-collection page, whose web view loads a URL carrying the
        // locale as a query parameter.
        click(account, R.id.info_text_view);
        assertTrue(shown(account) instanceof AccountDataCollectionFragment);
        WebView page = account.findViewById(R.id.web_view);
        assertEquals("https://app.bikeshare.example/download?locale=en", shadowOf(page).getLastLoadedUrl());
        // Back pops the data-collection page and returns to the download page.
        account.onBackPressed();
        waitUntil("the download page", () -> shown(account) instanceof AccountDownloadDataFragment);
        click(account, R.id.request_data_button);
        waitUntil("the request", () -> showsText(account, R.string.you_ll_receive_an_email_when_its_ready));

        // After the request is acknowledged, the screen returns to the privacy page without any
        // further tap.
        waitUntil("the privacy page", () -> shown(account) instanceof AccountPrivacyFragment);
        click(account, R.id.delete_account_text_view);
        // Deleting asks for the password in a dialog, and confirmDialog types it into that
        // dialog's EditText.
        confirmDialog(RIDER_PASSWORD);
        waitUntil("the logout", account::isFinishing);
        // The account screen's result is delivered to the main screen by hand, as the answer to
        // the settings intent, before waiting for the settings store to report no logged-in user.
        shadowOf(main).receiveResult(settings, shadowOf(account).getResultCode(), shadowOf(account).getResultIntent());
        waitUntil("the guest", () -> !data().settingsStore().isLoggedIn());
        // Logging in as the deleted rider now yields an error object instead of a login answer.
        assertTrue(signIn(RIDER_PASSWORD) instanceof Throwable);
    }

    @Test
    public void logoutReturnsToTheMapAsAGuest() {
        AccountActivity account = openAccount();
        click(account, R.id.logout_text_view);
        confirmDialog(null);
        // Confirming logout finishes the account screen at once, with no wait needed.
        assertTrue(account.isFinishing());

        shadowOf(main).receiveResult(settings, shadowOf(account).getResultCode(), shadowOf(account).getResultIntent());
        waitUntil("the guest", () -> !data().settingsStore().isLoggedIn());
        // The main screen stays open, now for a guest, instead of finishing with the account
        // screen.
        assertFalse(main.isFinishing());
    }
}
