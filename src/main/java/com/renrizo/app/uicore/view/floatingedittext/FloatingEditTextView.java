/*
 * Text input with a floating hint that is configured from XML attributes and, after every edit,
 * checks its text against an optional regex. It then shows or clears an error on the layout and
 * notifies a Callback. The constructor calls initBinding, readAttributes and applyTypeface, and
 * only then registers itself as text watcher and focus listener, so text set while reading
 * attributes triggers no validation. Subclasses override initBinding, readAttributes, isValid and
 * afterTextChanged. These hooks run inside this constructor, before any subclass field
 * initializers, so subclasses must set up their state in the hooks.
 */
package com.renrizo.app.uicore.view.floatingedittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.renrizo.app.uicore.ColorIds;
import com.renrizo.app.uicore.FontIds;
import com.renrizo.app.uicore.StringIds;
import com.renrizo.app.uicore.StyleableIds;
import com.renrizo.app.uicore.binding.InputFieldBinding;

import java.util.regex.Pattern;

public class FloatingEditTextView extends LinearLayout implements View.OnFocusChangeListener, TextWatcher {
  /**
   * Protected so subclasses can reach input and inputLayout.
   */
  protected InputFieldBinding binding;
  /**
   * Message shown on failure; null falls back to the default error string. Subclasses may
   * overwrite it inside isValid.
   */
  protected String customError;
  /**
   * Turning this off makes the base isValid always return true, even when a pattern is set.
   */
  protected boolean validationEnabled = true;
  private boolean capitalizeFirst;
  private Callback callback;
  private Pattern pattern;

  public FloatingEditTextView(Context context, AttributeSet attrs) {
    super(context, attrs);

    initBinding();

    readAttributes(attrs);

    applyTypeface();

    // Registered last, so setText calls made during readAttributes do not reach afterTextChanged.
    binding.input.addTextChangedListener(this);
    binding.input.setOnFocusChangeListener(this);
  }

  private void applyTypeface() {
    try {
      // If the font fails to load, the exception is printed and the input keeps its default
      // typeface.
      final Typeface thirdWeight = ResourcesCompat.getFont(getContext(), FontIds.ko_kr_150);
      binding.input.setTypeface(thirdWeight);
      binding.inputLayout.setTypeface(thirdWeight);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void clearError() {
    binding.inputLayout.setError(null);
    binding.inputLayout.setErrorEnabled(false);
  }

  private void showError() {
    // customError is read at call time, so a message set by isValid just before this call is the
    // one shown.
    binding.inputLayout.setError(customError == null ? getResources().getString(StringIds.default_error) : customError);
    binding.inputLayout.setErrorEnabled(true);
  }

  protected void initBinding() {
    binding = InputFieldBinding.inflate(LayoutInflater.from(getContext()), this, true);
  }

  @Override
  public void afterTextChanged(Editable s) {
    // Only a text of exactly one character is uppercased, so typing "a" becomes "A" but pasting
    // "abc" is left as is. The watcher is removed first because setText would otherwise re-enter
    // this method; setSelection(1) keeps the cursor after the character.
    if (s.length() == 1 && capitalizeFirst) {
      binding.input.removeTextChangedListener(this);
      binding.input.setText(s.toString().toUpperCase());
      binding.input.setSelection(1);
      binding.input.addTextChangedListener(this);
    }

    // Runs on every edit, so the error appears as soon as the text stops matching and clears as
    // soon as it matches.
    if (isValid()) {
      clearError();
    } else {
      showError();
    }

    // Fires after the error state is updated, so the callback can read isValid and see the same
    // result.
    if (callback != null) {
      callback.onInputChanged();
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  protected void readAttributes(@Nullable AttributeSet attrs) {
    if (attrs != null) {
      TypedArray a =
          getContext()
              .obtainStyledAttributes(attrs, StyleableIds.floatingEditTextStyleable);

      String hint = a.getString(StyleableIds.hint);
      String patternString = a.getString(StyleableIds.pattern);
      // Values other than 0, 1 and 2 fall through the switch and leave the layout's input type
      // unchanged.
      int inputType = a.getInt(StyleableIds.inputType, 0);
      boolean enabled = a.getBoolean(StyleableIds.enabled, true);

      // inputType attribute: 0 = text, 1 = number, 2 = e-mail address
      switch (inputType) {
        case 0:
          binding.input.setInputType(
              InputType.TYPE_CLASS_TEXT
                  | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
          break;
        case 1:
          binding.input.setInputType(
              InputType.TYPE_CLASS_NUMBER
                  | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
          break;
        case 2:
          binding.input.setInputType(
              InputType.TYPE_CLASS_TEXT
                  | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                  | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
          break;
      }

      // An attribute of true leaves the enabled state from the layout as it is.
      if (!enabled) {
        binding.input.setEnabled(false);
      }

      if (hint != null) binding.inputLayout.setHint(hint);
      // An invalid regex makes Pattern.compile throw PatternSyntaxException during inflation.
      if (patternString != null) pattern = Pattern.compile(patternString);

      customError = a.getString(StyleableIds.customError);

      capitalizeFirst = a.getBoolean(StyleableIds.capitalizeFirst, false);

      validationEnabled = a.getBoolean(StyleableIds.validationEnabled, true);

      // Recycled only after every attribute has been read.
      a.recycle();
    }
  }

  public boolean isValid() {
    if (pattern != null && validationEnabled) {
      // The text is trimmed and matches() must cover the whole string, so the pattern \d+ accepts
      // " 42 " but rejects "42a".
      String value = binding.input.getText().toString().trim();
      return pattern.matcher(value).matches();
    } else {
      return true;
    }
  }

  public String getValue() {
    // Returns the text untrimmed, unlike the value that isValid checks.
    return binding.input.getText().toString();
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    // Only the text color follows focus; the error state is not touched here.
    binding.input.setTextColor(getResources().getColor(hasFocus ? ColorIds.focused : ColorIds.unfocused));
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  public void setCallback(Callback callback) {
    this.callback = callback;
  }

  /**
   * resId is a string resource, resolved by setText.
   */
  public void setValue(int resId) {
    binding.input.setText(resId);
  }

  /**
   * Like typing, this triggers afterTextChanged, so validation and the callback run.
   */
  public void setValue(String value) {
    binding.input.setText(value);
  }

  /**
   * Called after every text change, once validation has updated the error.
   */
  public interface Callback {
    void onInputChanged();
  }
}
