/*
 * Abstract data-binding class for the help list layout: it holds the layout's RecyclerView and a
 * protected CategoryAdapter slot that subclasses fill through setAdapter. Both static inflate
 * overloads end in ViewDataBinding.inflateInternal with R.layout.help_list_fragment, and the
 * three-argument form supplies DataBindingUtil's default component.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cdphpcycle.R;
import com.renrizo.app.ui.support.help.list.CategoryAdapter;

public abstract class HelpListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected CategoryAdapter mAdapter;

  protected HelpListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Implementations keep the given adapter in mAdapter and schedule a rebind that hands it to
   * recyclerView; the annotation allows null.
   */
  public abstract void setAdapter(@Nullable CategoryAdapter adapter);

  @NonNull
  public static HelpListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelpListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.<HelpListFragmentBinding>inflateInternal(inflater, R.layout.help_list_fragment, parent, attachToParent, component);
  }
}
