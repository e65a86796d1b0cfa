/*
 * Drives the membership screens the way a rider reaches them. openFromProfileDrawer logs in once,
 * starts the main screen and taps a drawer item, then returns the intent that tap started.
 * openDetails launches MembershipsActivity from that intent and waits for the details list. The
 * main field is shared across calls in one test, so a second drawer trip reuses the same main
 * screen. The static helpers read views from whichever fragment shown returns, lay lists out so
 * every row exists, and check the sign-up hand-off and its result.
 */
package com.renrizo.app.ui.memberships;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cdphpcycle.R;
import com.renrizo.app.testing.AppTestBase;
import com.renrizo.app.ui.main.MainActivity;
import com.renrizo.app.ui.memberships.details.info.MembershipsDetailsFragment;
import com.renrizo.app.ui.payment.addcard.details.PaymentAddCardDetailsFragment;
import com.renrizo.app.ui.signup.SignUpActivity;

/** Opens the member screens as a rider does: logged in, the main screen, the profile drawer. */
public abstract class MembersTestBase extends AppTestBase {

    protected MainActivity main;

    /** Logs the rider in, starts the main screen with its service, and taps a profile drawer item. */
    protected Intent openFromProfileDrawer(int itemId) {
        // Only the first call logs in, starts the service and starts main. Later calls in the same
        // test, such as reopening after unsubscribing, tap the drawer of the screen already
        // running.
        if (main == null) {
            loginRider();
            startMainService();
            main = start(MainActivity.class, null).get();
        }
        // The drawer has to be opened and settled before the item inside it can be clicked.
        clickAndSettle(main.findViewById(R.id.start_icon));
        click(main.findViewById(itemId));
        // Null if the tap started no activity; callers pass the result straight to start.
        return shadowOf(main).getNextStartedActivity();
    }

    /** The membership's details, opened from the profile drawer, with their rows from the server. */
    protected MembershipsActivity openDetails() {
        MembershipsActivity activity = start(MembershipsActivity.class, openFromProfileDrawer(R.id.profile_item_memberships)).get();
        // Waiting for both the fragment type and a Membership row keeps callers from reading the
        // list before the server's answer has filled it.
        waitUntil("the membership's rows", () -> shown(activity) instanceof MembershipsDetailsFragment
                && rowWith(list(activity, R.id.details_recycler_view), "Membership") != null);
        return activity;
    }

    protected static <T extends View> T view(FragmentActivity activity, int id) {
        // Looks up the id in the shown fragment's view, not the activity's. It throws a
        // NullPointerException if no fragment is shown or its view isn't created yet.
        return shown(activity).getView().findViewById(id);
    }

    protected static RecyclerView list(FragmentActivity activity, int id) {
        // A null-returning variant for waitUntil lambdas: while no fragment or view exists it
        // gives null instead of throwing, and rowWith accepts that null.
        return shown(activity) == null || shown(activity).getView() == null ? null : view(activity, id);
    }

    /** Lays the list out tall enough for every row and returns the row showing the text, or null. */
    protected static View rowWith(RecyclerView list, String text) {
        if (list == null) {
            return null;
        }
        // A height of 20000 makes the RecyclerView bind every row, not only those that fit a
        // normal screen, so rows far down the list are among its children.
        layOut(list, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Returns the first match, so text shared by several rows finds the topmost one.
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Sign-up was started with the type; its "done" result (301) closes the screen with the given code. */
    protected static Intent signUpAnswered(Activity activity, int type, int closedWith) {
        // Takes the next started-for-result intent off the shadow's queue, so a second call looks
        // at the one after it.
        Intent signUp = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SignUpActivity.class.getName(), signUp.getComponent().getClassName());
        // The default of 0 makes a missing SignUpType extra fail the check.
        assertEquals(type, signUp.getIntExtra("SignUpType", 0));
        // Hands result 301 back with no data intent, as if sign-up had returned it.
        shadowOf(activity).receiveResult(signUp, 301, null);
        assertTrue(activity.isFinishing());
        assertEquals(closedWith, shadowOf(activity).getResultCode());
        return signUp;
    }

    /** The two add-card steps: the number, then the expiry and security code. */
    protected static void enterCard(FragmentActivity activity, String number, String expiry, String securityCode) {
        ((EditText) view(activity, R.id.card_number_edit_text)).setText(number);
        // The first continue moves to the details step. Its fields don't exist until
        // PaymentAddCardDetailsFragment is shown, hence the wait.
        view(activity, R.id.continue_button).performClick();
        waitUntil("the card's details step", () -> shown(activity) instanceof PaymentAddCardDetailsFragment);
        ((EditText) view(activity, R.id.card_valid_date_edit_text)).setText(expiry);
        ((EditText) view(activity, R.id.card_csc_edit_text)).setText(securityCode);
        // Only taps the final continue; callers wait for the outcome themselves.
        view(activity, R.id.continue_button).performClick();
    }
}
