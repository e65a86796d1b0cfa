/*
 * Shared help screen that shows contact help pages in a swipeable pager with tabs. onCreate
 * inflates the layout through data binding, styles the toolbar and bars, and wires the pager to
 * its tabs. It then reads the network from the intent and binds whatever model the subclass builds
 * from the network's details.
 */
package com.renrizo.app.ui.ride.help;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.cdphpcycle.R;
import com.google.android.material.tabs.TabLayoutMediator;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.model.network.NetworkDetails;
import com.renrizo.app.binding.RideHelpActivityBinding;
import com.renrizo.app.ui.ride.model.RideHelpNetwork;
import com.renrizo.app.uicore.UiUtils;
import com.renrizo.app.uicore.base.LocalizedActivity;
import com.renrizo.app.uicore.binding.ToolbarTextBaseBinding;

import kotlin.jvm.internal.Intrinsics;

public abstract class RideHelpBaseActivity extends LocalizedActivity {

    /**
     * Called once from onCreate; the argument is null when the intent has no Network extra, so
     * implementations must accept null.
     */
    public abstract RideHelpNetwork createHelpData(final NetworkDetails network);

    private void setupToolbar(final ToolbarTextBaseBinding binding) {
        binding.toolbar.setBackgroundColor(getResources().getColor(R.color.toolbar_ride_help_background));
        binding.label.setTextColor(getResources().getColor(R.color.toolbar_ride_help_label));
        binding.label.setText(R.string.need_help_contact_us);
        // The toolbar icon acts as back and closes this screen.
        binding.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final RideHelpActivityBinding binding = (RideHelpActivityBinding) DataBindingUtil.setContentView(this, R.layout.ride_help_activity);
        ToolbarTextBaseBinding toolbar = binding.overlay;
        Intrinsics.checkNotNullExpressionValue(toolbar, "binding.toolbar");
        setupToolbar(toolbar);
        binding.container.setBackgroundColor(getResources().getColor(R.color.toolbar_ride_help_status_bar));
        final ViewPager2 pager = binding.detailsViewPager;
        Intrinsics.checkNotNullExpressionValue(pager, "binding.detailsViewPager");
        RideHelpPagerAdapter adapter = new RideHelpPagerAdapter();
        pager.setAdapter(adapter);
        // Must follow setAdapter, because TabLayoutMediator.attach throws if the pager has no
        // adapter yet; it then creates one tab per help page.
        new TabLayoutMediator(binding.tabLayout, binding.detailsViewPager, NoOpTabConfigurator.instance)
                .attach();
        UiUtils.setNavigationBarColor(this, R.color.navigation_bar_ride_help);

        Intrinsics.checkNotNullExpressionValue(binding,
                "binding");
        final Network network = getIntent().getParcelableExtra("Network");
        // A missing or null extra gives null details instead of throwing, which leaves the null
        // case to createHelpData.
        binding.setViewModel(createHelpData(network != null ? network.getDetails() : null));
    }
}
