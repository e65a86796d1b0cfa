/*
 * Data binding for the how-to-start section of the rental sheet, which has four
 * RentalHowToStartItemView steps. setRentalState registers the LiveData at slot 0, so both a new
 * LiveData and a new value inside it set bit 0x1 and request a rebind. executeBindings refills
 * step four's image and text whenever 0x1 or 0x2 is set, choosing the QR or PIN resources from the
 * vehicle. The fixed headers, images and texts of steps one to three, and step four's header, are
 * written only on a full rebind (0x2).
 */
package com.renrizo.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.cdphpcycle.R;
import com.renrizo.app.ui.rental.booking.BookingRental;
import com.renrizo.app.ui.rental.view.RentalHowToStartItemView;

/**
 * Fills the four unlock step views. Steps one to three are fixed content set on a full rebind.
 * Step four's image and text follow whether the rented vehicle has a QR code, read from an
 * observed LiveData.
 */
public class RentalHowToStartBindingImpl extends RentalHowToStartBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slots 5 and 6 come from this map. Slots 0 to 4 are the root and the four step views.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Header and arrow are only looked up, never bound; with the other slots this makes 7 array
    // entries.
    sViewsWithIds.put(R.id.header_text_view, 5);
    sViewsWithIds.put(R.id.arrow_down_image_view, 6);
  }
  /**
   * Slot 0, kept only so its lookup tag can be cleared.
   */
  private final ConstraintLayout rootLayout;

  // Dirty bits: 0x1 rental state, 0x2 everything.
  private long mDirtyFlags = -1L;
  public RentalHowToStartBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private RentalHowToStartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is observed: the rentalState LiveData, field id 0.
    super(bindingComponent, root, 1
        , (ImageView) bindings[6]
        , (TextView) bindings[5]
        , (RentalHowToStartItemView) bindings[3]
        , (RentalHowToStartItemView) bindings[4]
        , (RentalHowToStartItemView) bindings[2]
        , (RentalHowToStartItemView) bindings[1]
        );
    // The tags mapBindings used to find these views are cleared once the views are held.
    this.stepOneView.setTag(null);
    this.stepTwoView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.stepThreeView.setTag(null);
    this.stepFourView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Bit 0x1 is a rental state change and 0x2 is everything, so 0x3 recomputes step four on
    // either.
    LiveData<BookingRental> rentalState = this.rentalState;
    // These defaults apply when no rental data is available, and they select the PIN image and
    // text.
    boolean hasQrCode = false;
    BookingRental.Vehicle vehicle = null;
    Drawable stepFourImage = null;
    String stepFourInfo = null;

    if ((dirtyFlags & 0x3L) != 0) {
      BookingRental rentalStateValue = null;
      // A null anywhere in LiveData, value or vehicle leaves hasQrCode false, so step four shows
      // the PIN variant.
      if (rentalState != null) {
        rentalStateValue = rentalState.getValue();
      }
      // Example: if the LiveData holds a rental whose vehicle has a QR code, hasQrCode is true and
      // step four gets ic_how_to_unlock_1_qr_code and how_to_unlock_content_1_qr_code. A LiveData
      // with no value yet gives the PIN pair.
      if (rentalStateValue != null) {
        vehicle = rentalStateValue.getVehicle();
      }
      if (vehicle != null) {
        hasQrCode = vehicle.hasQrCode();
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (hasQrCode) {
            dirtyFlags |= 0x8L;
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x4L;
            dirtyFlags |= 0x10L;
        }
      }
      // Both step four resources are resolved here and applied together in the last block.
      stepFourImage = androidx.appcompat.content.res.AppCompatResources.getDrawable(stepFourView.getContext(),
          hasQrCode ? R.drawable.ic_how_to_unlock_1_qr_code : R.drawable.ic_how_to_unlock_1_pin_code);
      stepFourInfo = stepFourView.getResources().getString(
          hasQrCode ? R.string.how_to_unlock_content_1_qr_code : R.string.how_to_unlock_content_1_pin);
    }
    // Example: after setRentalState the flags are 0x1, so this block is skipped and only step
    // four's image and text change. After invalidateAll the flags are 0x2 and every step is
    // written.
    if ((dirtyFlags & 0x2L) != 0) {
      // Screen order differs from view names: stepOneView gets header 3, stepTwoView 4,
      // stepThreeView 2, stepFourView 1.
      stepOneView.setHeader(stepOneView.getResources().getString(R.string.how_to_unlock_header_3));
      stepOneView.setImage(androidx.appcompat.content.res.AppCompatResources.getDrawable(stepOneView.getContext(), R.drawable.ic_how_to_unlock_3));
      stepOneView.setInfo(stepOneView.getResources().getString(R.string.how_to_unlock_content_3));
      stepTwoView.setHeader(stepTwoView.getResources().getString(R.string.how_to_unlock_header_4));
      stepTwoView.setImage(androidx.appcompat.content.res.AppCompatResources.getDrawable(stepTwoView.getContext(), R.drawable.ic_how_to_unlock_4));
      stepTwoView.setInfo(stepTwoView.getResources().getString(R.string.how_to_unlock_content_4));
      stepThreeView.setHeader(stepThreeView.getResources().getString(R.string.how_to_unlock_header_2));
      stepThreeView.setImage(androidx.appcompat.content.res.AppCompatResources.getDrawable(stepThreeView.getContext(), R.drawable.ic_how_to_unlock_2));
      stepThreeView.setInfo(stepThreeView.getResources().getString(R.string.how_to_unlock_content_2));
      // Only step four's header is fixed; its image and info are set below from hasQrCode.
      stepFourView.setHeader(stepFourView.getResources().getString(R.string.how_to_unlock_header_1));
    }
    // stepFourImage and stepFourInfo were filled in the first block under the same 0x3 test, so
    // the values applied here are always the ones computed in this pass.
    if ((dirtyFlags & 0x3L) != 0) {
      this.stepFourView.setImage(stepFourImage);
      this.stepFourView.setInfo(stepFourInfo);
    }
  }
  @Override
  public boolean hasPendingBindings() {
    // There are no included bindings here, so this binding's own flags are the whole answer.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 also satisfies the 0x3 test, so a full rebind refreshes step four too.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
  @Override
  protected boolean onFieldChange(
      int localFieldId,
      Object object,
      int fieldId
  ) {
    // Only slot 0 is registered, by setRentalState. Any other slot returns false and no rebind
    // follows.
    switch (localFieldId) {
        case 0 :
            return onChangeData((LiveData<BookingRental>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeData(LiveData<BookingRental> data, int fieldId) {
    switch (fieldId) {
      // Field id 0 means the LiveData value changed; it marks the rental state dirty. Other ids
      // are ignored.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
      default: return false;
    }
  }

  @Override
  public void setRentalState(LiveData<BookingRental> RentalState) {
    // Moves the slot 0 observer to the new LiveData so later value changes reach onChangeData;
    // null only drops the old registration.
    updateLiveDataRegistration(0, RentalState);
    // Written after registration. executeBindings reads this field, not the registered object.
    this.rentalState = RentalState;
    synchronized(this) {
      // The bit is set even when the LiveData is null, so step four falls back to the PIN variant
      // on the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
}
