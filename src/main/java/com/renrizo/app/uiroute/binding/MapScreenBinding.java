/*
 * Abstract holder for a map screen's views: back, close and locate buttons, a station list, a map
 * view, the frame that contains it, a bottom panel and a top notification. The subclass supplies
 * the views in the constructor's fixed order, and each one except the header layout is stored in a
 * public final field. No inflate factory is declared here, so instances come from the subclass
 * constructor.
 */
package com.renrizo.app.uiroute.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mapbox.mapboxsdk.maps.MapView;
import com.renrizo.app.uitopnotification.TopNotification;

public abstract class MapScreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView stationList;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final ImageView locateButton;

  @NonNull
  public final TopNotification notification;

  @NonNull
  public final FrameLayout bottomPanel;

  /**
   * The header layout argument has no matching field; mapContainer receives the root frame passed
   * by the subclass.
   */
  protected MapScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView closeButton, RecyclerView stationList,
      LinearLayout layoutBackHeader, MapView mapView, FrameLayout mapContainer,
      ImageView locateButton, TopNotification notification, FrameLayout bottomPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.stationList = stationList;
    this.mapView = mapView;
    this.mapContainer = mapContainer;
    this.locateButton = locateButton;
    this.notification = notification;
    this.bottomPanel = bottomPanel;
  }
}
