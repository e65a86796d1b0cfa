/*
 * Declares the abstract data-binding holder for the ride screen. It keeps typed references to the
 * map, bottom sheet, info and hold views and an included header binding, plus four bindable
 * variables whose setters a concrete subclass implements. inflate resolves the layout through the
 * data binding framework, which returns the matching binding with these fields filled through the
 * protected constructor.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cdphpcycle.R;
import com.mapbox.mapboxsdk.maps.MapView;
import com.renrizo.app.ui.ride.RideViewModel;
import com.renrizo.app.ui.ride.view.RideExtendHoldView;
import com.renrizo.app.ui.ride.view.RideHoldActionListener;
import com.renrizo.app.ui.ride.view.RideRackDetailsView;
import com.renrizo.app.ui.ride.view.bottomsheet.RideBottomSheetView;
import com.renrizo.app.uicore.view.BottomInfoView;
import com.renrizo.app.uicore.view.OnViewClickListener;
import com.renrizo.app.uitopnotification.TopNotification;

public abstract class RideFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageListBinding headerBinding;

  @NonNull
  public final BottomInfoView bottomInfoView;

  @NonNull
  public final RideBottomSheetView bottomSheetView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RideRackDetailsView rackDetailsView;

  @NonNull
  public final RideExtendHoldView extendHoldView;

  @NonNull
  public final TopNotification topNotification;

  /**
   * Each of these four variables pairs with one of the abstract setters at the end of the class.
   */
  @Bindable
  protected RideBottomSheetView.BottomSheetCallback mBottomSheetListener;

  @Bindable
  protected OnViewClickListener mBottomInfoListener;

  @Bindable
  protected RideViewModel mViewModel;

  @Bindable
  protected RideHoldActionListener mRideDetailsHandler;

  /**
   * _localFieldCount is the number of observable objects tracked, passed straight to
   * ViewDataBinding.
   */
  protected RideFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageListBinding headerBinding, BottomInfoView bottomInfoView,
      RideBottomSheetView bottomSheetView, LinearLayout containerLayout, MapView mapView,
      RideRackDetailsView rackDetailsView, RideExtendHoldView extendHoldView,
      TopNotification topNotification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    this.bottomInfoView = bottomInfoView;
    this.bottomSheetView = bottomSheetView;
    this.containerLayout = containerLayout;
    this.mapView = mapView;
    this.rackDetailsView = rackDetailsView;
    this.extendHoldView = extendHoldView;
    this.topNotification = topNotification;
  }

  @NonNull
  public static RideFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null when none has been configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component, passed as {@code Object}.
   * Other callers should use {@link RideFragmentBinding#inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static RideFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the ride layout and returns the binding for it, attaching to root
    // only when attachToRoot is true.
    return ViewDataBinding.<RideFragmentBinding>inflateInternal(inflater, R.layout.ride_fragment, root, attachToRoot, component);
  }

  public abstract void setBottomSheetListener(
      @Nullable RideBottomSheetView.BottomSheetCallback bottomSheetListener);

  public abstract void setBottomInfoListener(@Nullable OnViewClickListener bottomInfoListener);

  public abstract void setViewModel(@Nullable RideViewModel viewModel);

  public abstract void setRideDetailsHandler(@Nullable RideHoldActionListener rideDetailsHandler);
}
