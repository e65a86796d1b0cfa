/*
 * Declares typed references to the report screen's views: nine ReportItem tiles, the description
 * EditText, the submit Button, the LinearLayout that holds them, and the binding of the included
 * toolbar. A subclass fills these fields once, through the constructor, from its mapped bindings
 * array. The screen code then reads the fields directly.
 */
package com.renrizo.app.uireport.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renrizo.app.uireport.view.ReportItem;

public abstract class ReportBinding extends ViewDataBinding {

    public final ReportItem flatTireItem;

    public final EditText descriptionInput;

    public final ReportItem seatItem;

    public final ReportItem keypadItem;

    public final ReportItem brakesItem;

    public final ReportItem shiftingItem;

    public final ReportItem lightingItem;

    public final ReportItem lockItem;

    public final LinearLayout contentLayout;

    public final ReportItem frameItem;

    public final ReportItem otherItem;

    public final Button submitButton;

    /**
     * This is a nested binding rather than a view. Its root lies inside contentLayout, and this
     * binding's own pass runs its rebinds.
     */
    public final ToolbarBinding toolbarBinding;

    protected ReportBinding(Object _bindingComponent, View _root, int _localFieldCount, ReportItem flatTireItem, EditText descriptionInput, TextView title, ReportItem seatItem, ReportItem keypadItem, ReportItem brakesItem, ReportItem shiftingItem, ReportItem lightingItem, ReportItem lockItem, LinearLayout contentLayout, ReportItem frameItem, ReportItem otherItem, Button submitButton, ToolbarBinding toolbarBinding) {
        // _localFieldCount tells the base class how many observed fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.flatTireItem = flatTireItem;
        this.descriptionInput = descriptionInput;
        this.seatItem = seatItem;
        this.keypadItem = keypadItem;
        this.brakesItem = brakesItem;
        this.shiftingItem = shiftingItem;
        this.lightingItem = lightingItem;
        this.lockItem = lockItem;
        this.contentLayout = contentLayout;
        this.frameItem = frameItem;
        this.otherItem = otherItem;
        this.submitButton = submitButton;
        this.toolbarBinding = toolbarBinding;
    }
}
