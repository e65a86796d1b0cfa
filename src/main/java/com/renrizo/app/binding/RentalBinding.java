/*
 * Abstract data binding base for a booking rental layout. It holds the content layout, a details
 * Group, the duration, time, price and total texts, and an action button as public final fields.
 * Concrete subclasses implement the two setters, which take a RentalEventListener and a LiveData
 * of BookingRental, and the matching protected fields are left for them.
 */
package com.renrizo.app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.renrizo.app.ui.rental.RentalEventListener;
import com.renrizo.app.ui.rental.booking.BookingRental;

public abstract class RentalBinding extends ViewDataBinding {
  public final Button actionButton;

  public final ConstraintLayout contentLayout;

  public final Group detailsGroup;

  public final TextView durationText;

  protected RentalEventListener rental;

  protected LiveData<BookingRental> rentalLiveData;

  public final TextView priceText;

  public final TextView timeText;

  public final TextView totalText;

  /**
   * Only seven of the passed views become fields; each is assigned under its own name, so the
   * argument order matters to subclasses calling this constructor.
   */
  protected RentalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appCompatTextView, ConstraintLayout contentLayout, TextView priceText,
      TextView durationText, TextView timeText, TextView totalText, Group detailsGroup,
      LinearLayout footerContainer, Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.detailsGroup = detailsGroup;
    this.durationText = durationText;
    this.priceText = priceText;
    this.timeText = timeText;
    this.totalText = totalText;
  }

  public abstract void setRental(final RentalEventListener rental);

  public abstract void setRentalLiveData(LiveData<BookingRental> RentalLiveData);
}
