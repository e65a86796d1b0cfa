/*
 * Implemented by the application object so that UtilsComponentLocator can obtain its
 * UtilsComponent.
 */
package com.renrizo.app.core.di;

public interface UtilsComponentProvider {
    UtilsComponent utilsComponent();
}
