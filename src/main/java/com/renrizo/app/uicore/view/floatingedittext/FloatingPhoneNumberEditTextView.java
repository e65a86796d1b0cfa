/*
 * Phone number field that keeps a leading "+" in the input and checks the text with the
 * libphonenumber PhoneNumberUtil. It replaces the base regex check entirely, so a pattern
 * attribute has no effect here.
 */
package com.renrizo.app.uicore.view.floatingedittext;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

public class FloatingPhoneNumberEditTextView extends FloatingEditTextView {

  private PhoneNumberUtil phoneNumberUtil;

  public FloatingPhoneNumberEditTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void initBinding() {
    super.initBinding();

    // initBinding is the first hook the base constructor calls, so the util is ready before any
    // text event reaches isValid.
    phoneNumberUtil = PhoneNumberUtil.getInstance();
  }

  @Override
  public void afterTextChanged(Editable s) {
    // Emptying the field puts "+" back. The watcher is removed so that setText does not re-enter
    // this method, and the cursor goes after the sign.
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
    // Runs before the base constructor registers the watcher, so this initial "+" triggers no
    // validation. The number input type overrides any inputType attribute.
    binding.input.setText("+");
    binding.input.setInputType(InputType.TYPE_CLASS_NUMBER);
  }

  @Override
  public boolean isValid() {
    // An empty field or a lone "+" counts as valid, so an untouched field shows no error.
    if (binding.input.getText().length() <= 1) {
      return true;
    } else {
      try {
        // With an empty default region the parser needs the international form, "+" then the
        // country code; text it cannot parse is reported invalid.
        Phonenumber.PhoneNumber phoneNumber = phoneNumberUtil.parse(getValue(), "");
        return phoneNumberUtil.isValidNumber(phoneNumber);
      } catch (NumberParseException e) {
        e.printStackTrace();
        return false;
      }
    }
  }
}
