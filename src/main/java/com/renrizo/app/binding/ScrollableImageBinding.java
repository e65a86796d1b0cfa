/*
 * Abstract data binding base for a help page layout with a title text and an image inside a
 * ScrollView. All three views are public final fields. Subclasses implement setViewModel to take a
 * HelpPageDetails, and mViewModel is left protected for them.
 */
package com.renrizo.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renrizo.app.help.HelpPageDetails;

public abstract class ScrollableImageBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final ScrollView scrollView;

  public final TextView titleText;

  protected HelpPageDetails mViewModel;

  protected ScrollableImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ScrollView scrollView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.scrollView = scrollView;
    this.titleText = titleText;
  }

  public abstract void setViewModel(HelpPageDetails viewModel);
}
