/*
 * Concrete binding for the map screen. mapBindings collects the root frame and eight id-tagged
 * views into a nine-slot array, and the private constructor casts each slot into the base class
 * order. The layout binds no variables, so the dirty flag only follows the library's rebind cycle:
 * it is set by invalidateAll and cleared by executeBindings.
 */
package com.renrizo.app.uiroute.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mapbox.mapboxsdk.maps.MapView;
import com.cdphpcycle.R;
import com.renrizo.app.uitopnotification.TopNotification;

public class MapScreenBindingImpl extends MapScreenBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each id gets its own slot from 1 to 8, for example R.id.station_list maps to slot 7 and
    // becomes stationList.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_back_header, 1);
    sViewsWithIds.put(R.id.map_view, 2);
    sViewsWithIds.put(R.id.map_bottom_panel, 3);
    sViewsWithIds.put(R.id.backButton, 4);
    sViewsWithIds.put(R.id.locateButton, 5);
    sViewsWithIds.put(R.id.closeButton, 6);
    sViewsWithIds.put(R.id.station_list, 7);
    sViewsWithIds.put(R.id.notification, 8);
  }
  /**
   * Starts with every bit set, so the binding reads as pending until its first pass.
   */
  private long mDirtyFlags = -1L;

  public MapScreenBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 9 is the root plus eight ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private MapScreenBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // Slots are passed in constructor order, not slot order: 4, 6, 7, 1, 2, 0, 5, 8, 3.
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (ImageView) bindings[6]
        , (RecyclerView) bindings[7]
        , (LinearLayout) bindings[1]
        , (MapView) bindings[2]
        , (FrameLayout) bindings[0]
        , (ImageView) bindings[5]
        , (TopNotification) bindings[8]
        , (FrameLayout) bindings[3]
        );
    // Clears the tag on the root frame, which is slot 0.
    this.mapContainer.setTag(null);
    setRootTag(root);
    // Schedules the first rebind right after construction.
    invalidateAll();
  }
  @Override
  protected void executeBindings() {
    // Nothing is bound, so clearing the flag is all a pass does.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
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
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // There are no local fields, so no change can request a rebind.
    return false;
  }
}
