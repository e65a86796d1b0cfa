/*
 * Contract for presenters that take a view bounded by BaseView.
 */
package com.renrizo.app.uicore.base;

public interface Presenter<T extends BaseView> {

    void attachView(T view);
}
