/*
 * Resolves walkthrough layout resource ids to their generated bindings for the data binding
 * framework. A layout id is first turned into a local index, then the root view's tag must match
 * the expected layout tag before a binding is built. Layouts this module does not know yield null,
 * and the framework can then try the dependency mappers.
 */
package com.renrizo.app.uiwalkthrough;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.uiwalkthrough.databinding.WalkthroughLayoutBindingImpl;
import com.renrizo.app.uiwalkthrough.databinding.WalkthroughPageBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * SparseIntArray.get returns 0 for a missing key, so the local indices start at 1 to keep 0
     * meaning "not ours".
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(WalkthroughLayouts.walkthroughActivityLayout, 1);
        layoutIds.put(WalkthroughLayouts.walkthroughPageLayout, 2);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Lists the base adapters mapper and the uicore mapper as dependencies, so their layouts
        // can also be resolved.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.renrizo.app.uicore.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, walkthroughPageLayout maps to 2 and builds a WalkthroughPageBindingImpl,
        // while an unknown id maps to 0 and returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // A mapped layout whose root has no tag, or has a tag for a different layout, throws
            // instead of returning a binding.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    if ("layout/walkthrough_activity_0".equals(tag)) {
                        return new WalkthroughLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for walkthrough_activity is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/walkthrough_page_0".equals(tag)) {
                        return new WalkthroughPageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for walkthrough_page is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

}
