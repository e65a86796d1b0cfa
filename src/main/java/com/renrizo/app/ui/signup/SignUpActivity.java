/*
 * Hosts a multi-step sign-up flow as a stack of SignUpFragment screens in one content frame,
 * acting as the SignUpView for an injected presenter. onCreate binds the layout, wires the back
 * icon, injects and attaches the presenter, styles the toolbar and hooks the notification callback
 * and back-stack listener. Only then does it pass the intent extras to the presenter, which
 * chooses the first screen. Each replace or add pushes a back-stack entry tagged with the
 * fragment's screen name, and tag lookups rely on that. Back presses go to the current fragment
 * first, the last entry finishes the activity, and finish cancels the presenter's sign-up state.
 */
package com.renrizo.app.ui.signup;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cdphpcycle.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.renrizo.app.app.App;
import com.renrizo.app.binding.TopNotificationLayoutBinding;
import com.renrizo.app.ui.signup.base.SignUpFragment;
import com.renrizo.app.ui.signup.payment.redirect.SignUpPaymentRedirectFragment;
import com.renrizo.app.uicore.UiUtils;
import com.renrizo.app.uicore.base.LocalizedActivity;
import com.renrizo.app.uitopnotification.TopNotification;
import com.renrizo.app.uitopnotification.TopNotificationParams;

public class SignUpActivity extends LocalizedActivity implements SignUpView, TopNotification.Callback {
    /**
     * Runs after every back-stack change, including pops, so the toolbar title follows whichever
     * sign-up step is now on top.
     */
    FragmentManager.OnBackStackChangedListener backStackListener = (() -> {
        notifyFragmentBackStackChanged();
    });
    private TopNotificationLayoutBinding binding;
    /**
     * Package-private so SignUpActivityInjector can assign it. It must be set before
     * initDependencies attaches the view.
     */
    SignUpPresenterImpl presenter;

    public SignUpActivity() {
    }

