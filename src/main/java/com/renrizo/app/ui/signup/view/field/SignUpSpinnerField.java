/*
 * Spinner form field whose list comes from SignUpSpinnerAdapter, so position 0 is the field's
 * title and the options start at 1. Choosing the title counts as no answer. The background
 * switches between the valid and error drawables whenever setValue or refreshBackground runs.
 */
package com.renrizo.app.ui.signup.view.field;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.cdphpcycle.R;
import com.renrizo.app.model.network.CustomField;

public class SignUpSpinnerField extends Spinner implements SignUpFormField {
    private CustomField field;

    public SignUpSpinnerField(Context context, CustomField f) {
        super(context);
        field = f;
        configure(field);
    }

    private void configure(CustomField field) {
        setAdapter(new SignUpSpinnerAdapter(getContext(), field));
        updateBackground();
        applyMargins();
    }

    private void updateBackground() {
        // drawable resources for the valid and the error background
        setBackgroundResource(isValid() ? 2131230814 : 2131230815);
    }

    private void applyMargins() {
        int margin = (int) getResources().getDimension(R.dimen.sign_up_spinner_margin);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(margin, margin, margin, margin);
        setLayoutParams(lp);
    }

    //*** SignUpFormField

    @Override
    public boolean isValid() {
        // The field is invalid only when it is required, at least one option exists besides the
        // title, and the title is selected; a required field with no options passes.
        return !(field.isRequired() && getAdapter().getCount() >= 2
                && getSelectedItemPosition() == 0);
    }

    public void refreshBackground() {
        updateBackground();
    }

    @Override
    public String getKey() {
        return field.getKey();
    }

    @Override
    public String getValue() {
        int pos = getSelectedItemPosition();
        // Position 0 is the title and -1 means nothing is selected, so both give an empty string.
        if (pos > 0) {
            return ((SignUpSpinnerAdapter) getAdapter()).getItem(pos);
        } else {
            return "";
        }
    }

    @Override
    public void setValue(String value) {
        int index = ((SignUpSpinnerAdapter) getAdapter()).indexOfItem(value);
        // Text that is not in the list leaves both the selection and the background unchanged.
        if (index != -1 && index < getAdapter().getCount()) {
            setSelection(index);
            updateBackground();
        }
    }
}
