/*
 * Abstract holder for a list screen made of a header, a recycler list, an included toolbar
 * binding, a top notification and a content layout. The subclass passes every mapped view to the
 * constructor. Only five of those views are kept as public fields, and the included toolbar is
 * exposed as its own binding object rather than as a view.
 */
package com.renrizo.app.uiroute.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrizo.app.uicore.binding.ToolbarBaseBinding;
import com.renrizo.app.uitopnotification.TopNotification;

public abstract class ListScreenBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ToolbarBaseBinding toolbarBack;

  @NonNull
  public final TopNotification topNotification;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * The title, close button and subtitle arguments are accepted, but no field here holds them.
   */
  protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView closeButton, LinearLayout headerLayout, TextView subtitleText,
      RecyclerView itemList, ToolbarBaseBinding toolbarBack, TopNotification notification,
      LinearLayout content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.itemList = itemList;
    this.toolbarBack = toolbarBack;
    this.topNotification = notification;
    this.contentLayout = content;
  }

}
