/*
 * Static helpers for screen metrics, the soft keyboard, fragment and activity transition
 * animations, window and view coloring, and text display. Every public method except dpToPx and
 * getStatusBarHeight returns without acting when a needed argument is null, and getStatusBarHeight
 * returns 0 instead. Fragment animations are skipped when a system animation scale is zero or
 * battery saver is on.
 */
package com.renrizo.app.uicore;

import com.cdphpcycle.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentTransaction;

public class UiUtils {

    /**
     * Reads both global scale settings, defaulting to 1 when unset; a value of 0 for either one
     * counts as animations turned off.
     */
    private static boolean isAnimationEnabled(Context context) {
        float animator = Settings.Global.getFloat(context.getContentResolver(),
                Settings.Global.ANIMATOR_DURATION_SCALE, 1);
        float transition = Settings.Global.getFloat(context.getContentResolver(),
                Settings.Global.TRANSITION_ANIMATION_SCALE, 1);
        return animator != 0 && transition != 0;
    }

    public static int dpToPx(Float dp, Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // 160 dpi is the baseline density, so 480 dpi gives a factor of 3 and 16 dp becomes 48 px;
        // the int cast truncates, so 4.5 becomes 4.
        float scaleFactor = (displayMetrics.densityDpi / 160f);
        return (int) (dp * scaleFactor);
    }

    private static int getSystemDimenPixelSize(Context context, String key) {
        if (context != null) {
            // Looks the name up among the platform's own dimension resources; getIdentifier
            // returns 0 when none exists, which falls through to a result of 0.
            int id = context.getResources()
                    .getIdentifier(key, "dimen", "android");
            if (id > 0)
                return context.getResources().getDimensionPixelSize(id);
        }
        return 0;
    }

    public static int getStatusBarHeight(Context context) {
        return getSystemDimenPixelSize(context, "status_bar_height");
    }

    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden through the focused view's window token, so nothing happens
            // when no view has focus.
            View currentView = activity.getCurrentFocus();
            if (currentView != null) {
                inputMethodManager.hideSoftInputFromWindow(currentView.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    private static boolean isPowerSaveMode(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (powerManager != null) {
                return powerManager.isPowerSaveMode();
            }
        }
        return false;
    }

    public static void focusAndShowKeyboard(Activity activity, EditText editText) {
        if (activity != null && editText != null) {
            // The cursor moves to the end and focus is taken before showKeyboard is called,
            // because showKeyboard only acts on the view that currently has focus.
            editText.setSelection(editText.getText().length());
            editText.requestFocus();
            showKeyboard(activity);
        }
    }

    public static void setTransitionAnimation(Context context, FragmentTransaction fragmentTransaction, int type) {
        if (context != null && fragmentTransaction != null) {
            if (isAnimationEnabled(context) && !isPowerSaveMode(context)) {
                // Type 1 slides on enter, on exit and in both pop directions. Type 2 fades in on
                // enter and fades out on pop exit, with 0 meaning no animation for the other two.
                // Any other type leaves the transaction unchanged.
                switch (type) {
                    case 1:
                        fragmentTransaction.setCustomAnimations(R.anim.slide_enter, R.anim.slide_exit,
                                R.anim.slide_pop_enter, R.anim.slide_pop_exit);
                        break;
                    case 2:
                        fragmentTransaction.setCustomAnimations(R.anim.fade_in, 0, 0, R.anim.fade_out);
                        break;
                }
            }
        }
    }

    public static void setNavigationBarColor(Activity activity, int color) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // color is a color resource id that is resolved before being set; below API 21 nothing
            // changes.
            activity.getWindow().setNavigationBarColor(activity.getResources().getColor(color));
        }
    }

    public static void setTextOrHide(TextView textView, String text) {
        if (textView != null && text != null) {
            // A null text leaves the view as it is, while an empty text hides it.
            if (text.length() == 0) {
                textView.setVisibility(View.GONE);
            } else {
                // Texts longer than 100 characters may wrap to 20 lines; for example, 101
                // characters gives 20, while exactly 100 gives 1.
                int lines = text.length() > 100 ? 20 : 1;
                textView.setMaxLines(lines);
                textView.setText(text);
                textView.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void showKeyboard(Activity activity) {
        if (activity != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            View currentView = activity.getCurrentFocus();
            if (currentView != null) {
                inputMethodManager.showSoftInput(currentView, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    public static void startActivityWithAnimation(Activity activity, Intent intent,
                                                  int animEnter, int animExit) {
        if (activity != null && intent != null) {
            activity.startActivity(intent,
                    ActivityOptionsCompat.makeCustomAnimation(activity, animEnter,
                            animExit).toBundle());
        }
    }

    public static void startActivityForResultWithAnimation(Activity activity, Intent intent,
                                                           int animEnter, int animExit, int requestCode) {
        if (activity != null && intent != null) {
            activity.startActivityForResult(intent, requestCode,
                    ActivityOptionsCompat.makeCustomAnimation(activity, animEnter,
                            animExit).toBundle());
        }
    }

    public static void setBackgroundTint(View v, int resId) {
        if (v == null) {
            return;
        }
        Drawable drawable = v.getBackground();
        drawable = DrawableCompat.wrap(drawable);
        // mutate gives this drawable its own state, so the tint does not spread to other views
        // sharing the same background resource; resId is a color resource.
        DrawableCompat.setTint(drawable.mutate(), v.getResources().getColor(resId));
        v.setBackground(drawable);
    }
}
