/*
 * Fills the rack-details views from a RideRackDetails item, choosing the icon URL between a
 * sponsorship avatar and the item's own avatar. Changes are tracked in dirtyFlags: setItem and
 * invalidateAll set bits and request a rebind, and executeBindings clears them, reads the item's
 * fields and writes text, values and the icon. Inside executeBindings extra bits on the local copy
 * record which branch of the icon choice applies, so getAvatarUrl is called only when the
 * sponsorship URL is null or empty.
 */
package com.renrizo.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.ui.ride.model.RideRackDetails;
import com.renrizo.app.uicore.ViewBindingAdapters;

public class RideRackDetailsBindingImpl extends RideRackDetailsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * After construction this field holds only bits 0x1 (new item) and 0x2 (invalidateAll); bits 0x4
   * to 0x20 are set only on the local copy in executeBindings.
   */
  private long dirtyFlags = -1L;

  public RideRackDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight tagged views: 0 root LinearLayout, 1 icon, 2 code, 3 subtitle, 4 name, 5 battery, 6
    // distance, 7 dock.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private RideRackDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (com.renrizo.app.ui.mainmap.view.details.MapVehicleHubDetailsInfoView) bindings[5]
        , (com.renrizo.app.ui.mainmap.view.details.MapVehicleHubDetailsInfoView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (com.renrizo.app.ui.mainmap.view.details.MapVehicleHubDetailsInfoView) bindings[6]
        );
    this.batteryView.setTag(null);
    this.codeView.setTag(null);
    this.distanceView.setTag(null);
    this.dockView.setTag(null);
    this.iconView.setTag(null);
    this.nameView.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 2L;
    }
    requestRebind();
  }

  /**
   * Returns true whenever any bit is set, including the 0x2 left by the constructor until the
   * first executeBindings.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * No observable fields are registered (field count 0 in the constructor), so nothing is handled
   * here.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setItem(@Nullable RideRackDetails Item) {
    this.mItem = Item;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    // Listeners are told the item property changed before the rebind is scheduled.
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Taking and zeroing the field under the lock means a setItem during this pass leaves its bit
    // for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String itemSponsorshipAvatarUrl = null;
    boolean hasSponsorshipAvatarUrl = false;
    com.renrizo.app.ui.ride.model.RideRackDetails.Distance itemDistance = null;
    boolean isSponsorshipAvatarUrlLengthGreaterThan0 = false;
    java.lang.String itemSponsorshipAvatarUrlLengthGreaterThan0String0Item = null;
    boolean isSponsorshipAvatarUrlLengthGreaterThan0JavaLangStringEmpty = false;
    java.lang.String itemNetworkName = null;
    java.lang.String itemRackName = null;
    java.lang.String itemAvailableVehiclesAmount = null;
    java.lang.String itemDistanceValue = null;
    java.lang.String itemRacksAmount = null;
    java.lang.String itemAvatarUrl = null;
    java.lang.String itemAddress = null;

    RideRackDetails item = mItem;
    if ((dirtyFlags & 0x3L) != 0) {
        if (item != null) {
            // read item.networkName
            itemNetworkName = item.getNetworkName();
            // read item.availableVehiclesAmount
            itemAvailableVehiclesAmount = item.getAvailableVehiclesAmount();
            // read item.sponsorshipAvatarUrl
            itemSponsorshipAvatarUrl = item.getSponsorshipAvatarUrl();
            // read item.racksAmount
            itemRacksAmount = item.getRacksAmount();
            // read item.distance
            itemDistance = item.getDistance();
            // read item.address
            itemAddress = item.getAddress();
            // read item.rackName
            itemRackName = item.getRackName();
        }

        // read item.sponsorshipAvatarUrl != null
        hasSponsorshipAvatarUrl = (itemSponsorshipAvatarUrl) != (null);
        // 0x20 means the sponsorship URL is non-null and its length must be checked; 0x10 means it
        // is null.
        if((dirtyFlags & 0x3L) != 0) {
            if(hasSponsorshipAvatarUrl) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }

        if (itemDistance != null) {
            // read item.distance.getValue()
            itemDistanceValue = itemDistance.getValue();
        }
    }
    // length() is read only for a non-null sponsorship URL, so a null URL is never dereferenced.
    if ((dirtyFlags & 0x20L) != 0) {

            if (itemSponsorshipAvatarUrl != null) {
                // read item.sponsorshipAvatarUrl.length() > 0
                isSponsorshipAvatarUrlLengthGreaterThan0 = itemSponsorshipAvatarUrl.length() > 0;
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

            // read item.sponsorshipAvatarUrl != null ? item.sponsorshipAvatarUrl.length() > 0 : false
            isSponsorshipAvatarUrlLengthGreaterThan0JavaLangStringEmpty = ((itemSponsorshipAvatarUrl) != (null)) ? (isSponsorshipAvatarUrlLengthGreaterThan0) : (false);
        // 0x8 selects the sponsorship URL for the icon and 0x4 the fallback; for example, a null
        // URL gives false here, sets 0x4, and avatarUrl is then read.
        if((dirtyFlags & 0x3L) != 0) {
            if(isSponsorshipAvatarUrlLengthGreaterThan0JavaLangStringEmpty) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
    }
    // getAvatarUrl is called only on the fallback branch; when the sponsorship URL is chosen,
    // itemAvatarUrl stays null.
    if ((dirtyFlags & 0x4L) != 0) {

            if (item != null) {
                // read item.avatarUrl
                itemAvatarUrl = item.getAvatarUrl();
            }
    }
    // Example: a sponsorship URL of 30 characters gives true, and the icon gets that URL. A null
    // one gives false, and the icon gets avatarUrl, which may itself be null.
    if ((dirtyFlags & 0x3L) != 0) {

            if(isSponsorshipAvatarUrlLengthGreaterThan0JavaLangStringEmpty) {
                    itemSponsorshipAvatarUrlLengthGreaterThan0String0Item = itemSponsorshipAvatarUrl;
            }
            else {
                    itemSponsorshipAvatarUrlLengthGreaterThan0String0Item = itemAvatarUrl;
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Values go to views as written here: available vehicles to batteryView, racks to
        // distanceView, the distance value to dockView, network name to codeView, address to
        // nameView and rack name to subtitleView. With a null item every one receives null.
        this.batteryView.setValue(itemAvailableVehiclesAmount);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeView, itemNetworkName);
        this.distanceView.setValue(itemRacksAmount);
        this.dockView.setValue(itemDistanceValue);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, itemAddress);
        ViewBindingAdapters.setImageUrl(this.iconView, itemSponsorshipAvatarUrlLengthGreaterThan0String0Item);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, itemRackName);
    }
  }
}
