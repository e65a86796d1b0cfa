/*
 * Supplies the details navigator as the graph's Navigator implementation; each call returns a new
 * instance.
 */
package com.renrizo.app.uinavigation;

import com.renrizo.app.uinavigation.legal.DetailsNavigator;
import com.renrizo.app.uinavigation.legal.Navigator;

public final class NavigationModule {

    public final Navigator provideNavigator() {
        return new DetailsNavigator();
    }
}
