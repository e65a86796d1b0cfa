/*
 * Maps this module's layout resource ids to their binding classes for the data binding library,
 * checking each inflated root's tag before it creates a binding. collectDependencies returns the
 * mappers of the modules whose bindings this one relies on. A layout id missing from the lookup
 * gives null.
 */
package com.renrizo.app.uisponsorship;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.uisponsorship.binding.SponsorshipContentBindingImpl;
import com.renrizo.app.uisponsorship.binding.SponsorshipLayoutBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_CUSTOMCONTENT = 1;
  private static final int LAYOUT_SPONSORSHIPACTIVITY = 2;
  /**
   * Keys are layout resource ids; values are the local constants the switch below uses.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(SponsorshipLayouts.CUSTOM_CONTENT, LAYOUT_CUSTOMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(SponsorshipLayouts.SPONSORSHIP_ACTIVITY, LAYOUT_SPONSORSHIPACTIVITY);
  }
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renrizo.app.uicore.DataBinderMapperImpl());
    result.add(new com.renrizo.app.uitopnotification.DataBinderMapperImpl());
    return result;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, and the local constants start at 1, so the
    // check below skips layouts that are not listed.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CUSTOMCONTENT: {
          // The tag must equal the layout path with the _0 suffix; a view with any other tag under
          // this layout id throws.
          if ("layout/custom_content_0".equals(tag)) {
            return new SponsorshipContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_content is invalid. Received: " + tag);
        }
        case  LAYOUT_SPONSORSHIPACTIVITY: {
          if ("layout/sponsorship_activity_0".equals(tag)) {
            return new SponsorshipLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sponsorship_activity is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The array overload only checks that the first view has a tag, and it returns null for every
    // layout that does not throw.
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
