/*
 * Abstract data-binding holder for the sponsorship screen. It holds a web view, a top notification
 * banner and the root container as views, plus the toolbar and content layouts as nested bindings
 * that the subclass registers so their pending work runs with this one.
 */
package com.renrizo.app.uisponsorship.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.renrizo.app.uicore.binding.ToolbarImagesBaseBinding;
import com.renrizo.app.uitopnotification.TopNotification;

public abstract class SponsorshipLayoutBinding extends ViewDataBinding {
  public final WebView webView;
  public final SponsorshipContentBinding contentBinding;
  public final ToolbarImagesBaseBinding toolbarBinding;
  public final TopNotification topNotification;
  public final LinearLayout container;

  protected SponsorshipLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView webView, SponsorshipContentBinding contentBinding, ToolbarImagesBaseBinding toolbarBinding, TopNotification topNotification, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.contentBinding = contentBinding;
    this.toolbarBinding = toolbarBinding;
    this.topNotification = topNotification;
    this.container = container;
  }
}
