/*
 * Password field that replaces the base attribute handling and validation. It forces a password
 * input type, reads only the hint and validationEnabled, and checks fixed rules in order: minimum
 * length, mixed case, then a digit. Each failing rule stores its own message in customError, which
 * the base afterTextChanged then shows.
 */
package com.renrizo.app.uicore.view.floatingedittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.renrizo.app.uicore.StringIds;
import com.renrizo.app.uicore.StyleableIds;

public class FloatingPasswordEditTextView extends FloatingEditTextView {
  public FloatingPasswordEditTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void readAttributes(@Nullable AttributeSet attrs) {
    // Set before the attrs check, so it applies even without attributes. The pattern, inputType,
    // capitalizeFirst and customError attributes are never read here.
    binding.input.setInputType(
        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

    if (attrs != null) {
      TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableIds.floatingEditTextStyleable);
      String hint = a.getString(StyleableIds.hint);
      if (hint != null) binding.inputLayout.setHint(hint);
      validationEnabled = a.getBoolean(StyleableIds.validationEnabled, true);
      a.recycle();
    }
  }

  @Override
  public boolean isValid() {
    if (!validationEnabled) {
      return true;
    }

    String value = binding.input.getText().toString();

    // Fewer than 7 characters fails first; e.g. "Abc123" (6 characters) reports too short before
    // case or digits are checked.
    if (value.length() < 7) {
      customError = getResources().getString(StringIds.password_too_short);
      return false;
    }

    // Lower- and uppercasing change the text only if it has such letters; e.g. "abcdefg1" equals
    // its lowercase form, so hasUppercase is false. Text with no letters fails both.
    boolean hasUppercase = !value.equals(value.toLowerCase());
    boolean hasLowercase = !value.equals(value.toUpperCase());

    if (!hasLowercase || !hasUppercase) {
      customError = getResources().getString(StringIds.password_needs_mixed_case);
      return false;
    }

    // matches() needs the whole string to match, and the surrounding .* lets the digit appear
    // anywhere.
    boolean hasDigit = value.matches(".*\\d+.*");

    if (!hasDigit) {
      customError = getResources().getString(StringIds.password_needs_digit);
      return false;
    }

    // Cleared on success so a later failure without a rule-specific message falls back to the
    // default text.
    customError = null;
    return true;
  }
}
