/*
 * Drives a map login panel through three states, START, LOGIN and ERROR, where setState sets the
 * button texts, enabled flags and field styling for each state and then records the state. Focus
 * changes on the email and password fields restyle those fields, and focusing the password field
 * moves the state to LOGIN. After layout, prepareSlideIn measures the inner panel, hides it and
 * builds an animator that grows its height from zero. revealPanel runs that animator when the
 * state becomes LOGIN. Submitted credentials go to the ViewListener while a spinner shows; outside
 * callers end the wait through showError, resetAndFocusEmail or showRentOptions. setAccountManager
 * and setCallback must be called before the methods that read those fields run.
 */
package com.renrizo.app.ui.mainmap.view.login;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.cdphpcycle.R;
import com.renrizo.app.binding.MapLoginBinding;
import com.renrizo.app.data2.SessionManager;
import com.renrizo.app.ui.mainmap.view.AnimatedSlideView;

public class MapLoginView extends AnimatedSlideView implements View.OnFocusChangeListener {
    /**
     * Inflated in setupViews; every other method reads it, so none may run before setupViews.
     */
    private MapLoginBinding binding;

    /**
     * Built in prepareSlideIn and stays null until the first global layout; revealPanel calls it
     * directly, so a LOGIN transition before layout would fail.
     */
    private ValueAnimator panelAnimator;

    /**
     * Height of the inner panel measured at layout; the animator's values are offsets added to it.
     */
    private int panelHeight;

    private SessionManager accountManager;

    /**
     * When true, onGlobalLayout also hides the panel for a logged-out user and moves to LOGIN.
     */
    private boolean restorePending = false;
    private ViewListener listener;
    /**
     * Current LoginState, assigned only as the last step of setState; advanceState and the email
     * focus handler read it.
     */
    private LoginState state;

