/*
 * Base for profile screens that implements ProfileView by handing each call to the hosting
 * ProfileBaseActivity, which owns the toolbar, snackbars, notification and fragment container.
 * Most calls are dropped silently when getActivity returns null because the fragment is detached.
 * The host must be a ProfileBaseActivity, otherwise the casts throw ClassCastException. The
 * activity calls back into onNotificationAction and onBackPressed, which subclasses override.
 */
package com.renrizo.app.ui.profile;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.renrizo.app.uicore.UiUtils;
import com.renrizo.app.uitopnotification.TopNotificationParams;

import java.util.LinkedHashMap;

public abstract class ProfileBaseFragment extends Fragment implements ProfileView {

    @Override
    public void setToolbarTitle(int resId) {
        if (getActivity() != null) {
            ((ProfileBaseActivity) getActivity()).setToolbarTitle(resId);
        }
    }

    @Override
    public void showSnackbar(int resId) {
        if (getActivity() != null) {
            ((ProfileBaseActivity) getActivity()).showSnackbar(resId);
        }
    }

    /**
     * Empty hook that the activity calls with the action code of a tapped top notification; the
     * parameter receives that action code, not a string resource.
     */
    public void onNotificationAction(int stringResId) {
    }

    @Override
    public void showSnackbar(String message) {
        if (getActivity() != null) {
            ((ProfileBaseActivity) getActivity()).showSnackbar(message);
        }
    }

    /**
     * Goes through the activity's onBackPressed, so this fragment's onBackPressed hook runs, and
     * the activity finishes when only the initial screen is left.
     */
    @Override
    public void navigateBack() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    /**
     * Pushes with no shared elements and adds to the back stack, so back returns to the current
     * screen.
     */
    public void pushFragment(ProfileBaseFragment fragment) {
        pushFragmentWithOptions(fragment, null, true);
    }

    public void pushFragmentWithSharedViews(ProfileBaseFragment fragment, LinkedHashMap<String, View> sharedViews) {
        pushFragmentWithOptions(fragment, sharedViews, true);
    }

    /**
     * Passing false for addToBackStack replaces the current screen, so a later back press skips
     * it.
     */
    public void pushFragmentWithOptions(ProfileBaseFragment fragment, LinkedHashMap<String, View> sharedViews,
                                        boolean addToBackStack) {
        if (getActivity() == null) {
            return;
        }
        ((ProfileBaseActivity) getActivity()).showFragment(fragment, sharedViews, addToBackStack);
    }

    public void pushFragmentWithBackStack(ProfileBaseFragment fragment, boolean addToBackStack) {
        pushFragmentWithOptions(fragment, null, addToBackStack);
    }

    @Override
    public void showTopNotification(TopNotificationParams params) {
        if (getActivity() != null) {
            ((ProfileBaseActivity) getActivity()).addTopNotification(params);
        }
    }

    public void showActionSnackbar(String message, int colorRes, int text, View.OnClickListener listener) {
        if (getActivity() != null) {
            ((ProfileBaseActivity) getActivity()).showSnackbarWithAction(message, colorRes, text, listener);
        }
    }

    @Override
    public void hideTopNotification() {
        if (getActivity() != null) {
            ((ProfileBaseActivity) getActivity()).hideTopNotification();
        }
    }

    @Override
    public void hideKeyboard() {
        UiUtils.hideKeyboard(getActivity());
    }

    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void setToolbarText(String text) {
        if (getActivity() != null) {
            ((ProfileBaseActivity) getActivity()).setToolbarText(text);
        }
    }

    /**
     * Hands RESULT_OK and the resource id under the MessageResId extra back to the activity that
     * started this one.
     */
    @Override
    public void finishWithMessage(int resId) {
        if (getActivity() != null) {
            Intent intent = new Intent();
            intent.putExtra("MessageResId", resId);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    /**
     * Empty hook the activity calls on every back press before it pops or finishes.
     */
    public void onBackPressed() {
    }
}
