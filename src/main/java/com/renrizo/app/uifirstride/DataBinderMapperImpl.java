/*
 * Tells the data binding framework how to build a binding for this module's single layout and
 * names the base adapters and uicore mappers as dependencies. layoutIds maps that layout's
 * resource id to local key 1. The single-view getDataBinder checks the root view's tag against the
 * expected layout tag and returns a FirstRideInfoBindingImpl. Any other layout id yields null.
 */
package com.renrizo.app.uifirstride;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    // The key must be positive, because both overloads treat 0, the value get returns for a
    // missing id, as unknown.
    layoutIds.put(LayoutRes.firstRideInfoActivity, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renrizo.app.uicore.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/first_ride_info_activity_0".equals(tag)) {
            return new com.renrizo.app.uifirstride.databinding.FirstRideInfoBindingImpl(bindingComponent, view);
          }
          // A root view whose tag is anything else is rejected with an exception rather than a
          // null result.
          throw new IllegalArgumentException("The tag for first_ride_info_activity is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // Even for the known layout, the array form only enforces the tag and builds no binding.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