    public MapLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Hides and stops the spinner; any exception from stop() is printed and swallowed. The
     * spinner's visibility also serves as the "request in progress" flag in submitCredentials.
     */
    private void hideProgress(){
        binding.buttons.loadingIcon.setVisibility(GONE);
        try {
            binding.buttons.loadingIcon.stop();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Must run after measurement, because getHeight() returns 0 before layout, and it reads the
     * height before setting the panel GONE. The animator runs from -panelHeight to 0. The start
     * listener makes the panel visible only when the animation begins, so it stays hidden until
     * then.
     */
    private void prepareSlideIn(){
        panelHeight = binding.panel.getRoot().getHeight();
        binding.panel.getRoot().setVisibility(View.GONE);
        panelAnimator = ValueAnimator.ofFloat(-panelHeight,0);
        panelAnimator.setDuration(getResources().getInteger(R.integer.map_login_panel_animation_duration));
        panelAnimator.addUpdateListener(animation -> onPanelAnimationUpdate(animation));
        panelAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                binding.panel.getRoot().setVisibility(VISIBLE);
            }
        });
    }

    private void onPanelAnimationUpdate(ValueAnimator animation) {
        Float newTranslation = (Float)animation.getAnimatedValue();
        // Adds the animated offset to the measured height, so with a height of 300 the values -300
        // to 0 give heights 0 to 300.
        binding.panel.getRoot().getLayoutParams().height = panelHeight + (int)newTranslation.floatValue();
        // Editing the existing LayoutParams in place does not trigger a new measure, so the layout
        // is requested explicitly.
        binding.panel.getRoot().requestLayout();
    }


    private void onEmailClearClick(View v) {
        clearEmail();
    }

    private void onPasswordClearClick(View v) {
        clearPassword();
    }

    private void onForgotClick(View v) {
        forgotPassword();
    }

    private void onRegisterClick(View v) {
        register();
    }

    private void onPrimaryClick(View v) {
        advanceState();
    }

    /**
     * Submits only when both fields are non-empty and the spinner is not already showing, which
     * blocks a second submit while one is pending. Moving focus to the panel root makes both
     * fields fire lose-focus events, which reset them to normal styling.
     */
    private void submitCredentials(){
        String username = binding.panel.emailEditText.getText().toString();
        String password = binding.panel.passwordEditText.getText().toString();
        if (username.length() > 0 && password.length() > 0 && binding.buttons.loadingIcon.getVisibility() != View.VISIBLE) {
            binding.panel.emailEditText.clearFocus();
            binding.panel.passwordEditText.clearFocus();
            binding.panel.getRoot().requestFocus();
            showProgress();
            listener.onInfoClicked(username, password);
        }
    }

    /**
     * Acts only while the email field has focus; its clear icon is shown only by showEmailFocused.
     */
    private void clearEmail(){
        if (binding.panel.emailEditText.hasFocus()) {
            binding.panel.emailEditText.setText("");
        }
    }

    /**
     * A click in START opens the login form, and a click in LOGIN submits. ERROR has no case, so
     * the click does nothing until focus moves to the password field and sets LOGIN.
     */
    private void advanceState(){
        switch (state) {
            case START:
                setState(LoginState.LOGIN);
                break;
            case LOGIN:
                submitCredentials();
                break;
        }
    }

    private void clearPassword(){
        if (binding.panel.passwordEditText.hasFocus()) {
            binding.panel.passwordEditText.setText("");
        }
    }

    private void register(){
        listener.onClose();
    }

    /**
     * primaryText and primaryEnabled apply to registerButton, secondaryText and secondaryEnabled
     * to loginButton, and secondaryBackground to the button bar. When primaryText is
     * R.string.login_via, registerButton and its divider are hidden.
     */
    private void updateButtons(int primaryText, int secondaryText, int secondaryBackground,
                               boolean primaryVisible, boolean primaryEnabled, boolean secondaryEnabled){
        binding.buttons.registerButton.setVisibility(primaryText == R.string.login_via ? GONE : VISIBLE);
        binding.buttons.dividerFrameLayout.setVisibility(primaryText == R.string.login_via ? GONE : VISIBLE);
        binding.buttons.registerButton.setText(primaryText);
        binding.buttons.loginButton.setText(secondaryText);
        binding.buttons.registerButton.setEnabled(primaryEnabled);
        binding.buttons.loginButton.setEnabled(secondaryEnabled);
        binding.buttons.getRoot().setBackgroundResource(secondaryBackground);
    }

    private void showEmailNormal(){
        updateEmailField(R.drawable.ic_login_mail, R.drawable.edit_text_background_default, false,
                R.color.default_edit_text_text);
    }

    private void showEmailError(){
        updateEmailField(R.drawable.ic_login_mail_error, R.drawable.edit_text_background_error, false,
                R.color.default_error);
    }

    /**
     * Applies one visual state to the email row; textColor is a color resource id resolved here.
     */
    private void updateEmailField(int iconId, int backgroundId, boolean clearVisible, int textColor){
        binding.panel.emailImageView.setImageResource(iconId);
        binding.panel.emailParentLinearLayout.setBackgroundResource(backgroundId);
        binding.panel.emailClearImageView.setVisibility(clearVisible ? VISIBLE : GONE);
        binding.panel.emailEditText.setTextColor(getResources().getColor(textColor));
    }

    private void showEmailFocused(){
        updateEmailField(R.drawable.ic_login_mail_selected, R.drawable.edit_text_background_selected, true,
                R.color.default_edit_text_text);
    }

    /**
     * Appearance 1 shows the forgot button in its normal style.
     */
    private void showPasswordNormal(){
        updatePasswordField(R.drawable.ic_login_lock_default, R.drawable.edit_text_background_default, false, 1,
                R.color.default_hint, R.string.password);
    }

    /**
     * Clears the typed password so the error hint is visible, and shows the forgot button
     * highlighted (appearance 2).
     */
    private void showPasswordError(){
        binding.panel.passwordEditText.setText("");
        updatePasswordField(R.drawable.ic_login_lock_error, R.drawable.edit_text_background_error, false, 2,
                R.color.default_error, R.string.wrong_email_or_password);
    }

    // buttonAppearance: -1 hides the forgot button, 1 shows it normally, 2 shows it highlighted
    private void updatePasswordField(int iconId, int backgroundId, boolean clearVisible, int buttonAppearance,
                                     int hintColor, int hintText){
        binding.panel.passwordImageView.setImageResource(iconId);
        binding.panel.passwordParentLinearLayout.setBackgroundResource(backgroundId);
        binding.panel.passwordClearImageView.setVisibility(clearVisible ? VISIBLE : GONE);
        binding.panel.passwordEditText.setHintTextColor(getResources().getColor(hintColor));
        binding.panel.passwordEditText.setHint(hintText);
        // Any value other than 1, 2 or -1 leaves the forgot button as it is.
        switch (buttonAppearance){
            case 1:
                binding.panel.forgotLayout.getRoot().setVisibility(VISIBLE);
                binding.panel.forgotLayout.getRoot().setBackgroundResource(R.drawable.btn_login_forgot);
                binding.panel.forgotLayout.forgotTextView.setTextColor(getResources().getColorStateList(R.color.btn_login_forgot_text));
                break;
            case 2:
                binding.panel.forgotLayout.getRoot().setVisibility(VISIBLE);
                binding.panel.forgotLayout.getRoot().setBackgroundResource(R.drawable.btn_login_forgot_on);
                binding.panel.forgotLayout.forgotTextView.setTextColor(getResources().getColor(R.color.login_button_forgot_text_on));
                break;
            case -1:
                binding.panel.forgotLayout.getRoot().setVisibility(GONE);
                break;
        }
    }

    /**
     * Appearance -1 hides the forgot button while the password is being typed.
     */
    private void showPasswordFocused(){
        updatePasswordField(R.drawable.ic_login_lock_selected, R.drawable.edit_text_background_selected, true, -1,
                R.color.default_hint, R.string.password);
    }

    /**
     * Shows and starts the spinner; start() failures are printed and ignored, and the spinner
     * stays visible.
     */
    private void showProgress(){
        binding.buttons.loadingIcon.setVisibility(VISIBLE);
        try {
            binding.buttons.loadingIcon.start();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Starts the slide-in only if the panel is GONE and the animator is idle, so repeated LOGIN
     * transitions or an already shown panel do not restart it.
     */
    private void revealPanel(){
        if (binding.panel.getRoot().getVisibility() == GONE){
            if (!panelAnimator.isRunning()){
                panelAnimator.start();
            }
        }
    }

    /**
     * ERROR disables both buttons, stops the spinner and styles both fields as errors. START
     * empties both fields. LOGIN hides registerButton, enables only loginButton and reveals the
     * panel. Setting the same state again re-applies these effects.
     */
    private void setState(LoginState newState){
        switch(newState){
            case ERROR:
                updateButtons(R.string.login_via, R.string.login, R.color.default_error, false, false, false);
                hideProgress();
                showEmailError();
                showPasswordError();
                break;
            case START:
                updateButtons(R.string.register, R.string.login, R.color.map_login_button_background,
                        false, true, true);
                binding.panel.emailEditText.setText("");
                binding.panel.passwordEditText.setText("");
                break;
            case LOGIN:
                updateButtons(R.string.login_via, R.string.login, R.color.map_login_button_background,
                        true, false, true);
                revealPanel();
                break;
        }
        state = newState;
    }

    @Override
    public void showRentOptions() {
        super.showRentOptions();
        hideProgress();
    }

    @Override
    protected void onHidden() {
        setState(LoginState.START);
        showEmailNormal();
        showPasswordNormal();
        binding.panel.emailParentLinearLayout.setAlpha(1f);
        binding.panel.passwordParentLinearLayout.setAlpha(1f);
        binding.panel.emailParentLinearLayout.setTranslationY(0);
        binding.panel.passwordParentLinearLayout.setTranslationY(0);
        binding.panel.passwordParentLinearLayout.setVisibility(VISIBLE);
    }

    public void setAccountManager(SessionManager accountManager) {
        this.accountManager = accountManager;
    }

    /**
     * Checks this view's own visibility, not the inner panel's.
     */
    public boolean isPanelVisible(){
        return getVisibility() == VISIBLE;
    }

    /**
     * Requesting focus fires onFocusChange, which gives the email field its focused styling.
     */
    public void resetAndFocusEmail() {
        hideProgress();
        binding.panel.emailEditText.requestFocus();
    }

    public void showError() {
        setState(LoginState.ERROR);
    }

    /**
     * The forgot button maps to listener.onOpen, and the register button maps to listener.onClose.
     */
    void forgotPassword(){
        listener.onOpen();
    }

    public String getPassword(){
        return binding.panel.passwordEditText.getText().toString();
    }

    /**
     * Needs accountManager set. For a logged-out user it hides the inner panel and calls the
     * superclass show().
     */
    public void hidePanelIfNotLoggedIn() {
        if (!accountManager.isLoggedIn()) {
            binding.panel.getRoot().setVisibility(GONE);
            show();
        }
    }

    /**
     * Makes the panel visible right away, so the following setState(LOGIN) finds it visible and
     * revealPanel does not animate.
     */
    public void showPanelIfNotLoggedIn(){
        if (!accountManager.isLoggedIn()){
            binding.panel.getRoot().setVisibility(VISIBLE);
            setVisibility(VISIBLE);
            setState(LoginState.LOGIN);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v == binding.panel.emailEditText) {
            if (hasFocus) {
                setState(state);
                showEmailFocused();
                showPasswordNormal();
            } else {
                showEmailNormal();
            }
        }
        if (v == binding.panel.passwordEditText) {
            if (hasFocus) {
                setState(LoginState.LOGIN);
                showPasswordFocused();
                showEmailNormal();
            } else {
                showPasswordNormal();
            }
        }
    }

    /**
     * super.onGlobalLayout removes this listener, so the panel is measured, set GONE and given its
     * animator once for each registration.
     */
    @Override
    public void onGlobalLayout() {
        super.onGlobalLayout();
        prepareSlideIn();
        // Runs after prepareSlideIn has set the panel GONE, so the LOGIN transition animates the
        // panel in.
        if (restorePending){
            hidePanelIfNotLoggedIn();
            setState(LoginState.LOGIN);
        }
    }

    public void setCallback(ViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void setupViews() {
        binding = MapLoginBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.panel.emailClearImageView.setOnClickListener(view -> onEmailClearClick(view));
        binding.panel.passwordClearImageView.setOnClickListener(view -> onPasswordClearClick(view));
        binding.panel.forgotLayout.getRoot().setOnClickListener(view -> onForgotClick(view));
        binding.buttons.registerButton.setOnClickListener(view -> onRegisterClick(view));
        binding.buttons.loginButton.setOnClickListener(view -> onPrimaryClick(view));
        binding.panel.emailEditText.setOnFocusChangeListener(this);
        binding.panel.passwordEditText.setOnFocusChangeListener(this);
        getViewTreeObserver().addOnGlobalLayoutListener(this);
        setState(LoginState.START);
    }

    /**
     * START shows the register and login buttons, LOGIN shows the form, and ERROR follows a failed
     * login.
     */
    private enum LoginState{
        START,
        LOGIN,
        ERROR
    }
}
