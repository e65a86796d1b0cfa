/*
 * A two-option toggle built on an inflated info row. A tap anywhere on the row flips the state
 * between 1 and 2, restyles both labels and notifies the listener. In state 1 the title view gets
 * the first background and primary color, and the value view is transparent with the secondary
 * color; any other state swaps these roles. XML attributes set the labels, caps, text size,
 * minimum ems and starting state, and the starting state is applied without a callback.
 */
package com.renrizo.app.uicore.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;

import com.renrizo.app.uicore.ColorIds;
import com.renrizo.app.uicore.DimenIds;
import com.renrizo.app.uicore.DrawableIds;
import com.renrizo.app.uicore.StyleableIds;
import com.renrizo.app.uicore.ViewIds;
import com.renrizo.app.uicore.binding.InfoRowBinding;

public class ButtonSwitcher extends LinearLayout {
  /**
   * Reached only from a tap, so state here is always 1 or 2.
   */
  public interface OnStateChangedListener {
    void onStateChanged(View v, int state);
  }

  private InfoRowBinding binding;
  /**
   * setStateQuietly() and the state attribute can store any int; any value other than 1 is styled
   * like 2, and a tap from it moves to 1.
   */
  private int state = 1;
  private ButtonSwitcher.OnStateChangedListener callback;

  public ButtonSwitcher(Context context, AttributeSet attrs) {
    super(context, attrs);

    // The binding must exist before applyAttributes() sets its labels and state.
    inflateBinding(context);
    applyAttributes(attrs);
  }

  private void inflateBinding(Context context) {
    binding = InfoRowBinding.inflate(LayoutInflater.from(context), this, true);
    binding.getRoot().setOnClickListener(this::onButtonClick);
  }

  private void onButtonClick(View v) {
    toggle();
  }

  private void toggle() {
    setState(state == 1 ? 2 : 1, true);
  }

  private void applyAttributes(AttributeSet attrs) {
    // With no attributes, setState() never runs here, so fonts, colors and backgrounds come only
    // from the layout until the first tap or setStateQuietly().
    if (attrs != null) {
      final Resources res = getResources();
      final TypedArray array = getContext().obtainStyledAttributes(attrs, StyleableIds.switcherAttrs);
      final boolean allCaps = array.getBoolean(StyleableIds.allCapsAttr, false);
      final String firstLabel = array.getString(StyleableIds.textFirstAttr);
      final String secondLabel = array.getString(StyleableIds.textSecondAttr);
      // getDimension yields pixels, which is why both setTextSize calls below use COMPLEX_UNIT_PX.
      final float textSize = array.getDimension(
          StyleableIds.textSizeAttr, res.getDimension(DimenIds.resourceId)
      );
      final int minEms = array.getInt(StyleableIds.minEmsAttr, 3);
      final int defaultSate = array.getInt(StyleableIds.stateAttr, 1);

      binding.titleView.setAllCaps(allCaps);
      binding.valueView.setAllCaps(allCaps);
      binding.titleView.setText(firstLabel);
      binding.valueView.setText(secondLabel);
      binding.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
      binding.valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
      binding.titleView.setMinEms(minEms);
      binding.valueView.setMinEms(minEms);
      // Applies the starting state silently; no callback can be set yet, because the constructor
      // is still running.
      setStateQuietly(defaultSate);
      array.recycle();
    }
  }

  private void setState(int state, boolean callback) {
    // The state is stored before restyling, so a listener calling getState() sees the new value.
    this.state = state;
    setViews(this.state);
    setFonts(this.state);

    if (callback && this.callback != null) {
      this.callback.onStateChanged(this, state);
    }
  }

  private void setFonts(int state) {
    // If either font fails to load, the error is printed and neither typeface changes, while
    // colors and backgrounds set just before still apply.
    try {
      Typeface first = ResourcesCompat.getFont(getContext(), ViewIds.idSecond);
      Typeface second = ResourcesCompat.getFont(getContext(), ViewIds.idFirst);

      if (state == 1) {
        binding.titleView.setTypeface(first);
        binding.valueView.setTypeface(second);
      } else {
        binding.titleView.setTypeface(second);
        binding.valueView.setTypeface(first);
      }
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  private void setViews(int state) {
    if (state == 1) {
      binding.titleView.setBackgroundResource(DrawableIds.drawableFirst);
      binding.valueView.setBackgroundResource(android.R.color.transparent);
      binding.titleView.setTextColor(getResources().getColor(ColorIds.colorPrimary));
      binding.valueView.setTextColor(getResources().getColor(ColorIds.colorSecondary));
    } else {
      binding.titleView.setBackgroundResource(android.R.color.transparent);
      binding.valueView.setBackgroundResource(DrawableIds.drawableSecond);
      binding.titleView.setTextColor(getResources().getColor(ColorIds.colorSecondary));
      binding.valueView.setTextColor(getResources().getColor(ColorIds.colorPrimary));
    }
  }

  public void setStateQuietly(int state) {
    setState(state, false);
  }

  public int getState() {
    return state;
  }

  public void setCallback(ButtonSwitcher.OnStateChangedListener callback) {
    this.callback = callback;
  }
}
