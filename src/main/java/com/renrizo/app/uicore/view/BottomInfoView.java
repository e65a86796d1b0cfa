/*
 * A ConstraintLayout that inflates a bottom-info binding into itself and forwards all work to it.
 * setData() and clearData() set or null the bound Data, setViewOnClickListener() passes a listener
 * through, and isVisible() reads the binding root's visibility. Data is a value type with final
 * fields: resource ids for the header and the two buttons, the message as Spanned, an overlay flag
 * and two click ids. The five-argument constructors use a bitmask to replace chosen arguments with
 * defaults before delegating.
 */
package com.renrizo.app.uicore.view;

import android.content.Context;
import android.text.Spanned;
import android.text.SpannedString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renrizo.app.uicore.StringIds;
import com.renrizo.app.uicore.binding.BottomInfoBinding;

import kotlin.jvm.internal.Intrinsics;

public final class BottomInfoView extends ConstraintLayout {
  private final BottomInfoBinding binding;

  public BottomInfoView(Context context, AttributeSet attrs) {
    // Mask 4 makes defStyleAttr fall back to 0, while bit 2 is clear so attrs passes through; the
    // null marker is not read.
    this(context, attrs, 0,4,null);
  }

  public final void setViewOnClickListener(OnViewClickListener viewOnClickListener) {
    // A null listener throws here, so this call cannot clear a listener that was set earlier.
    Intrinsics.checkNotNullParameter(viewOnClickListener, "viewOnClickListener");
    binding.setListener(viewOnClickListener);
  }

