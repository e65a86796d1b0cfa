/*
 * Abstract holder for the views of a detail card layout, filled in by a data binding subclass. It
 * exposes five text views, an info layout and a photo image, each a final reference set once in
 * the constructor. Callers get an instance through the static inflate methods, which pass the
 * card's layout id to the data binding library and cast the result to this type.
 */
package com.renrizo.app.uiroute.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DetailCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView photoImage;

  /**
   * Arguments are stored by position, not by name: locationText goes to subtitleText, typeText to
   * distanceText and sizeText to timeText, so a subclass must pass views in exactly this order.
   */
  protected DetailCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView locationText, TextView priceText, TextView typeText,
      TextView sizeText, LinearLayout infoLayout, ImageView photoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = locationText;
    this.priceText = priceText;
    this.distanceText = typeText;
    this.timeText = sizeText;
    this.infoLayout = infoLayout;
    this.photoImage = photoImage;
  }

  @NonNull
  public static DetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the library's default component, which is null
    // if none was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only if the library maps this layout id to a subclass of this type.
    return (DetailCardBinding)inflateInternal(inflater, com.renrizo.app.uiroute.LayoutIds.detail_card, root, attachToRoot, bindingComponent);
  }
}
