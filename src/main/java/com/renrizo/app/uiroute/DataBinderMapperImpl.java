/*
 * Turns a layout resource id plus an inflated root view into the generated binding for that
 * layout, covering this module's nine layouts. A static table first maps the resource id to a
 * local number from 1 to 9. getDataBinder then compares the view's tag with the tag string
 * expected for that layout before constructing the binding, and throws when the tag is missing or
 * different. Layouts absent from the table yield null, and collectDependencies gives the data
 * binding library the mappers of other modules to consult as well.
 */
package com.renrizo.app.uiroute;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.uiroute.binding.DetailCardBindingImpl;
import com.renrizo.app.uiroute.binding.IconRowBindingImpl;
import com.renrizo.app.uiroute.binding.ListScreenBindingImpl;
import com.renrizo.app.uiroute.binding.MapScreenBindingImpl;
import com.renrizo.app.uiroute.binding.RouteListContentBinding;
import com.renrizo.app.uiroute.binding.SingleTextBindingImpl;
import com.renrizo.app.uiroute.binding.SwitchRowBindingImpl;
import com.renrizo.app.uiroute.binding.TitleSubtitleBindingImpl;
import com.renrizo.app.uiroute.binding.TwoTextRowBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the local binding ids used in getDataBinder
  private static final SparseIntArray LAYOUT_ID_MAP = new SparseIntArray(9);

  static {
    // Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, which
    // getDataBinder treats as an unknown layout.
    LAYOUT_ID_MAP.put(LayoutIds.ROUTE_DETAILS_ACTIVITY, 1);
    LAYOUT_ID_MAP.put(LayoutIds.ROUTE_DETAILS_LIST_ITEM_HEADER, 2);
    LAYOUT_ID_MAP.put(LayoutIds.ROUTE_DETAILS_LIST_ITEM_INFO, 3);
    LAYOUT_ID_MAP.put(LayoutIds.ROUTE_DETAILS_LIST_ITEM_PUBLIC_ROUTE, 4);
    LAYOUT_ID_MAP.put(LayoutIds.ROUTE_DETAILS_LIST_ITEM_ROUTE_TYPE, 5);
    LAYOUT_ID_MAP.put(LayoutIds.ROUTE_LIST_ACTIVITY, 6);
    LAYOUT_ID_MAP.put(LayoutIds.ROUTE_LIST_ITEM, 7);
    LAYOUT_ID_MAP.put(LayoutIds.ROUTE_TYPE_LIST_ITEM, 8);
    LAYOUT_ID_MAP.put(LayoutIds.SET_ROUTE_TYPE_ACTIVITY, 9);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the base adapters mapper and the mappers of three other app modules; the initial
    // capacity of 4 equals the entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renrizo.app.uicore.DataBinderMapperImpl());
    result.add(new com.renrizo.app.uicoremap.DataBinderMapperImpl());
    result.add(new com.renrizo.app.uitopnotification.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: LayoutIds.ROUTE_LIST_ITEM yields 7 and reaches the route_list_item case, while a
    // layout from another module yields 0 and skips straight to the final null.
    int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Each layout's root carries a tag naming its file, so an untagged view cannot be matched to
      // a binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must equal this exact string, including the _0 suffix; any other tag for this
          // layout raises IllegalArgumentException carrying the received value.
          if("layout/route_details_activity_0".equals(tag)) {
            return new MapScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for route_details_activity is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/route_details_list_item_header_0".equals(tag)) {
            return new SingleTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for route_details_list_item_header is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/route_details_list_item_info_0".equals(tag)) {
            return new TitleSubtitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for route_details_list_item_info is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/route_details_list_item_public_route_0".equals(tag)) {
            return new SwitchRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for route_details_list_item_public_route is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/route_details_list_item_route_type_0".equals(tag)) {
            return new TwoTextRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for route_details_list_item_route_type is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/route_list_activity_0".equals(tag)) {
            return new ListScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for route_list_activity is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/route_list_item_0".equals(tag)) {
            return new DetailCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for route_list_item is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/route_type_list_item_0".equals(tag)) {
            return new IconRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for route_type_list_item is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/set_route_type_activity_0".equals(tag)) {
            return new RouteListContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for set_route_type_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the table, since each of the cases 1 to 9 either
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-view variant returns null for a null or empty array before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; for a mapped layout a missing tag throws, and
      // otherwise the method still ends by returning null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
