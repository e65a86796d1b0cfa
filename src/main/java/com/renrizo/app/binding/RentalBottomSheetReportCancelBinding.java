/*
 * Base type for the report/cancel section of the rental bottom sheet. It holds the primary and
 * secondary buttons, found once at construction, and two variables that an implementation sets
 * through setViewModel and setState.
 */
package com.renrizo.app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.renrizo.app.ui.rental.RentalEventListener;
import com.renrizo.app.ui.rental.booking.BookingRental;

/**
 * Holds the two action buttons. viewModel and state start null, and subclasses implementing both
 * setters must accept null.
 */
public abstract class RentalBottomSheetReportCancelBinding extends ViewDataBinding {
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @Nullable
  protected RentalEventListener viewModel;

  /**
   * Held as LiveData rather than as its value, so an implementation can observe later changes.
   */
  @Nullable
  protected LiveData<BookingRental> stateLiveData;

  /**
   * The buttons arrive already found. This constructor only stores them, after the base class has
   * recorded the root and the number of observed fields.
   */
  protected RentalBottomSheetReportCancelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, Button secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  public abstract void setViewModel(@Nullable RentalEventListener viewModel);

  public abstract void setState(@Nullable LiveData<BookingRental> state);
}
