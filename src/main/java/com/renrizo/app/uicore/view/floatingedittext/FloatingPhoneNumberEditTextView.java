package com.renrizo.app.uicore.view.floatingedittext;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import f.b.b.a.g_2;
import f.b.b.a.h_2;
import f.b.b.a.i_2;

public class FloatingPhoneNumberEditTextView extends FloatingEditTextView {

  /**
   * Assigned in initBinding, which runs inside the super constructor. An initializer on this field
   * would run afterwards and overwrite it.
   */
  private h_2 phoneNumberUtil;

  public FloatingPhoneNumberEditTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void initBinding() {
    super.initBinding();

    phoneNumberUtil = h_2.i();
  }

  @Override
  public void afterTextChanged(Editable s) {
    // Restores the "+" when the field is cleared, with the listener removed so this method is not
    // re-entered.
    if (s.length() == 0) {
      binding.input.removeTextChangedListener(this);
      binding.input.setText("+");
      binding.input.setSelection(1);
      binding.input.addTextChangedListener(this);
    }

    super.afterTextChanged(s);
  }

  @Override
  protected void readAttributes(@Nullable AttributeSet attrs) {
    super.readAttributes(attrs);
    // Runs before the listeners are attached, so this initial text does not trigger validation.
    binding.input.setText("+");
    binding.input.setInputType(InputType.TYPE_CLASS_NUMBER);
  }

  @Override
  public boolean isValid() {
    // An empty field or a lone "+" counts as valid, so no error shows before typing.
    if (binding.input.getText().length() <= 1) {
      return true;
    } else {
      try {
        i_2 phoneNumber = phoneNumberUtil.H(getValue(), "");
        return phoneNumberUtil.u(phoneNumber);
      } catch (g_2 e) {
        e.printStackTrace();
        return false;
      }
    }
  }
}
