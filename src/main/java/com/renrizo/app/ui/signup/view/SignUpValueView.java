/*
 * Wraps an inflated layout that holds one edit text, and lets its text be read or set as a plain
 * string.
 */
package com.renrizo.app.ui.signup.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.renrizo.app.binding.RfidCollectBinding;

public class SignUpValueView extends LinearLayout {
    private RfidCollectBinding binding;

    /**
     * There is only a Context constructor, so this view is built in code; inflating it from XML
     * needs the AttributeSet constructor.
     */
    public SignUpValueView(Context context) {
        super(context);
        initBinding();
    }

    private void initBinding() {
        binding = RfidCollectBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public String getValue() {
        return binding.editText.getText().toString();
    }

    public void setValue(String value) {
        binding.editText.setText(value);
    }
}
