/*
 * Static helpers for TextView. applyTermsStyle() sets a font and shows the terms string parsed
 * from HTML, and setHtmlText() shows any string resource parsed from HTML. Both read the string
 * through the view's own context, so resource lookup follows that context's configuration.
 */
package com.renrizo.app.uicore.view;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.renrizo.app.uicore.StringIds;
import com.renrizo.app.uicore.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class TextViewUtilsKt {
  public static final void applyTermsStyle(TextView $this$applyTermsStyle) {
    Intrinsics.checkNotNullParameter($this$applyTermsStyle, "textView");
    // The font is set before the text, so both steps apply to the same view.
    $this$applyTermsStyle.setTypeface(ResourcesCompat.getFont($this$applyTermsStyle.getContext(), ViewIds.idFourth));
    Context context = $this$applyTermsStyle.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "textView.context");
    $this$applyTermsStyle.setText(Html.fromHtml(context.getResources().getString(StringIds.termsText)));
  }

  public static final void setHtmlText(TextView $this$setHtmlText, int resId) {
    Intrinsics.checkNotNullParameter($this$setHtmlText, "textView");
    Context context = $this$setHtmlText.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "textView.context");
    // resId must name a string resource; getString throws Resources.NotFoundException otherwise.
    $this$setHtmlText.setText(Html.fromHtml(context.getResources().getString(resId)));
  }
}
