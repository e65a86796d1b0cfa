/*
 * Abstract data binding for one help list row. It exposes the title TextView and keeps two
 * bindable variables that a concrete subclass fills through the abstract setters. Both inflate
 * methods end in ViewDataBinding.inflateInternal with the help_list_item layout; the
 * three-argument form supplies DataBindingUtil's default component.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cdphpcycle.R;
import com.renrizo.app.ui.support.help.list.HelpListItem;
import com.renrizo.app.ui.support.help.list.OnItemClickListener;

public abstract class HelpListItemBinding extends ViewDataBinding  {

    // variables
    protected HelpListItem helpList;
    /**
     * The naming is crossed: helpItem holds the OnItemClickListener and is set by setHelpItem,
     * while helpList holds the HelpListItem and is set by setHelpList.
     */
    protected OnItemClickListener helpItem;
    // views
    public final TextView title;

    protected HelpListItemBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout categoryParent
        , TextView title
        ) {
        super(bindingComponent, root, localFieldCount);


        this.title = title;
    }

    public static HelpListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HelpListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // attachToRoot is passed straight through. The cast holds only when the binding created
        // for help_list_item is a subclass of this type.
        return (HelpListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.help_list_item, root, attachToRoot, bindingComponent);
    }

    public abstract void setHelpItem(OnItemClickListener helpItem);

    public abstract void setHelpList(HelpListItem helpList);
}
