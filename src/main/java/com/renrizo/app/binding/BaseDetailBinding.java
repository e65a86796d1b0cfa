/*
 * Abstract data-binding base for a detail row with an icon, title and subtitle. Subclasses such as
 * ClickableDetailBinding read item to fill the views and itemSubject to publish clicks. The
 * constructor forwards the component, root and local field count to ViewDataBinding and stores the
 * three views.
 */
package com.renrizo.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.model.network.NetworkDetails;

public abstract class BaseDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * item and itemSubject start null, so code reading them has to handle null.
   */
  @Nullable
  protected NetworkDetails item;

  @Nullable
  protected io.reactivex.subjects.PublishSubject<NetworkDetails> itemSubject;

  protected BaseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flUnderscore, ImageView iconView, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
