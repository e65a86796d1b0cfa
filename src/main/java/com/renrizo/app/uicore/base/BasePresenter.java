/*
 * Keeps the attached view in a protected field that subclasses read, and detachView clears it, so
 * the field is null before attach and after detach.
 */
package com.renrizo.app.uicore.base;

public class BasePresenter<T extends BaseView> implements Presenter<T> {

    protected T view;

    @Override public void attachView(T view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }
}
