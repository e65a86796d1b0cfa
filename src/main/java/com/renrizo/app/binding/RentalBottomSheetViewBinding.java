/*
 * Abstract data binding for the rental bottom sheet layout. It exposes the content container, the
 * battery icon and four included section bindings as final fields. It also declares setters for
 * the battery status, the rental status and the view model, which an implementation fills in. Both
 * inflate overloads inflate R.layout.rental_bottom_sheet through ViewDataBinding.inflateInternal,
 * which returns the binding created for that layout.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.cdphpcycle.R;
import com.renrizo.app.ui.details.RouteDetails;
import com.renrizo.app.ui.rental.RentalEventListener;
import com.renrizo.app.ui.rental.booking.BookingRental;

/**
 * Base for the rental bottom sheet. It holds four included bindings, a container and a battery
 * icon, plus three variables the implementation applies.
 */
public abstract class RentalBottomSheetViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLinearLayout;

  /**
   * Each included binding is typed as its abstract base, so the sheet reaches a section only
   * through that section's setters.
   */
  @NonNull
  public final RentalBottomSheetReportCancelBinding reportCancel;

  @NonNull
  public final RentalHowToStartBinding howToStart;

  @NonNull
  public final RentalBinding unlockPin;

  @NonNull
  public final RentalStatusBinding bikeInfo;

  @NonNull
  public final ImageView batteryIcon;

  /**
   * Held as LiveData so the implementation can observe it and rebind when its value changes.
   */
  protected LiveData<RouteDetails> mBatteryStatus;

  /**
   * Kept as LiveData like mBatteryStatus, and handed on to the child sections rather than
   * unwrapped here.
   */
  protected LiveData<BookingRental> mRentalStatus;

  /**
   * A plain field, not LiveData, so a new listener reaches the sections only when setViewModel is
   * called again.
   */
  protected RentalEventListener mViewModel;

  /**
   * Parameter order differs from field order; each view is assigned to the field of the same name.
   */
  protected RentalBottomSheetViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RentalStatusBinding bikeInfo, LinearLayout contentLinearLayout, RentalBottomSheetReportCancelBinding reportCancel,
      ImageView batteryIcon, RentalHowToStartBinding howToStart, RentalBinding unlockPin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLinearLayout = contentLinearLayout;
    this.reportCancel = reportCancel;
    this.howToStart = howToStart;
    this.unlockPin = unlockPin;
    this.bikeInfo = bikeInfo;
    this.batteryIcon = batteryIcon;
  }

  public abstract void setBatteryStatus(@Nullable LiveData<RouteDetails> batteryStatus);

  public abstract void setRentalStatus(@Nullable LiveData<BookingRental> rentalStatus);

  public abstract void setViewModel(@Nullable RentalEventListener viewModel);

  @NonNull
  public static RentalBottomSheetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default DataBindingComponent, so any binding adapters registered there apply.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RentalBottomSheetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, Object component) {
    // The default-component overload delegates here with DataBindingUtil's default component.
    return ViewDataBinding.<RentalBottomSheetViewBinding>inflateInternal(inflater, R.layout.rental_bottom_sheet, parent, attachToParent, component);
  }
}