    /**
     * Returns null when the frame is empty or holds a fragment of another type, so every caller
     * null-checks.
     */
    private SignUpFragment getCurrentSignUpFragment() {
        Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.content_frame_layout);
        return (SignUpFragment) (fragment instanceof SignUpFragment ? fragment : null);
    }

    private void initDependencies() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    private void readIntentExtras() {
        this.presenter.startSignUp(this.getIntent().getExtras());
    }

    private void applyToolbarStyle() {
        // getDimension already returns pixels, so the size is not scaled a second time.
        this.binding.toolbarBack.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimension(R.dimen.sign_up_toolbar_label));
        this.binding.getRoot().setBackgroundColor(this.getResources().getColor(R.color.toolbar_sign_up_status_bar));
        this.binding.toolbarBack.toolbar.setBackgroundColor(this.getResources().getColor(R.color.toolbar_sign_up_background));
        this.binding.toolbarBack.label.setTextColor(this.getResources().getColor(R.color.toolbar_sign_up_label));
    }

    private boolean isPaymentRedirect() {
        return this.getCurrentSignUpFragment() instanceof SignUpPaymentRedirectFragment;
    }

    private void notifyFragmentBackStackChanged() {
        Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.content_frame_layout);
        if (fragment instanceof SignUpFragment) {
            ((SignUpFragment) fragment).setupTitle();
        }

    }

    private void onBackClicked(View v) {
        this.onBackPressed();
    }

    private void dispatchBackToFragment() {
        SignUpFragment signUpFragment = this.getCurrentSignUpFragment();
        if (signUpFragment != null) {
            signUpFragment.onBackPressed();
        }

    }

    /**
     * Slide in from the right and out to the left going forward, with the reverse pair on pop. The
     * screen name serves as both tag and back-stack name, so findFragmentByTag can find the step
     * later.
     */
    @Override
    public void replaceFragmentAnimated(SignUpFragment fragment) {
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.animator.fragment_slide_in_from_right, R.animator.fragment_slide_out_to_left, R.animator.fragment_slide_in_from_left, R.animator.fragment_slide_out_to_right);
        transaction.replace(R.id.content_frame_layout, fragment, fragment.getScreenName());
        transaction.addToBackStack(fragment.getScreenName());
        transaction.commit();
    }

    @Override
    public void showSnackbar(String message, int duration) {
        Snackbar.make(this.binding.contentLayout, message, duration).show();
    }

    /**
     * getDimension gives a float in pixels that is truncated to int. Only the left and right
     * margins are set; top and bottom are forced to zero.
     */
    public void applyDefaultMargins() {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)this.binding.contentLayout.getLayoutParams();
        int defaultPadding = (int)this.getResources().getDimension(R.dimen.default_padding);
        marginLayoutParams.setMargins(defaultPadding, 0, defaultPadding, 0);
    }

    @Override
    public void showTopNotificationView(TopNotificationParams params) {
        this.binding.topNotification.show(params);
    }

    @Override
    public void close() {
        this.finish();
    }

    /**
     * Any failure, including a missing Summary fragment, is recorded to Crashlytics instead of
     * thrown. For example, with four entries and Summary second from the bottom, two pops bring it
     * back and goBackToSummary is then called. If it never resurfaces, every counted entry is
     * popped without notifying the presenter.
     */
    public void popBackStackToSummary() {
        try {

            FragmentManager manager = this.getSupportFragmentManager();
            Fragment summaryFragment = manager.findFragmentByTag("Summary");
            if (summaryFragment == null) {
                throw new NullPointerException("SignUpSummaryFragment wasn't found");
            }

            // Pop entries until the summary screen is on top again
            int backStackCount = manager.getBackStackEntryCount();
            // The bound is taken before popping, so the loop never runs more times than the stack
            // had entries.
            for(int i = 0; i < backStackCount; ++i) {
                manager.popBackStackImmediate();
                Fragment currentFragment = manager.findFragmentById(R.id.content_frame_layout);
                if (currentFragment == summaryFragment) {
                    this.presenter.goBackToSummary();
                    break;
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    public SignUpPresenterContract getPresenter() {
        return this.presenter;
    }

    public void navigateToAdditionalInfo() {
        // A navigation failure is recorded and not propagated, so the current screen stays as it
        // is.
        try {
            this.presenter.showInvalidAdditionalInfo();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * Undoes applyDefaultMargins by zeroing all four margins.
     */
    public void resetMargins() {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)this.binding.contentLayout.getLayoutParams();
        marginLayoutParams.setMargins(0, 0, 0, 0);
    }

    @Override
    public void addFragmentAnimated(SignUpFragment fragment) {
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.animator.fragment_slide_in_from_right, R.animator.fragment_slide_out_to_left, R.animator.fragment_slide_in_from_left, R.animator.fragment_slide_out_to_right);
        // Unlike the replace variants, add keeps the previous step's fragment in the container
        // under the new one.
        transaction.add(R.id.content_frame_layout, fragment, fragment.getScreenName());
        transaction.addToBackStack(fragment.getScreenName());
        transaction.commit();
    }

    @Override
    public void replaceFragment(SignUpFragment fragment) {
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_frame_layout, fragment, fragment.getScreenName());
        transaction.addToBackStack(fragment.getScreenName());
        transaction.commit();
    }

    @Override
    public void setToolbarTitle(int resId) {
        this.binding.toolbarBack.label.setText(resId);
    }

    @Override
    public void finish() {
        super.finish();
        this.overridePendingTransition(0, R.anim.activity_slide_out_to_bottom);
        this.presenter.cancelSignUp();
    }

    @Override
    public void goBack() {
        this.onBackPressed();
    }

    @Override
    public AssetManager getAssets() {
        return this.getResources().getAssets();
    }

    @Override
    public void showSnackbarRes(int messageResId, int duration) {
        this.showSnackbar(this.getResources().getString(messageResId), duration);
    }

    @Override
    public void onDismiss() {
        // Dismissing the top notification tells the current step it has finished; nothing happens
        // if no sign-up fragment is shown.
        SignUpFragment signUpFragment = this.getCurrentSignUpFragment();
        if (signUpFragment != null) {
            signUpFragment.onStepFinished();
        }

    }

    @Override
    public void hideTopNotification() {
        this.binding.topNotification.hide();
    }

    @Override
    public void onAction(int actionId, int requestCode) {
        // The notification's action id is passed to the current step's onPageSelected, and
        // requestCode is not used.
        SignUpFragment signUpFragment = this.getCurrentSignUpFragment();
        if (signUpFragment != null) {
            signUpFragment.onPageSelected(actionId);
        }

    }

    @Override
    public void onBackPressed() {
        UiUtils.hideKeyboard(this);
        this.binding.topNotification.hide();
        this.dispatchBackToFragment();
        if (this.getSupportFragmentManager().getBackStackEntryCount() == 1) {
            this.finish();
        } else if (!this.isPaymentRedirect()) {
            super.onBackPressed();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding must exist before the listeners are wired. The presenter must be injected
        // and attached before readIntentExtras, because startSignUp drives the view immediately.
        super.onCreate(savedInstanceState);
        this.binding = (TopNotificationLayoutBinding)DataBindingUtil.setContentView(this, R.layout.sign_up_activity);
        this.binding.toolbarBack.icon.setOnClickListener((it) -> {
            this.onBackClicked(it);
        });
        this.initDependencies();
        this.applyToolbarStyle();
        this.binding.topNotification.setCallback(this);
        this.getSupportFragmentManager().addOnBackStackChangedListener(this.backStackListener);
        this.readIntentExtras();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching lets the presenter drop its reference to the destroyed activity.
        this.presenter.detachView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The notification is attached only between onStart and onStop, matching when the activity
        // is visible.
        this.binding.topNotification.onAttach();
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.binding.topNotification.onDetach();
    }

    public void popToCurrentStep() {
        // Asks the navigator to rewind to the step currently on screen by its screen name. It does
        // nothing when no sign-up fragment is showing.
        SignUpFragment signUpFragment = this.getCurrentSignUpFragment();
        if (signUpFragment != null) {
            this.presenter.popToFragment(signUpFragment.getScreenName());
        }

    }

    @Override
    public void setToolbarVisible(boolean visible) {
        // GONE also removes the icon's space from the toolbar layout.
        this.binding.toolbarBack.icon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
