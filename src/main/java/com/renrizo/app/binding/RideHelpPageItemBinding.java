/*
 * Declares the binding for one ride help page item, which holds icon, title and description views
 * plus the HelpPage item that subclasses receive through setItem. inflate builds it from the
 * ride_help_page_item layout through ViewDataBinding.inflateInternal, passing the default
 * DataBindingUtil component unless the caller gives one.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cdphpcycle.R;
import com.renrizo.app.ui.ride.help.RideHelpPagerAdapter;

public abstract class RideHelpPageItemBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView title;

  public final TextView description;

  /**
   * Holds the page bound to these views and is null by default.
   */
  protected RideHelpPagerAdapter.HelpPage mItem;

  protected RideHelpPageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title, TextView description) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.description = description;
  }

  public abstract void setItem(RideHelpPagerAdapter.HelpPage item);

  public static RideHelpPageItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers do not have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RideHelpPageItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return androidx.databinding.ViewDataBinding.<RideHelpPageItemBinding>inflateInternal(inflater, R.layout.ride_help_page_item, root, attachToRoot, component);
  }
}
