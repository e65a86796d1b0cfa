/*
 * Implements the shared SSO view calls for fragments hosted in LoginSSOActivity. Each call first
 * checks that the fragment still has an activity, so calls that arrive after detachment do
 * nothing. Subclasses override onViewShown and inherit navigation and result delivery.
 */
package com.renrizo.app.ui.sso.base;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.renrizo.app.model.data.rentalsummary.CurrentRentals;
import com.renrizo.app.ui.sso.LoginSSOActivity;
import com.renrizo.app.uitopnotification.TopNotificationParams;

/*
    Base fragment of the SSO login screens.
    The view calls are forwarded to the hosting LoginSSOActivity.
 */
public class LoginSSOFragment extends Fragment implements LoginSSOBaseView {

    /**
     * Does nothing here; the login fragment overrides it to react when it is shown again.
     */
    public void onViewShown() {

    }

    @Override
    public void showTopNotification(TopNotificationParams params) {
        // The cast requires the host to be LoginSSOActivity; any other host would throw
        // ClassCastException.
        if (getActivity() != null) ((LoginSSOActivity) getActivity()).getPresenter().showTopNotification(params);
    }

    @Override
    public void hideProgress() {
        // Progress is shown as the top notification, so hiding progress hides that notification.
        if (getActivity() != null) ((LoginSSOActivity) getActivity()).getPresenter().hideTopNotification();
    }

    @Override
    public void goBack() {
        if (getActivity() != null) getActivity().onBackPressed();
    }

    public void refreshLoginState() {
        if (getActivity() != null) ((LoginSSOActivity) getActivity()).getPresenter().closeScreen();
    }

    @Override
    public void showError(String message) {
        if (getActivity() != null)((LoginSSOActivity) getActivity()).getPresenter().showSnackbar(message);
    }

    @Override
    public void returnRentals(CurrentRentals currentRentals) {
        if (getActivity() != null) {
            Intent intent = new Intent();
            // Puts the rentals under the key CurrentRentals and, through the presenter, finishes
            // the host with result code 401.
            intent.putExtra("CurrentRentals", currentRentals);
            ((LoginSSOActivity) getActivity()).getPresenter().finishWithResult(401, intent);
        }
    }

    @Override
    public void navigateTo(LoginSSOFragment fragment) {
        if (getActivity() != null) ((LoginSSOActivity) getActivity()).addFragment(fragment);
    }
}