  public BottomInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    Intrinsics.checkNotNullParameter(context, "context");
    // Attach is true, so the inflated layout joins this view's hierarchy before the binding is
    // stored in the final field.
    BottomInfoBinding binding = BottomInfoBinding.inflate(LayoutInflater.from(context), this, true);
    Intrinsics.checkNotNullExpressionValue(binding, "BottomInfoViewBinding.in\u2026rom(context), this, true)");
    this.binding = binding;
  }

  // Applies the default values selected by the bits of defaultsMask.
  public BottomInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask, Object defaultsMarker) {
    // Example: defaultsMask 6 sets both bits and gives this(context, null, 0); mask 0 passes attrs
    // and defStyleAttr unchanged.
    this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
  }

  public final void clearData() {
    // The only way to drop the data, since setData() rejects null.
    binding.setBottomInfo(null);
  }

  /**
   * Only VISIBLE counts; INVISIBLE and GONE both give false, and only the view from getRoot() is
   * checked.
   */
  public final boolean isVisible() {
    View binding = this.binding.getRoot();
    Intrinsics.checkNotNullExpressionValue(binding, "binding.root");
    return binding.getVisibility() == View.VISIBLE;
  }

  public final void setData(Data data) {
    Intrinsics.checkNotNullParameter(data, "data");
    // A null argument throws before the binding is touched, so the previous data stays bound.
    binding.setBottomInfo(data);
  }

  /**
   * equals() and hashCode() cover all seven fields, so two instances with the same contents
   * compare equal.
   */
  public static final class Data {
    private final int headerResId;
    private final Spanned message;
    /**
     * Boxed so it can be null, the value the defaults constructor gives for bit 4; equals()
     * compares it with areEqual.
     */
    private final Integer buttonStartResId;
    private final int buttonEndResId;
    private final boolean isOverlayVisible;
    private final int startButtonOnClickId;
    private final int endButtonOnClickId;

    public Data(int headerResId, String message, Integer buttonStartResId, int buttonEndResId,
        boolean isOverlayVisible, int startButtonOnClickId, int endButtonOnClickId) {
      // Wraps the plain String in an unstyled SpannedString and delegates to the Spanned
      // constructor.
      this(headerResId, new SpannedString(message), buttonStartResId, buttonEndResId, isOverlayVisible, startButtonOnClickId, endButtonOnClickId);
      Intrinsics.checkNotNullParameter(message, "message");
    }

    public Data(int headerResId, Spanned message, Integer buttonStartResId, int buttonEndResId,
        boolean isOverlayVisible, int startButtonOnClickId, int endButtonOnClickId) {
      Intrinsics.checkNotNullParameter(message, "message");
      this.headerResId = headerResId;
      this.message = message;
      this.buttonStartResId = buttonStartResId;
      this.buttonEndResId = buttonEndResId;
      this.isOverlayVisible = isOverlayVisible;
      this.startButtonOnClickId = startButtonOnClickId;
      this.endButtonOnClickId = endButtonOnClickId;
    }

    // Applies the default values selected by the bits of defaultsMask.
    public Data(int headerResId, String message, Integer buttonStartResId, int buttonEndResId,boolean isOverlayVisible,int startButtonOnClickId, int endButtonOnClickId, int defaultsMask,Object defaultsMarker) {
      // Example: defaultsMask 12 (bits 4 and 8) gives a null start id and
      // StringIds.buttonEndDefault as end id, keeping the overlay flag and click ids as passed.
      // Bit 16 forces the overlay off, and bits 32 and 64 turn a click id into -1. Bits 1 and 2
      // are not read, so the header id and message are always taken as given.
      this(headerResId,
          message,
          (defaultsMask & 4) != 0 ? null : buttonStartResId,
          (defaultsMask & 8) != 0 ? StringIds.buttonEndDefault : buttonEndResId,
          (defaultsMask & 16) != 0 ? false : isOverlayVisible,
          (defaultsMask & 32) != 0 ? -1 : startButtonOnClickId,
          (defaultsMask & 64) != 0 ? -1 : endButtonOnClickId);
    }

    public final int getButtonEndResId() {
      return this.buttonEndResId;
    }

    public final Integer getButtonStartResId() {
      return this.buttonStartResId;
    }

    public final int getEndButtonOnClickId() {
      return this.endButtonOnClickId;
    }

    public final int getHeaderResId() {
      return this.headerResId;
    }

    public final Spanned getMessage() {
      return this.message;
    }

    @Override
    public boolean equals(Object other) {
      // Same instance is equal at once; otherwise message and buttonStartResId go through Intrinsics.areEqual,
      // the rest through ==.
      if (this != other) {
        if (other instanceof Data) {
          Data it = (Data)other;
          // Field order follows the constructor; a new field must be added here and in hashCode()
          // to keep the two consistent.
          if ((this.headerResId == it.headerResId)
              && Intrinsics.areEqual(this.message, it.message)
              && Intrinsics.areEqual(this.buttonStartResId, it.buttonStartResId)
              && (this.buttonEndResId == it.buttonEndResId)
              && (this.isOverlayVisible == it.isOverlayVisible)
              && (this.startButtonOnClickId == it.startButtonOnClickId)
              && (this.endButtonOnClickId == it.endButtonOnClickId)) {
            return true;
          }
        }

        return false;
      }
      return true;
    }

    public final int getStartButtonOnClickId() {
      return this.startButtonOnClickId;
    }

    public final boolean isOverlayVisible() {
      return this.isOverlayVisible;
    }

    /**
     * Folds the fields in declaration order with multiplier 31, counting null as 0 and the boolean
     * as 1 or 0.
     */
    public int hashCode() {
      int r;
      int r1;
      int result = this.headerResId;
      Spanned message = this.message;
      int r2 = 0;
      if (message != null) {
        r = message.hashCode();
      } else {
        r = 0;
      }

      // Example: headerResId 2 and a message hash of 5 give ((2*31)+5)*31 = 2077 here, before the
      // start id is added.
      result = ((result * 31) + r) * 31;
      Integer buttonStartResId = this.buttonStartResId;
      if (buttonStartResId != null) {
        r1 = buttonStartResId.hashCode();
      } else {
        r1 = 0;
      }

      result = ((((result + r1) * 31) + this.buttonEndResId) * 31);
      boolean isOverlayVisible = this.isOverlayVisible;
      if (isOverlayVisible) {
        r2 = 1;
      }
      result = ((((result + r2) * 31) + this.startButtonOnClickId) * 31);
      return (result + this.endButtonOnClickId);
    }

    public String toString() {
      // The message prints through its own toString(), which yields the plain text without spans.
      return "Data(headerResId=" + this.headerResId + ", message=" + this.message + ", buttonStartResId=" + this.buttonStartResId + ", buttonEndResId=" + this.buttonEndResId + ", isOverlayVisible=" + this.isOverlayVisible + ", startButtonOnClickId=" + this.startButtonOnClickId + ", endButtonOnClickId=" + this.endButtonOnClickId + ")";
    }
  }
}
