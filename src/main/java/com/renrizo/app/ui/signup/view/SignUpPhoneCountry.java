/*
 * Shows a country's dial code and two-letter code in an inflated row, and returns that dial code.
 * It starts with a US country whose only calling code is "1", and setCountry replaces that country
 * and redraws both texts.
 */
package com.renrizo.app.ui.signup.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.renrizo.app.binding.CallingCodeItemBinding;
import com.renrizo.app.country.Country;

import java.util.Collections;

public class SignUpPhoneCountry extends LinearLayout {
    private CallingCodeItemBinding binding;
    private Country country;

    public SignUpPhoneCountry(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void initDefaultCountry() {
        this.country = new Country("", "US", -1, Collections.singletonList("1"));
    }

    /**
     * The binding must be inflated and the default country set before updateViews runs, because it
     * reads both.
     */
    private void init(Context context) {
        binding = CallingCodeItemBinding.inflate(LayoutInflater.from(context), this, true);
        initDefaultCountry();
        updateViews();
    }

    private void updateViews() {
        binding.callingCodeTextView.setText(country.getDialCode());
        binding.countryCca2TextView.setText(country.getCca2());
    }

    public String getCallingCode() {
        return country.getDialCode();
    }

    public void setCountry(Country country) {
        // A null country is ignored, so the previous one stays on screen and is still returned by
        // getCallingCode.
        if (country == null) {
            return;
        }

        this.country = country;
        updateViews();
    }
}
