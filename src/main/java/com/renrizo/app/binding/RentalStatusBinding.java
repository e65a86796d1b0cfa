package com.renrizo.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.renrizo.app.ui.details.RouteDetails;
import com.renrizo.app.ui.rental.booking.BookingRental;

/**
 * Data-binding base for the rental status layout. Concrete subclasses implement the setters.
 */
public abstract class RentalStatusBinding extends ViewDataBinding {
  protected LiveData<BookingRental> rideLiveData;

  protected LiveData<RouteDetails> statusLiveData;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView detailTextView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView secondaryTitleTextView;

  @NonNull
  public final TextView secondaryValueTextView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final Group statusViewsGroup;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView valueTextView;

  /**
   * Only the views assigned below become fields. The barrier, guideline, subtitle, label and
   * secondary image views passed in cannot be reached afterwards.
   */
  protected RentalStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImageView, TextView titleTextView, Barrier statusInfoBarrier,
      TextView subtitleTextView, TextView statusTextView, Group statusViewsGroup, View dividerView,
      TextView labelTextView, TextView valueTextView, Guideline statusItemGuideline,
      TextView detailTextView, ConstraintLayout containerLayout, ImageView secondaryImageView,
      TextView secondaryTitleTextView, TextView secondaryValueTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.detailTextView = detailTextView;
    this.dividerView = dividerView;
    this.iconImageView = iconImageView;
    this.secondaryTitleTextView = secondaryTitleTextView;
    this.secondaryValueTextView = secondaryValueTextView;
    this.statusTextView = statusTextView;
    this.statusViewsGroup = statusViewsGroup;
    this.titleTextView = titleTextView;
    this.valueTextView = valueTextView;
  }

  /**
   * Null is allowed.
   */
  public abstract void setStatusLiveData(@Nullable LiveData<RouteDetails> statusLiveData);

  /**
   * Null is allowed.
   */
  public abstract void setRideLiveData(@Nullable LiveData<BookingRental> rideLiveData);
}
