/*
 * Wraps an inflated layout binding in a LinearLayout and forwards a ButtonPair, an enabled flag
 * and a click listener to that binding through one setter each. ButtonModel and ButtonPair are
 * immutable value holders that compare field by field, so two pairs built from equal ids are equal
 * and hash alike. The binding is created once in the constructor, so the setters can be called in
 * any order after construction.
 */
package com.renrizo.app.uicore.view.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.renrizo.app.uicore.binding.BottomSheetButtonsBinding;
import com.renrizo.app.uicore.view.OnViewClickListener;

import java.util.Objects;

/**
 * Convenience view with a start and an optional end button displayed in one row, to be included in a bottom sheet.
 */
public final class BottomSheetButtonsView extends LinearLayout {

  /**
   * Describes one button by resource ids; the background and text color are boxed Integers and may
   * be null, while the label and click id are always primitive values.
   */
  static public final class ButtonModel {
    private final int clickType;
    private final Integer backgroundResId;
    private final int labelResId;
    private final Integer textColorResId;

    /**
     * Arguments come in a different order from the fields: label first, then click id, background
     * and text color.
     */
    public ButtonModel(
        @StringRes int labelResId,
        @IdRes int clickType,
        @DrawableRes Integer backgroundResId,
        @ColorRes Integer textColorResId) {
      this.labelResId = labelResId;
      this.clickType = clickType;
      this.backgroundResId = backgroundResId;
      this.textColorResId = textColorResId;
    }

    public Integer getBackgroundResId() {
      return backgroundResId;
    }

    public int getClickType() {
      return clickType;
    }

    public int getLabelResId() {
      return labelResId;
    }

    public Integer getTextColorResId() {
      return textColorResId;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof ButtonModel)) {
        return false;
      }
      ButtonModel that = (ButtonModel) other;
      // The boxed fields go through Objects.equals, so two nulls count as equal and non-null
      // values compare by value rather than by identity.
      return labelResId == that.labelResId
          && clickType == that.clickType
          && Objects.equals(backgroundResId, that.backgroundResId)
          && Objects.equals(textColorResId, that.textColorResId);
    }

    @Override
    public int hashCode() {
      // Null fields add 0, which keeps the hash consistent with equals; e.g. label 1, click 2 and
      // both colors null give 31 * (31 * 33 + 0) + 0 = 31713.
      int result = labelResId;
      result = 31 * result + clickType;
      result = 31 * result + (backgroundResId != null ? backgroundResId.hashCode() : 0);
      result = 31 * result + (textColorResId != null ? textColorResId.hashCode() : 0);
      return result;
    }

    @Override
    public String toString() {
      return "Button(labelResId=" + labelResId + ", clickType=" + clickType
          + ", backgroundResId=" + backgroundResId + ", textColorResId=" + textColorResId + ")";
    }
  }

  /**
   * Holds the row's two buttons; the end button may be null for a single-button row.
   */
  static public final class ButtonPair {
    private final ButtonModel startButton;
    private final ButtonModel endButton;

    public ButtonPair(@NonNull ButtonModel startButton, ButtonModel endButton) {
      this.startButton = startButton;
      this.endButton = endButton;
    }

    public ButtonModel getEndButton() {
      return endButton;
    }

    public ButtonModel getStartButton() {
      return startButton;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof ButtonPair)) {
        return false;
      }
      ButtonPair that = (ButtonPair) other;
      // Objects.equals lets two pairs that both lack an end button compare equal.
      return Objects.equals(startButton, that.startButton)
          && Objects.equals(endButton, that.endButton);
    }

    @Override
    public int hashCode() {
      // Null-safe for both buttons, so a null start button hashes as 0 instead of throwing.
      int result = startButton != null ? startButton.hashCode() : 0;
      result = 31 * result + (endButton != null ? endButton.hashCode() : 0);
      return result;
    }

    @Override
    public String toString() {
      return "Buttons(startButton=" + startButton + ", endButton=" + endButton + ")";
    }
  }

  private final BottomSheetButtonsBinding binding;

  /**
   * XML inflation uses this constructor, which passes 0 as the default style.
   */
  public BottomSheetButtonsView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BottomSheetButtonsView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    // Passing this with attachToParent true adds the inflated layout as a child of this
    // LinearLayout, so no separate addView call is needed.
    binding = BottomSheetButtonsBinding.inflate(LayoutInflater.from(context), this, true);
  }

  /**
   * Exposed so callers can reach the inflated child views directly.
   */
  public BottomSheetButtonsBinding getBinding() {
    return binding;
  }

  /**
   * Replaces the pair held by the binding; to change a label or color, pass a new ButtonPair.
   */
  public void setButtons(ButtonPair buttons) {
    binding.setButtons(buttons);
  }

  /**
   * Only stores the flag on the binding, which applies it to the buttons.
   */
  public void setButtonsEnabled(boolean enabled) {
    binding.setEnabledFlag(enabled);
  }

  public void setViewOnClickListener(OnViewClickListener viewOnClickListener) {
    // The listener is handed to the binding and is not kept by this view.
    binding.setListener(viewOnClickListener);
  }

}
