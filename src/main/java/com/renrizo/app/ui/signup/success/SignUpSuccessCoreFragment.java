/*
 * Holds the injected success presenter for SignUpSuccessFragment and ties its attach and detach to
 * the view lifecycle.
 */
package com.renrizo.app.ui.signup.success;

import com.renrizo.app.app.App;
import com.renrizo.app.ui.signup.base.SignUpFragment;

public abstract class SignUpSuccessCoreFragment extends SignUpFragment implements SignUpSuccessView {

    SignUpSuccessPresenter presenter;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    protected void injectDependencies(){
        // The cast throws ClassCastException for any other subclass.
        App.getAppComponent().inject((SignUpSuccessFragment)this);
        presenter.attachView(this);
    }
}
