/*
 * A sign-up text field that validates itself when focus leaves it and colours its text by the
 * result. The constructors register the field as its own focus listener in initView. onFocusChange
 * then runs isValid and passes state 1 or 3 to setState, which picks the text colour. The
 * validation rule comes from setPattern or else from the input type.
 */
package com.renrizo.app.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.cdphpcycle.R;
import com.renrizo.app.ride.AppUtils;
import com.renrizo.app.uicore.ColorIds;

import java.util.regex.Pattern;

/**
 * The text field of the sign-up and card screens. It is valid when its text matches the pattern
 * set, or else when it holds text (an e-mail address for an e-mail field), and shows an invalid
 * state in the error colour when it loses focus. Subclasses format their text through the
 * TextWatcher methods.
 */
public class EditTextSignUp extends AppCompatEditText implements TextWatcher, View.OnFocusChangeListener {
    private Pattern pattern;

    public EditTextSignUp(Context context) {
        super(context);
        initView(context);
    }

    public EditTextSignUp(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Called from the constructors, so an override runs before the subclass's own field
     * initializers.
     */
    protected void initView(Context context) {
        setOnFocusChangeListener(this);
    }

    /**
     * 1 takes digits only; any other type takes free text.
     */
    public void setType(int type) {
        // Setting the class alone drops any variation, such as an e-mail variation from XML, so
        // after setType the e-mail rule in isValid no longer applies.
        setInputType(type == 1 ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);
    }

    /**
     * 3 marks the field invalid; any other state shows it as usual.
     */
    public void setState(int state) {
        setTextColor(ContextCompat.getColor(getContext(), state == 3 ? ColorIds.fieldInvalid : R.color.default_edit_text_text));
    }

    public void setPattern(String regex) {
        pattern = Pattern.compile(regex);
    }

    public boolean isValid() {
        // The text is trimmed first, so " 12 " is checked as "12" and spaces alone count as empty.
        // A pattern overrides both other rules and must match the whole text: with \d{4}, "1234"
        // passes and "12345" fails.
        String value = getText().toString().trim();
        if (pattern != null) {
            return pattern.matcher(value).matches();
        }
        if ((getInputType() & InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) {
            return Patterns.EMAIL_ADDRESS.matcher(value).matches();
        }
        return value.length() > 0;
    }

    /**
     * Replaces the text in place, past the length filters, so the cursor keeps its place.
     */
    protected void setFormattedText(String text) {
        AppUtils.setTextWithoutFilter(getText(), text);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only focus loss is checked, so the invalid colour stays while the user edits again,
        // until the field is left once more.
        if (!hasFocus) {
            setState(isValid() ? 1 : 3);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
