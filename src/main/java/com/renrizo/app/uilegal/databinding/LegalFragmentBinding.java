/*
 * Base type for the legal menu screen binding; it exposes two button menus as final fields and
 * inflates LegalLayouts.legalFragmentLayout through ViewDataBinding.inflateInternal. The
 * three-argument inflate passes DataBindingUtil's default component to the four-argument form.
 */
package com.renrizo.app.uilegal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.uicore.view.ButtonMenu;
import com.renrizo.app.uilegal.LegalLayouts;

public abstract class LegalFragmentBinding extends ViewDataBinding {
  public final ButtonMenu firstButtonMenu;

  public final ButtonMenu secondButtonMenu;

  /**
   * firstButtonMenu and secondButtonMenu arrive already cast by the subclass, and the base class
   * only stores them.
   */
  protected LegalFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonMenu firstButtonMenu, ButtonMenu secondButtonMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButtonMenu = firstButtonMenu;
    this.secondButtonMenu = secondButtonMenu;
  }

  public static LegalFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LegalFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<LegalFragmentBinding>inflateInternal(inflater, LegalLayouts.legalFragmentLayout, root, attachToRoot, component);
  }
}
