/*
 * Base binding for the walkthrough layout, holding its container, tab strip and ViewPager2 as
 * final fields assigned once in the constructor; it declares no bound variables.
 */
package com.renrizo.app.uiwalkthrough.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class WalkthroughLayoutBinding extends ViewDataBinding {

  public final FrameLayout container;

  public final TabLayout tabLayout;

  public final ViewPager2 pageViewPager;

  /**
   * Views arrive as tab layout, then view pager, then container, which differs from the field
   * order.
   */
  protected WalkthroughLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabLayout, ViewPager2 viewPager, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.pageViewPager = viewPager;
    this.container = container;
  }
}
