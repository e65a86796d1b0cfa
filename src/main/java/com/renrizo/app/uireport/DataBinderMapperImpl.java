/*
 * Maps the report module's three layouts to their generated binding classes. A layout id is first
 * translated through a table into a small local index. A non-zero index requires the root view to
 * carry a tag, and that tag must match the expected layout string, or an IllegalArgumentException
 * is thrown. Unknown layouts return null so that the dependency mappers can handle them.
 */
package com.renrizo.app.uireport;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.renrizo.app.uireport.binding.ReportBindingImpl;
import com.renrizo.app.uireport.binding.ReportItemBindingImpl;
import com.renrizo.app.uireport.binding.ToolbarBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are layout resource ids and values 1 to 3 are local indexes used by the switch; 0,
     * returned for absent keys, means the layout is not handled here.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(3);

    static {
        layoutIds.put(ReportLayouts.REPORT_ACTIVITY, 1);
        layoutIds.put(ReportLayouts.REPORT_ITEM, 2);
        layoutIds.put(ReportLayouts.TOOLBAR_REPORT, 3);
    }

    public DataBinderMapperImpl() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The base adapters, core and top notification mappers are consulted for layouts this
        // mapper does not resolve.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.renrizo.app.uicore.DataBinderMapperImpl());
        result.add(new com.renrizo.app.uitopnotification.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // Example: given REPORT_ITEM, the table yields 2, and the view's tag must equal the report
        // item tag to produce a ReportItemBindingImpl.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    if ("layout/report_activity_0".equals(tag)) {
                        return new ReportBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for report_activity is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/report_item_0".equals(tag)) {
                        return new ReportItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for report_item is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/toolbar_report_0".equals(tag)) {
                        return new ToolbarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for toolbar_report is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Null or empty view arrays yield null before any lookup.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // Even for a known layout with a tagged first view, no binding is created here, so this
        // method returns null whenever it does not throw.
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

}
