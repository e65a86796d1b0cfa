/*
 * Shows one label and value row of the summary. Total rows show the dashed line and use the total
 * font, other rows the default font. The row keeps a string tag that the fragment uses to find it
 * for inserts and updates.
 */
package com.renrizo.app.ui.signup.summary;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;

import com.cdphpcycle.R;
import com.renrizo.app.binding.SignUpSummaryInfoBinding;

public class SummaryRowView extends LinearLayout {

  /**
   * Defaults to "" and a null tag argument is ignored, so getTag never returns null.
   */
  private String tag = "";

  private SignUpSummaryInfoBinding binding;

  public SummaryRowView(Context context, int nameResId, String value, boolean isTotalRow, String tag) {
    // Resolves the label resource and delegates to the string constructor.
    this(context, context.getResources().getString(nameResId), value, isTotalRow, tag);
  }

  public SummaryRowView(Context context, String name, String value, boolean isTotalRow, String tag) {
    super(context);
    if (tag != null) {
      this.tag = tag;
    }

    bind(name, value, isTotalRow);
    applyFont(isTotalRow);
  }

  private void applyFont(boolean isTotalRow) {
    // If the font cannot be loaded, the error is printed and the row keeps its default typeface.
    try {
      Typeface typeface = isTotalRow
          ? ResourcesCompat.getFont(getContext(), R.font.font_sign_up_summary_value_total)
          : ResourcesCompat.getFont(getContext(), R.font.font_sign_up_summary_value_default);
      binding.nameTextView.setTypeface(typeface);
      binding.valueTextView.setTypeface(typeface);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void bind(String name, String value, boolean isTotalRow) {
    LayoutInflater inflater = LayoutInflater.from(getContext());
    // attachToRoot is true, so the inflated views become children of this LinearLayout.
    binding = SignUpSummaryInfoBinding.inflate(inflater, this, true);

    binding.nameTextView.setText(name);
    binding.valueTextView.setText(value);
    binding.dashLineImageView.setVisibility(isTotalRow ? View.VISIBLE : View.GONE);
  }

  @Override
  public String getTag() {
    return tag;
  }

  public void setValue(String value) {
    binding.valueTextView.setText(value);
  }
}
