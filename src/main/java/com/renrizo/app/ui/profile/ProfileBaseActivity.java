/*
 * Hosts a stack of profile fragments in one content frame beneath a styled toolbar, a top
 * notification view and snackbars. Fragments reach the toolbar, notification and snackbar helpers
 * through the public methods here, and move between screens through showFragment. onCreate must
 * run first because it inflates the binding that every other method dereferences. Back presses and
 * notification actions go first to the ProfileBaseFragment currently filling the frame, and only
 * then does the activity act itself.
 */
package com.renrizo.app.ui.profile;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.cdphpcycle.R;
import com.google.android.material.snackbar.Snackbar;
import com.renrizo.app.app.App;
import com.renrizo.app.binding.TopNotificationBinding;
import com.renrizo.app.uicore.UiUtils;
import com.renrizo.app.uicore.base.LocalizedActivity;
import com.renrizo.app.uitopnotification.TopNotification;
import com.renrizo.app.uitopnotification.TopNotificationParams;

import androidx.transition.Fade;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ProfileBaseActivity extends LocalizedActivity {

    /**
     * Set in onCreate by inflating the profile layout and null until then, so none of the view
     * helpers may be called earlier.
     */
    protected TopNotificationBinding binding;

    /**
     * Returns null both when the frame is empty and when it holds a fragment of another type, so
     * every caller null-checks the result.
     */
    private ProfileBaseFragment findProfileFragment() {
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.content_frame_layout);
        if (f instanceof ProfileBaseFragment) {
            return  (ProfileBaseFragment) f;
        }
        return null;
    }

    private void registerEventBus() {
        App.getAppComponent().inject(this);
    }

    /**
     * Forwards the tapped action code to the current profile fragment; the string resource id is
     * not passed on.
     */
    private TopNotification.Callback topNotificationListener = new TopNotification.Callback() {
        @Override
        public void onAction(int action, int stringResId) {
            ProfileBaseFragment fragment = findProfileFragment();
            if (fragment != null) {
                fragment.onNotificationAction(action);
            }
        }

        @Override
        public void onDismiss() {

        }
    };

    private void applyToolbarStyle() {
        binding.getRoot().setBackgroundColor(getResources().getColor(R.color.toolbar_profile_status_bar));
        binding.contentHolder.toolbar.setBackgroundColor(getResources().getColor(R.color.toolbar_profile_background));
        binding.contentHolder.label.setTextColor(getResources().getColor(R.color.toolbar_profile_label));
        binding.contentHolder.icon.setImageResource(R.drawable.toolbar_profile_back_icon);
    }

    private void onBackButtonClicked(View view) {
        onBackPressed();
    }

    public void addTopNotification(TopNotificationParams params) {
        binding.notification.show(params);
    }

    public void setToolbarTitle(int resId) {
        binding.contentHolder.label.setText(resId);
    }

    public void showSnackbar(int resId) {
        Snackbar.make(binding.getRoot(), resId, Snackbar.LENGTH_LONG).show();
    }

    public void setToolbarText(String text) {
        binding.contentHolder.label.setText(text);
    }

    public void showSnackbar(String message) {
        Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Replaces whatever fills the content frame. On API 21 and above it fades the fragment in and
     * out, and when sharedViews is non-null it pairs each view (the value) with its transition
     * name (the key) so ProfileTransitionSet animates them. Below API 21 it uses
     * UiUtils.setTransitionAnimation instead. The back stack entry is named after the fragment
     * class, so two pushes of the same class get equal names.
     */
    public void showFragment(ProfileBaseFragment fragment, LinkedHashMap<String, View> sharedViews, boolean addToBackStack) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Fade fadeTransition = new Fade();
            fragment.setEnterTransition(fadeTransition);
            fragment.setReturnTransition(fadeTransition);
            if (sharedViews != null) {
                ProfileTransitionSet transitionSet = new ProfileTransitionSet();
                fragment.setSharedElementEnterTransition(transitionSet);
                fragment.setSharedElementReturnTransition(transitionSet);
                for (Map.Entry<String, View> entry : sharedViews.entrySet()) {
                    fragmentTransaction.addSharedElement(entry.getValue(), entry.getKey());
                }
            }
        } else {
            UiUtils.setTransitionAnimation(this, fragmentTransaction, 1);
        }

        fragmentTransaction.replace(R.id.content_frame_layout, fragment);
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(fragment.getClass().getName());
        }
        fragmentTransaction.commit();
    }

    /**
     * Returns early when the frame already holds a fragment, for instance one the fragment manager
     * restored after the activity was recreated, so that screen is kept. The initial fragment is
     * also put on the back stack.
     */
    protected void addInitialFragment(ProfileBaseFragment initial) {
        if (getSupportFragmentManager().findFragmentById(R.id.content_frame_layout) != null) {
            return;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_frame_layout, initial);
        fragmentTransaction.addToBackStack(initial.getClass().getName());
        fragmentTransaction.commit();
    }

    public void showSnackbarWithAction(String message, int colorRes, int text, View.OnClickListener listener) {
        Snackbar snackBar = Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_LONG);
        snackBar.setAction(text, listener);
        snackBar.setActionTextColor(getResources().getColor(colorRes));
        snackBar.show();
    }

    /**
     * Plays the slide-out-to-right animation with no enter animation on every finish, including
     * finishes started from fragments.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.activity_slide_out_to_right);
    }

    public void hideTopNotification() {
        binding.notification.hide();
    }

    /**
     * Hides the notification and keyboard, then lets the current fragment react before the back
     * stack is touched; the fragment's hook cannot cancel the navigation.
     */
    @Override
    public void onBackPressed() {
        binding.notification.hide();

        UiUtils.hideKeyboard(this);
        ProfileBaseFragment fragment = findProfileFragment();
        if (fragment != null) {
            fragment.onBackPressed();
        }

        // With only the initial fragment on the stack, popping would leave an empty frame, so the
        // activity closes instead. For example, the initial screen plus one pushed screen gives a
        // count of 2, and back pops to the initial screen.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before every other step here, since they all read binding.
        binding = DataBindingUtil.setContentView(this, R.layout.profile_activity);

        binding.contentHolder.icon.setOnClickListener(view -> onBackButtonClicked(view));

        applyToolbarStyle();
        binding.notification.setCallback(topNotificationListener);
        registerEventBus();
    }

    /**
     * Paired with onStop so the notification view is attached only while the activity is started.
     */
    @Override
    protected void onStart() {
        super.onStart();
        binding.notification.onAttach();
    }

    @Override
    protected void onStop() {
        super.onStop();
        binding.notification.onDetach();
    }
}
