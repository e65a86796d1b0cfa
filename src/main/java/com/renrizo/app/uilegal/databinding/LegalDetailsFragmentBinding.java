/*
 * Base type for the details-screen binding; it exposes the terms web view and top notification as
 * final fields and inflates the matching layout. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with LegalLayouts.legalDetailsFragmentLayout, and the
 * three-argument form supplies DataBindingUtil's default component.
 */
package com.renrizo.app.uilegal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.uicore.view.TermsWebView;
import com.renrizo.app.uilegal.LegalLayouts;
import com.renrizo.app.uitopnotification.TopNotification;

public abstract class LegalDetailsFragmentBinding extends ViewDataBinding {
  public final TermsWebView termsWebView;

  public final TopNotification topNotification;

  /**
   * Receives the two views already located and cast by the subclass. _localFieldCount is the
   * number of observable fields the subclass tracks.
   */
  protected LegalDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TermsWebView termsWebView, TopNotification topNotification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.termsWebView = termsWebView;
    this.topNotification = topNotification;
  }

  public static LegalDetailsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LegalDetailsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<LegalDetailsFragmentBinding>inflateInternal(inflater, LegalLayouts.legalDetailsFragmentLayout, root, attachToRoot, component);
  }
}
