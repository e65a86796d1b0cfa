/*
 * Static setters that write a HelpPageFragment's view model factory, PermissionHelper and
 * PreferencesStore fields directly, so they must run before the fragment first reads those fields.
 */
package com.renrizo.app.ui.support.help.page;

import com.renrizo.app.data2.PreferencesStore;
import com.renrizo.app.ride.PermissionHelper;

public final class HelpPageFragmentInjector {

    public static void injectViewModelFactory(final HelpPageFragment target, final HelpPageViewModelFactory viewModelFactory) {
        target.viewModelFactory = viewModelFactory;
    }

    public static void injectNavigation(final HelpPageFragment target, final PermissionHelper permissionHelper) {
        target.permissionHelper = permissionHelper;
    }

    public static void injectAnalytics(final HelpPageFragment target, final PreferencesStore preferencesStore) {
        target.dataPreferences = preferencesStore;
    }
}
