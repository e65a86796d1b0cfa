/*
 * Wraps an inflated label-row binding in a LinearLayout and pushes a LabelModel and a click
 * listener into it. LabelModel is an immutable holder of two texts, their optional colors, an
 * optional end image and a click id, and compares field by field. The binding is created once in
 * the constructor, so both setters work right after construction and in either order.
 */
package com.renrizo.app.uicore.view.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import com.renrizo.app.uicore.binding.BottomSheetLabelBinding;
import com.renrizo.app.uicore.view.OnViewClickListener;

import java.util.Objects;

/**
 * Convenience view with a start and an end label
 * displayed in one row, to be included in a bottom sheet.
 */
public final class BottomSheetLabelView extends LinearLayout {

  /**
   * Unlike ButtonModel, the texts here are plain Strings rather than string resource ids, so
   * callers can pass text they have already formatted.
   */
  static public final class LabelModel {
    private final String startLabel;
    private final String endLabel;

    /**
     * Colors are boxed and may be null, independently for each side.
     */
    private final Integer startLabelColorResId;
    private final Integer endLabelColorResId;

    /**
     * Optional drawable shown at the end of the row; null is allowed.
     */
    private final Integer endImageResId;

    /**
     * Id-resource value that the layout passes along when the row is clicked.
     */
    private final int onClickId;

    public LabelModel(
        String startLabel,
        String endLabel,
        @ColorRes Integer startLabelColorResId,
        @ColorRes Integer endLabelColorResId,
        @DrawableRes Integer endImageResId,
        @IdRes int onClickId) {
      this.startLabel = startLabel;
      this.endLabel = endLabel;
      this.startLabelColorResId = startLabelColorResId;
      this.endLabelColorResId = endLabelColorResId;
      this.endImageResId = endImageResId;
      this.onClickId = onClickId;
    }

    public Integer getEndImageResId() {
      return endImageResId;
    }

    public String getEndLabel() {
      return endLabel;
    }

    public Integer getEndLabelColorResId() {
      return endLabelColorResId;
    }

    public int getOnClickId() {
      return onClickId;
    }

    public String getStartLabel() {
      return startLabel;
    }

    @Override
    public boolean equals(@Nullable Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof LabelModel)) {
        return false;
      }
      LabelModel labels = (LabelModel) other;
      // Every field takes part, and null Strings and Integers compare equal to each other through
      // Objects.equals.
      return Objects.equals(startLabel, labels.startLabel)
          && Objects.equals(endLabel, labels.endLabel)
          && Objects.equals(startLabelColorResId, labels.startLabelColorResId)
          && Objects.equals(endLabelColorResId, labels.endLabelColorResId)
          && Objects.equals(endImageResId, labels.endImageResId)
          && onClickId == labels.onClickId;
    }

    public Integer getStartLabelColorResId() {
      return startLabelColorResId;
    }

    @Override
    public int hashCode() {
      // Null-safe for every reference field, each null adding 0, and onClickId goes in last,
      // matching the fields that equals checks.
      int result = startLabel != null ? startLabel.hashCode() : 0;
      result = 31 * result + (endLabel != null ? endLabel.hashCode() : 0);
      result = 31 * result + (startLabelColorResId != null ? startLabelColorResId.hashCode() : 0);
      result = 31 * result + (endLabelColorResId != null ? endLabelColorResId.hashCode() : 0);
      result = 31 * result + (endImageResId != null ? endImageResId.hashCode() : 0);
      result = 31 * result + onClickId;
      return result;
    }

    @Override
    public String toString() {
      return "Labels(startLabel=" + startLabel + ", endLabel=" + endLabel
          + ", startLabelColorResId=" + startLabelColorResId
          + ", endLabelColorResId=" + endLabelColorResId
          + ", endImageResId=" + endImageResId
          + ", onClickId=" + onClickId + ")";
    }
  }

  /**
   * Created once and attached to this view; it never changes afterwards.
   */
  private final BottomSheetLabelBinding binding;

  public BottomSheetLabelView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BottomSheetLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // The inflated layout is attached as a child of this LinearLayout.
    binding = BottomSheetLabelBinding.inflate(LayoutInflater.from(context), this, true);
  }

  public BottomSheetLabelBinding getBinding() {
    return binding;
  }

  /**
   * The setter is named setLabel on the binding; a new LabelModel replaces the whole row.
   */
  public void setLabels(LabelModel labels) {
    binding.setLabel(labels);
  }

  /**
   * Forwarded to the binding, which dispatches the row's clicks.
   */
  public void setViewOnClickListener(OnViewClickListener viewOnClickListener) {
    binding.setListener(viewOnClickListener);
  }
}
