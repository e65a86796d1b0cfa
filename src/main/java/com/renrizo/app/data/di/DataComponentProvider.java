/*
 * Lets a Context hand out the DataComponent; DataComponents.fromContext looks for it.
 */
package com.renrizo.app.data.di;

public interface DataComponentProvider {

  DataComponent dataComponent();
}
