/*
 * Base data-binding class for the ride_rack_details layout. It keeps seven views: name, code and
 * subtitle text, an icon, and three MapVehicleHubDetailsInfoView values, along with the
 * RideRackDetails item shown in them. Subclasses implement setItem. inflate goes through
 * ViewDataBinding.inflateInternal with either the default component or one given by the caller.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cdphpcycle.R;
import com.renrizo.app.ui.mainmap.view.details.MapVehicleHubDetailsInfoView;
import com.renrizo.app.ui.ride.model.RideRackDetails;

public abstract class RideRackDetailsBinding extends ViewDataBinding {
  @NonNull
  public final MapVehicleHubDetailsInfoView batteryView;

  @NonNull
  public final TextView codeView;

  @NonNull
  public final MapVehicleHubDetailsInfoView distanceView;

  @NonNull
  public final MapVehicleHubDetailsInfoView dockView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Current rack details, set through setItem and read on each rebind; may be null.
   */
  protected RideRackDetails mItem;

  /**
   * The parameter order differs from the field order, so subclasses must pass views in this
   * constructor's order: name, battery, dock, subtitle, icon, code, distance.
   */
  protected RideRackDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameView, MapVehicleHubDetailsInfoView batteryView,
      MapVehicleHubDetailsInfoView dockView, TextView subtitleView, ImageView iconView,
      TextView codeView, MapVehicleHubDetailsInfoView distanceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryView = batteryView;
    this.codeView = codeView;
    this.distanceView = distanceView;
    this.dockView = dockView;
    this.iconView = iconView;
    this.nameView = nameView;
    this.subtitleView = subtitleView;
  }

  public abstract void setItem(@Nullable RideRackDetails item);

  @NonNull
  public static RideRackDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RideRackDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Accepts a caller-supplied binding component; the three-argument inflate delegates here with
    // the default one.
    return ViewDataBinding.inflateInternal(inflater, R.layout.ride_rack_details, root, attachToRoot, component);
  }
}
