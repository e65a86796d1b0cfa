/*
 * Binds BasePresenter to SignUpSuccessView and adds no members of its own.
 */
package com.renrizo.app.ui.signup.success;

import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;

public abstract class SignUpSuccessPresenterBase extends BasePresenter<SignUpSuccessView> {

}
