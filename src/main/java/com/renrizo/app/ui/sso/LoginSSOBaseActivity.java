/*
 * Hosts the SSO login flow. onCreate inflates the layout, injects and attaches the presenter,
 * styles the toolbar and lets the subclass add content. It then registers a back-stack listener
 * and calls presenter.start, which closes the screen or shows the first fragment. Fragments stack
 * in content_frame_layout with back-stack entries. When the container empties the activity
 * finishes, and a fragment that comes to the top gets onViewShown. Every close path goes through
 * the overridden finish, so it always slides out to the bottom.
 */
package com.renrizo.app.ui.sso;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cdphpcycle.R;
import com.google.android.material.snackbar.Snackbar;
import com.renrizo.app.app.App;
import com.renrizo.app.binding.ContentBaseBinding;
import com.renrizo.app.ui.sso.base.LoginSSOFragment;
import com.renrizo.app.uicore.UiUtils;
import com.renrizo.app.uicore.base.LocalizedActivity;
import com.renrizo.app.uitopnotification.TopNotificationParams;

public abstract class LoginSSOBaseActivity extends LocalizedActivity implements LoginSSOView {
    protected ContentBaseBinding binding;
    LoginSSOPresenter presenter;
    FragmentManager.OnBackStackChangedListener fragmentListener = this::onBackStackChanged;

    private void initDependencies() {
        // The cast ties injection to LoginSSOActivity. Another subclass would throw
        // ClassCastException here. presenter stays null until injection fills it, so attachView
        // must come after.
        App.getAppComponent().inject((LoginSSOActivity) this);
        presenter.attachView(this);
    }

    private void setupToolbar() {
        binding.toolbarBack.label.setText(R.string.login_via);
        binding.getRoot().setBackgroundColor(getResources().getColor(R.color.toolbar_sign_up_status_bar));
        binding.toolbarBack.toolbar.setBackgroundColor(getResources().getColor(R.color.toolbar_sign_up_background));
        binding.toolbarBack.label.setTextColor(getResources().getColor(R.color.toolbar_sign_up_label));
    }

    private void onBackStackChanged() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame_layout);
        // Pressing back on the only fragment pops its entry and leaves the container empty, so the
        // screen closes.
        if (fragment == null)
            finish();
        if (fragment instanceof LoginSSOFragment)
            ((LoginSSOFragment) fragment).onViewShown();
    }

    private void onNavigateBack(View view) {
        onBackPressed();
    }

    protected abstract void setupContent();

    @Override
    public void replaceFragment(LoginSSOFragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Fragments are tagged by class name, so they can be looked up by tag.
        ft.replace(R.id.content_frame_layout, fragment, fragment.getClass().getName());
        // Each entry goes on the back stack, so back undoes it.
        ft.addToBackStack(null);
        ft.commit();
    }

    @Override
    public void showSnackbar(String message, int duration) {
        Snackbar.make(binding.contentFrameLayout, message, duration).show();
    }

    public LoginSSOPresenterContract getPresenter() {
        return presenter;
    }

    @Override
    public void showTopNotification(TopNotificationParams params) {
        binding.topNotification.show(params);
    }

    @Override
    public void finish() {
        super.finish();
        // No enter animation; the exit slides down. closeScreen and finishWithResult get this too,
        // as both call finish.
        overridePendingTransition(0, R.anim.activity_slide_out_to_bottom);
    }


    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void hideTopNotification() {
        binding.topNotification.hide();
    }

    @Override
    public void onBackPressed() {
        // super pops a fragment or finishes first; the notification and keyboard are hidden
        // afterwards.
        super.onBackPressed();
        binding.topNotification.hide();
        UiUtils.hideKeyboard(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.login_sso_activity);
        binding.toolbarBack.icon.setOnClickListener(this::onNavigateBack);
        initDependencies();
        setupToolbar();
        setupContent();
        // Registered before presenter.start, so the change from the first fragment is also seen.
        getSupportFragmentManager().addOnBackStackChangedListener(fragmentListener);
        // Needs the view attached in initDependencies, since start calls back into it.
        presenter.start(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The top notification is attached and detached in step with onStart and onStop.
        binding.topNotification.onAttach();
    }

    @Override
    protected void onStop() {
        super.onStop();
        binding.topNotification.onDetach();
    }

    @Override
    public void finishWithResult(int resultCode, Intent data) {
        // The result is set before finish so the caller receives it.
        setResult(resultCode, data);
        finish();
    }

    public void addFragment(LoginSSOFragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Only addFragment sets slide animations; replaceFragment uses none.
        ft.setCustomAnimations(R.animator.fragment_slide_in_from_right, R.animator.fragment_slide_out_to_left,
                R.animator.fragment_slide_in_from_left, R.animator.fragment_slide_out_to_right);
        ft.add(R.id.content_frame_layout, fragment, fragment.getClass().getName());
        ft.addToBackStack(null);
        ft.commit();
    }
}
