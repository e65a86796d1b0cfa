/*
 * Resolves the two legal-screen layouts to their binding classes and names the other mappers the
 * data binding library should also consult. A layout id is first turned into a small local key
 * through layoutIds. Only keys 1 and 2 lead to a binding, and only after the root view's tag has
 * been checked against the expected layout tag string. Layouts not in the table yield null,
 * leaving them to the mappers returned by collectDependencies.
 */
package com.renrizo.app.uilegal;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.uilegal.databinding.LegalDetailsFragmentBindingImpl;
import com.renrizo.app.uilegal.databinding.LegalFragmentBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps layout resource ids to local keys 1 and 2. SparseIntArray.get returns 0 for an absent id,
   * which is why 0 is never used as a key and the lookups test for a value above 0.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(LegalLayouts.legalDetailsFragmentLayout, 1);
    layoutIds.put(LegalLayouts.legalFragmentLayout, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renrizo.app.uicore.DataBinderMapperImpl());
    result.add(new com.renrizo.app.uinavigation.DataBinderMapperImpl());
    result.add(new com.renrizo.app.uitopnotification.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: a layoutId equal to LegalLayouts.legalFragmentLayout gives key 2. A root tagged
      // "layout/legal_fragment_0" yields LegalFragmentBindingImpl, and any other non-null tag
      // throws IllegalArgumentException.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/legal_details_fragment_0".equals(tag)) {
            return new LegalDetailsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for legal_details_fragment is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/legal_fragment_0".equals(tag)) {
            return new LegalFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for legal_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
