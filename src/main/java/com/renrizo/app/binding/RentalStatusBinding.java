/*
 * Abstract data binding base for a rental status view, holding ten of its views as public fields
 * and two LiveData references. The constructor forwards the component, root and local field count
 * to ViewDataBinding and assigns the view fields by position, not by matching names. The two
 * abstract setters are left to a concrete subclass.
 */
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

public abstract class RentalStatusBinding extends ViewDataBinding {
  /**
   * Both LiveData fields are protected and start out null.
   */
  protected LiveData<BookingRental> mRideLiveData;

  protected LiveData<RouteDetails> mUserLiveData;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView vehicleNameTextView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView batteryImageView;

  @NonNull
  public final TextView walkingDistanceTextView;

  @NonNull
  public final TextView walkingTimeTextView;

  @NonNull
  public final TextView bookingTimeValueTextView;

  @NonNull
  public final Group detailsGroup;

  @NonNull
  public final TextView bikeNameTextView;

  @NonNull
  public final TextView fareValueTextView;

  /**
   * Of the fifteen views passed in, five are dropped: statusInfoBarrier, subtitleTextView,
   * labelTextView, statusItemGuideline and secondaryImageView. The rest land in fields with
   * different names; for example, iconImageView becomes batteryImageView, titleTextView becomes
   * bikeNameTextView and statusTextView becomes bookingTimeValueTextView.
   */
  protected RentalStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImageView, TextView titleTextView, Barrier statusInfoBarrier,
      TextView subtitleTextView, TextView statusTextView, Group statusViewsGroup, View dividerView,
      TextView labelTextView, TextView valueTextView, Guideline statusItemGuideline,
      TextView detailTextView, ConstraintLayout containerLayout, ImageView secondaryImageView,
      TextView secondaryTitleTextView, TextView secondaryValueTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = containerLayout;
    this.vehicleNameTextView = detailTextView;
    this.dividerView = dividerView;
    this.batteryImageView = iconImageView;
    this.walkingDistanceTextView = secondaryTitleTextView;
    this.walkingTimeTextView = secondaryValueTextView;
    this.bookingTimeValueTextView = statusTextView;
    this.detailsGroup = statusViewsGroup;
    this.bikeNameTextView = titleTextView;
    this.fareValueTextView = valueTextView;
  }

  public abstract void setStatusLiveData(@Nullable LiveData<RouteDetails> statusLiveData);

  public abstract void setRideLiveData(@Nullable LiveData<BookingRental> rideLiveData);
}
