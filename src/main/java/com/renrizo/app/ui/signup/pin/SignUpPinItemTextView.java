/*
 * A text view used as one PIN indicator: it shows a dash when unselected and an asterisk when
 * selected. The constructor applies text size, font, colour, the first dash and horizontal
 * padding, all taken from resources.
 */
package com.renrizo.app.ui.signup.pin;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.cdphpcycle.R;

public class SignUpPinItemTextView extends AppCompatTextView {
    public SignUpPinItemTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void initialize() {
        initTextSize();
        initTypeface();
        initTextColor();
        // Goes through the override below, so this sets the text to a dash instead of changing the
        // selected state.
        setSelected(false);
        initPadding();
    }

    private void initPadding() {
        // getDimension returns pixels, the same unit as the COMPLEX_UNIT_PX used for the text
        // size.
        int padding = (int) getResources().getDimension(R.dimen.sign_up_pin_input_padding);
        setPadding(padding, 0, padding, 0);
    }

    private void initTextColor() {
        setTextColor(getResources().getColor(R.color.default_text));
    }

    private void initTypeface() {
        // If the font can't be loaded, the error is printed and the default typeface stays.
        try {
            Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.font_sign_up_pin_item);
            setTypeface(typeface);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initTextSize() {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sign_up_pin_input_text));
    }

    @Override
    public void setSelected(boolean selected) {
        setText(selected ? "*" : "-");
    }

    public void setValue(String value) {
        setText(value);
    }
}
