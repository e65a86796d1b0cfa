/*
 * A LinearLayout that inflates a one-text item into itself. It sets that text from the menu text
 * attribute in XML, or from a string resource through setLabel(). Its clickability always follows
 * its enabled state.
 */
package com.renrizo.app.uicore.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.StringRes;

import com.renrizo.app.uicore.StyleableIds;
import com.renrizo.app.uicore.binding.ItemTextBinding;

public class ButtonMenu extends LinearLayout {
  private ItemTextBinding binding;

  public ButtonMenu(Context context, AttributeSet attrs) {
    super(context, attrs);

    // The binding must exist before applyAttributes() writes to its text view, so these calls
    // cannot swap.
    inflateBinding(context);
    applyAttributes(attrs);
  }

  private void inflateBinding(Context context) {
    binding= ItemTextBinding.inflate(LayoutInflater.from(context), this, true);
  }

  protected void applyAttributes(AttributeSet attrs) {
    if (attrs != null) {
      TypedArray array = getContext().obtainStyledAttributes(attrs, StyleableIds.menuAttrs);
      String text = array.getString(StyleableIds.menuText);

      // A missing attribute leaves the layout's own text in place.
      if (text != null) {
        binding.textView.setText(text);
      }

      // Returns the TypedArray to its pool; it must not be read after this.
      array.recycle();
    }
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    // Clickability follows enabled in both directions, so enabling again also restores click
    // handling.
    setClickable(enabled);
  }

  public void setLabel(@StringRes int labelId) {
    binding.textView.setText(labelId);
  }
}
