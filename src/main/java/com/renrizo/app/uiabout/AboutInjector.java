/*
 * Contract for giving an about fragment its presenter.
 */
package com.renrizo.app.uiabout;

public interface AboutInjector {

    void inject(AboutFragment fragment);
}
