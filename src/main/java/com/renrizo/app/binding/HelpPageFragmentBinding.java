/*
 * Declares the data-binding holder for the help page layout, exposing two included sub-bindings, a
 * ConstraintLayout and a HelpPageDetails model that concrete subclasses bind through setViewModel.
 * The static inflate methods leave inflation and the choice of concrete subclass to the data
 * binding library through inflateInternal.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cdphpcycle.R;
import com.renrizo.app.help.HelpPageDetails;

/**
 * Data binding for help_page_fragment. A concrete subclass implements setViewModel and binds
 * viewModel into the two includes.
 */
public abstract class HelpPageFragmentBinding extends ViewDataBinding {
  public final ScrollableImageBinding helpLayout;

  public final IssueLayoutBinding issueLayout;

  public final ConstraintLayout contentLayout;

  protected HelpPageDetails viewModel;

  /**
   * The parameter names differ from the fields: helpPager fills issueLayout and root fills
   * contentLayout. _localFieldCount is passed to ViewDataBinding to size its tracking of observed
   * fields.
   */
  protected HelpPageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollableImageBinding helpLayout, IssueLayoutBinding helpPager, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helpLayout = helpLayout;
    this.issueLayout = helpPager;
    this.contentLayout = root;
  }

  public abstract void setViewModel(HelpPageDetails viewModel);

  public HelpPageDetails getViewModel() {
    return viewModel;
  }

  public static HelpPageFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Supplies whatever default DataBindingComponent the app has set on DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HelpPageFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.help_page_fragment, parent, attachToParent, component);
  }
}
