/*
 * Base for the sign-up step fragments hosted by SignUpActivity. Each SignUpView callback is
 * forwarded to that activity, or to the presenter it returns from getPresenter, and only while the
 * fragment is attached. The host is cast to SignUpActivity without a type check. onCreateView sets
 * the step's title and shows the toolbar before a subclass builds its own view.
 */
package com.renrizo.app.ui.signup.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.renrizo.app.ui.signup.SignUpActivity;
import com.renrizo.app.ui.signup.terms.SignUpTermsFragment;
import com.renrizo.app.uicore.UiUtils;
import com.renrizo.app.uitopnotification.TopNotificationParams;

public abstract class SignUpFragment extends Fragment implements SignUpView {

    public abstract void setupTitle();

    public abstract String getScreenName();

    /**
     * Calls resetMargins on the host, unlike goBack, which calls applyDefaultMargins.
     */
    public void navigateBack() {
        if (getActivity() != null) {
            ((SignUpActivity) getActivity()).resetMargins();
        }
    }

    public abstract void onStepFinished();

    public abstract void onPageSelected(int position);

    /**
     * Empty by default; subclasses override it to undo step state when the user leaves.
     */
    public void onBackPressed() {

    }

    @Override
    public void goBack() {
        if (getActivity() != null) {
            ((SignUpActivity) getActivity()).applyDefaultMargins();
        }
    }

    /**
     * Moves the cursor past the last character before focusing, so typing continues at the end; a
     * null field or a detached fragment is ignored.
     */
    protected void focusEditText(EditText editText) {
        if (editText != null && getActivity() != null) {
            editText.setSelection(editText.getText().length());
            editText.requestFocus();
            UiUtils.showKeyboard(getActivity());
        }
    }

    protected void setTitle(int titleResourceId) {
        if (getActivity() != null) {
            ((SignUpActivity) getActivity()).getPresenter().setToolbarTitle(titleResourceId);
        }
    }

    /**
     * Forwards to the activity presenter's setToolbarVisible; onCreateView calls it with true for
     * every step.
     */
    @Override
    public void setProgressVisible(boolean visible) {
        if (getActivity() != null) {
            ((SignUpActivity) getActivity()).getPresenter().setToolbarVisible(visible);
        }
    }

    @Override
    public void showError(String errorMessage) {
        if (getActivity() != null) {
            ((SignUpActivity) getActivity()).getPresenter().showMessage(errorMessage);
        }
    }

    @Override
    public void showNotification(TopNotificationParams params) {
        if (getActivity() != null) {
            ((SignUpActivity) getActivity()).getPresenter().showNotification(params);
        }
    }

    @Override
    public void hideKeyboard() {
        UiUtils.hideKeyboard(getActivity());
    }

    @Override
    public void onFinished() {
        if (getActivity() != null) {
            ((SignUpActivity) getActivity()).getPresenter().showError();
        }
    }

    /**
     * Dismisses the activity's top notification, such as the one raised when a confirmation
     * request is sent.
     */
    @Override
    public void hideProgress() {
        if (getActivity() != null) {
            ((SignUpActivity) getActivity()).getPresenter().hideTopNotification();
        }
    }

    /**
     * Pops back to the current step first, then hides the keyboard; both happen only while
     * attached.
     */
    @Override
    public void finishSignUp() {
        if (getActivity() != null) {
            ((SignUpActivity) getActivity()).popToCurrentStep();
            hideKeyboard();
        }
    }

    protected void openTerms(Bundle bundle) {
        if (getActivity() != null) {
            ((SignUpActivity) getActivity()).getPresenter().showFragmentWithState(new SignUpTermsFragment(), bundle);
        }
    }

    /**
     * Subclasses that call super first get their title set before they inflate their own layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setupTitle();
        setProgressVisible(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
