/*
 * Declares the abstract data-binding holder for a tabbed ride-details layout: a TabLayout and a
 * ViewPager2, a LinearLayout container, two included sub-bindings, and a RideHelpNetwork model
 * that subclasses bind through setViewModel.
 */
package com.renrizo.app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.renrizo.app.ui.ride.model.RideHelpNetwork;
import com.renrizo.app.uicore.binding.ToolbarTextBaseBinding;

public abstract class RideTabsBinding extends ViewDataBinding {
  public final RideDetailsBinding bottomButtons;

  public final LinearLayout container;

  public final ToolbarTextBaseBinding overlay;

  public final TabLayout tabLayout;

  public final ViewPager2 detailsViewPager;

  protected RideHelpNetwork viewModel;

  /**
   * The parameter order differs from the field order. tabLayout and viewPager come first, and
   * viewPager fills detailsViewPager, so callers must pass the arguments in exactly this order.
   */
  protected RideTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager2 viewPager, RideDetailsBinding bottomButtons,
      LinearLayout container, ToolbarTextBaseBinding overlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomButtons = bottomButtons;
    this.container = container;
    this.overlay = overlay;
    this.tabLayout = tabLayout;
    this.detailsViewPager = viewPager;
  }

  /**
   * A concrete subclass stores the value in viewModel and binds it.
   */
  public abstract void setViewModel(RideHelpNetwork viewModel);
}
