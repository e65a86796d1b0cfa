/*
 * Helpers for the start-up tests on top of AppTestBase. advance moves a TestScheduler, then drains
 * the main looper so the released work reaches the screens. nextScreen builds an activity and
 * waits for the intent it starts next, and views gathers the shown views of a type by a
 * depth-first walk.
 */
package com.renrizo.app.service;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.renrizo.app.testing.AppTestBase;

import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;

/** What the start-up job tests share: RxJava's clock moved on, the next screen, the views shown. */
public abstract class StartJobTestSupport extends AppTestBase {

    /** Moves the clock on and lets the main looper deliver what that released. */
    protected static void advance(TestScheduler clock, long seconds) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        // Without this idle, work the clock released but posted to the main thread would stay
        // queued, and assertions would see the old state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity and waits for the screen it hands on to. */
    protected static Intent nextScreen(Class<? extends Activity> type, Intent intent) {
        return nextStarted(Robolectric.buildActivity(type, intent).setup().get());
    }

    /** The views of that type under the activity's window that are shown. */
    protected static <T extends View> List<T> views(Activity activity, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), type, found);
        return found;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (view.getVisibility() == View.VISIBLE && type.isInstance(view)) {
            found.add(type.cast(view));
        }
        // A hidden view is neither added nor entered, so the views inside a hidden group are
        // skipped whatever their own visibility.
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }
}
