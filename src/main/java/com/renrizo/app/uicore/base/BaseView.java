/*
 * Marker type with no methods that bounds which views a Presenter accepts.
 */
package com.renrizo.app.uicore.base;

public interface BaseView {
}
