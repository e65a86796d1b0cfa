/*
 * Drives the sign-up screens through their real views under Robolectric, as static helpers for
 * subclasses. Call step first for each screen: it waits until the wanted fragment is on top and
 * resumed, so the helpers that read requireView find a view. next and tapInList wait for their
 * targets before clicking. tapInList finds items through itemWith and holds, which need an exact
 * match on shown text.
 */
package com.renrizo.app.ui.signup;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cdphpcycle.R;
import com.renrizo.app.testing.AppTestBase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Drives the sign-up and SSO screens as a rider does (the step on top, typing, Next, list taps).
 */
public abstract class SignUpTestBase extends AppTestBase {

    protected static SignUpActivity startSignUp(Intent intent) {
        // setup() takes the activity through create, start and resume, so its first step can be
        // awaited at once.
        return Robolectric.buildActivity(SignUpActivity.class, intent).setup().get();
    }

    protected static Intent signUpIntent(int type) {
        return new Intent(RuntimeEnvironment.getApplication(), SignUpActivity.class).putExtra("SignUpType", type);
    }

    /** Waits until the step on top is of the given class and resumed, and returns it. */
    protected static <T extends Fragment> T step(FragmentActivity activity, Class<T> type) {
        // The condition calls shown again on each check, because the step on top changes while
        // waiting. The label is built once, when the call is made, so it names what was on top
        // before the wait.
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
        // The button is looked up once and then polled until it is both shown and enabled, so the
        // click is made only once the step offers it.
        waitUntil("Next shown on " + step, () -> button.isShown() && button.isEnabled());
        button.performClick();
    }

    /** Whether the step shows its Next button. */
    protected static boolean nextShown(Fragment step) {
        return button(step.requireView()).isShown();
    }

    /** The step's Next: the button with the continue id (a ButtonDescriptionView may carry the same id). */
    private static View button(View view) {
        // Checking for a Button as well as the id keeps find from returning another view that has
        // the same id.
        return find(view, v -> v instanceof android.widget.Button && v.getId() == R.id.continue_button);
    }

    /** Taps the list item that shows the text, or the view with the id inside it. */
    protected static void tapInList(RecyclerView list, String text, int id) {
        waitUntil("'" + text + "' in the list", () -> itemWith(list, text) != null);
        // The item is searched for again after the wait, because the condition only yields true or
        // false.
        View item = itemWith(list, text);
        // An id of 0 taps the whole item. Any other id taps the view with that id inside the item,
        // and assertNotNull fails the test if the item has no such view.
        View target = id == 0 ? item : item.findViewById(id);
        assertNotNull(target);
        target.performClick();
    }

    private static View itemWith(RecyclerView list, String text) {
        // Only children the list has laid out can be searched, so the list is laid out before each
        // search. The first child that holds the text is returned.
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
        // Only a shown TextView counts, and its whole text must equal the given one: 'Campus' does
        // not match 'Campus Plus'.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // For a view that is not a ViewGroup the loop condition is false at once, so the search
        // stops there.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (holds(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
