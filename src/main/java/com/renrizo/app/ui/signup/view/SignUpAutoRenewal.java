/*
 * Compound view that inflates a toggle layout into itself and shows one of two states:
 * setAutoRenewal swaps the root background drawable and reveals either the on layout or the off
 * layout while hiding the other.
 */
package com.renrizo.app.ui.signup.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.cdphpcycle.R;
import com.renrizo.app.binding.AutoRenewalToggleBinding;

public class SignUpAutoRenewal extends FrameLayout {
    private AutoRenewalToggleBinding binding;

    public SignUpAutoRenewal(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    private void initBinding() {
        binding = AutoRenewalToggleBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * The hidden layout is set to INVISIBLE rather than GONE, so it keeps its space and the toggle
     * does not change size between states.
     */
    public void setAutoRenewal(boolean autoRenewal) {
        if (autoRenewal) {
            binding.getRoot().setBackgroundResource(R.drawable.btn_auto_renewal_on);
            binding.onLinearLayout.setVisibility(VISIBLE);
            binding.offLinearLayout.setVisibility(INVISIBLE);
        } else {
            binding.getRoot().setBackgroundResource(R.drawable.btn_auto_renewal_off);
            binding.offLinearLayout.setVisibility(VISIBLE);
            binding.onLinearLayout.setVisibility(INVISIBLE);
        }
    }
}
