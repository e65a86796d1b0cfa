/*
 * Creates the binding object for a view inflated from one of six layouts. A layout resource id is
 * first turned into a small internal code through INTERNAL_LAYOUT_ID_LOOKUP, and that code picks a
 * case. The view's tag must then equal the expected "layout/<name>_0" string before the matching
 * binding class is built. Layout ids not in the table yield null, and collectDependencies adds the
 * base adapters mapper to be consulted alongside this one.
 */
package com.renrizo.app.uicore;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.uicore.binding.BottomInfoBindingImpl;
import com.renrizo.app.uicore.binding.BottomSheetButtonsBindingImpl;
import com.renrizo.app.uicore.binding.BottomSheetLabelBindingImpl;
import com.renrizo.app.uicore.binding.ToolbarBindingImpl;
import com.renrizo.app.uicore.binding.ToolbarImagesBindingImpl;
import com.renrizo.app.uicore.binding.ToolbarTextBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal codes start at 1 because SparseIntArray.get returns 0 for an id it lacks, and
   * getDataBinder treats 0 as not found.
   */
  private static final int LAYOUT_BOTTOMINFOVIEW = 1;

  private static final int LAYOUT_BOTTOMSHEETBUTTONS = 2;

  private static final int LAYOUT_BOTTOMSHEETLABEL = 3;

  private static final int LAYOUT_TOOLBARBACK = 4;

  private static final int LAYOUT_TOOLBARCLOSE = 5;

  private static final int LAYOUT_TOOLBARMAIN = 6;

  /**
   * Filled once in the static block below, mapping each layout resource id to its internal code;
   * the capacity of 6 matches the six entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(CoreLayoutIds.bottomInfoView, LAYOUT_BOTTOMINFOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(CoreLayoutIds.bottomSheetButtons, LAYOUT_BOTTOMSHEETBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(CoreLayoutIds.bottomSheetLabel, LAYOUT_BOTTOMSHEETLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(CoreLayoutIds.toolbar_back, LAYOUT_TOOLBARBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(CoreLayoutIds.toolbarClose, LAYOUT_TOOLBARCLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(CoreLayoutIds.toolbarMain, LAYOUT_TOOLBARMAIN);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, an unknown layoutId gives 0, so the method skips straight to returning null
    // without reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is compared with a fixed string for each layout, so a view without one cannot be
      // matched and fails fast.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BOTTOMINFOVIEW: {
          // A tag from any other layout or variant throws, naming the tag that was received.
          if("layout/bottom_info_view_0".equals(tag)) {
            return new BottomInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_info_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETBUTTONS: {
          if("layout/bottom_sheet_buttons_0".equals(tag)) {
            return new BottomSheetButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_buttons is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETLABEL: {
          if("layout/bottom_sheet_label_0".equals(tag)) {
            return new BottomSheetLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_label is invalid. Received: " + tag);
        }
        // Names do not line up one to one: toolbar_back builds ToolbarBindingImpl, toolbar_close
        // builds ToolbarTextBindingImpl and toolbar_main builds ToolbarImagesBindingImpl.
        case  LAYOUT_TOOLBARBACK: {
          if("layout/toolbar_back_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_back is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARCLOSE: {
          if("layout/toolbar_close_0".equals(tag)) {
            return new ToolbarTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_close is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARMAIN: {
          if("layout/toolbar_main_0".equals(tag)) {
            return new ToolbarImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_main is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the read of views[0] below; an absent or empty array returns null before the lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
