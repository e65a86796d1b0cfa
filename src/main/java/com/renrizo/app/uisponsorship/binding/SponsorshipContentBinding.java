/*
 * Abstract data-binding holder for the sponsorship content layout. It exposes the icon, the
 * container root and the message text as final fields, which a subclass constructor sets once
 * after looking up the views.
 */
package com.renrizo.app.uisponsorship.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SponsorshipContentBinding extends ViewDataBinding {
  public final ImageView icon;
  public final LinearLayout container;
  public final TextView messageText;

  protected SponsorshipContentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, LinearLayout container, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.messageText = messageText;
  }
}
