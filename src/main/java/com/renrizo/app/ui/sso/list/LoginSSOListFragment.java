/*
 * Shows the SSO entry list and opens the credential screen when the network entry is tapped. A
 * click goes to LoginSSOListPresenter, which calls back openLoginFragment, which asks the host
 * activity to add a LoginSSOLoginFragment. The presenter is injected and attached while the view
 * is created and detached when the view is destroyed.
 */
package com.renrizo.app.ui.sso.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrizo.app.LoginSsoPages;
import com.renrizo.app.app.App;
import com.renrizo.app.binding.LoginSsoListFragmentBinding;
import com.renrizo.app.ride.AppUtils;
import com.renrizo.app.ui.sso.base.LoginSSOFragment;
import com.renrizo.app.ui.sso.login.LoginSSOLoginFragment;

public class LoginSSOListFragment extends LoginSSOFragment implements LoginSSOListView {

    /**
     * Package-private so LoginSSOListFragmentInjector can assign it; it stays null until
     * injectDependencies runs.
     */
    LoginSSOListPresenter presenter;

    private LoginSsoListFragmentBinding binding;

    private void injectDependencies() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    private void onLoginClicked(View view) {
        presenter.onLoginClicked();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching here stops the presenter from calling into a fragment whose views are gone.
        presenter.detachView();
    }

    @Override
    public void openLoginFragment() {
        navigateTo(new LoginSSOLoginFragment());
    }

    // ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    // Lifecycle methods:
    // ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = LoginSsoListFragmentBinding.inflate(LayoutInflater.from(getContext()), container, false);
        binding.networkLinearLayout.setOnClickListener(this :: onLoginClicked);

        AppUtils.validateNames(LoginSsoPages.loginSsoListPage);
        // Runs before the root is returned, so the presenter is attached before any click can
        // reach onLoginClicked.
        injectDependencies();
        return binding.getRoot();
    }
}
