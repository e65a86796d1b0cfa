/*
 * Stateless tab strategy shared through INSTANCE. TabLayoutMediator calls onConfigureTab once per
 * page position, and this leaves each tab with its default look, so the tabs act only as page
 * indicators.
 */
package com.renrizo.app.uiwalkthrough;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {

    public static final TabConfigurator INSTANCE = new TabConfigurator();

    @Override
    public final void onConfigureTab(
            @NonNull final TabLayout.Tab tab,
            final int position)
    {
        // Tabs need no configuration.
    }

}
