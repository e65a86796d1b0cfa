/*
 * Text form field built from a CustomField. Its hint is the field's name, starred when required,
 * and its input type is chosen from the field type. The valid or invalid state is recomputed at
 * construction and on every setValue. Validity only checks that a required field is not empty.
 */
package com.renrizo.app.ui.signup.view.field;

import android.content.Context;
import android.view.View;

import com.cdphpcycle.R;
import com.renrizo.app.model.network.CustomField;
import com.renrizo.app.ui.view.EditTextSignUp;

public class SignUpTextField extends EditTextSignUp implements SignUpFormField {
    private CustomField field;

    public SignUpTextField(Context context, CustomField f) {
        super(context);
        field = f;
        setType(field);
        updateState();
    }

    private void updateState() {
        setState(isValid() ? 1 : 3);
    }

    private void setType(CustomField field) {
        String title = field.getName();
        if (field.isRequired()) {
            title += "*";
        }

        CustomField.FieldType type = field.getType();

        if (title != null) {
            setHint(title);
        }

        int inputType;
        // Only ALPHA_NUM maps to input type 0; every other field type falls through to 1.
        switch (type) {
            case ALPHA_NUM:
                inputType = 0;
                break;

            default:
                inputType = 1;
                break;
        }

        setType(inputType);
    }

    //*** SignUpFormField

    @Override
    public boolean isValid() {
        if (field == null) {
            return true;
        }

        String value = getText().toString();
        return !(field.isRequired() && value.length() <= 0);
    }

    @Override
    public String getKey() {
        return field.getKey();
    }

    @Override
    public String getValue() {
        return getText().toString();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        super.onFocusChange(v, hasFocus);
        // This runs after the parent's focus handling, so the text color is reset to the default
        // on every focus change.
        setTextColor(getResources().getColor(R.color.default_edit_text_text));
    }

    @Override
    public void setValue(String value) {
        setText(value);
        updateState();
    }
}
