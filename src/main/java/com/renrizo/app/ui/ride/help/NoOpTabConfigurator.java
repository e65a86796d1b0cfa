/*
 * Tab setup callback for TabLayoutMediator that only rejects a null tab and sets no text or icon
 * on any tab of the help pager.
 */
package com.renrizo.app.ui.ride.help;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.jvm.internal.Intrinsics;

final class NoOpTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {

        public static final NoOpTabConfigurator instance = new NoOpTabConfigurator();

        @Override
        public final void onConfigureTab(TabLayout.Tab tab, int position) {
            Intrinsics.checkNotNullParameter(tab, "<anonymous parameter 0>");
        }
    }
