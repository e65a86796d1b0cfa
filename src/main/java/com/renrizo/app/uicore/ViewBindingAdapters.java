/*
 * Static setters that push values into views: backgrounds, plain and HTML text, text colors,
 * rounded bitmaps, remote images, visibility and validation tint. Several of them work in layers.
 * setBackgroundRes boxes its int and defers to setBackgroundResource, setTextResource defers to
 * setTextResourceOrEmpty, and setMessageText resolves a string and renders it through setHtmlText.
 * A null or 0 resource id means leave the view unchanged, but setMessageText and setHtmlText clear
 * the text when given null.
 */
package com.renrizo.app.uicore;

import android.graphics.Bitmap;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.core.text.HtmlCompat;

import com.nostra13.universalimageloader.core.ImageLoader;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ViewBindingAdapters {

    public static final void setBackgroundRes(View view, int value) {
        Intrinsics.checkNotNullParameter(view, "view");
        setBackgroundResource(view, (Integer)value);
    }

    public static final void setBackgroundResource(View view, Integer value) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Passing 0 to View.setBackgroundResource would remove the background; skipping that call
        // keeps the current one.
        if (value != null && value.intValue() != 0) {
            view.setBackgroundResource(value.intValue());
        }
    }

    public static final void setMessageText(TextView textView, Integer resId) {
        String str;
        Intrinsics.checkNotNullParameter(textView, "textView");
        if (resId != null) {

            // The string resource is read as HTML markup, so its tags are styled and its links are
            // kept.
            str = textView.getResources().getString(resId);
            setHtmlText(textView, str);
            return;
        }
        textView.setText("");
    }

    public static final void setHtmlText(TextView textView, String value) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        if (value != null) {
            // Images in the markup get transparent placeholders from EmptyImageGetter, and unknown
            // tags get no handler.
            Spanned htmlString = HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY, EmptyImageGetter.INSTANCE, (Html.TagHandler)null);
            URLSpan[] htmlLinks = htmlString.getSpans(0, htmlString.length(), URLSpan.class);
            textView.setText(htmlString);
            // ALL is web URLs, email addresses, phone numbers and map addresses. It must run after
            // setText, since it scans the text already set.
            Linkify.addLinks(textView, Linkify.ALL);
            // Linkify drops the anchor links from the HTML, so they are put back.
            if (htmlLinks.length > 0) {
                SpannableString linked = SpannableString.valueOf(textView.getText());
                for (URLSpan link : htmlLinks) {
                    // Offsets from htmlString still fit, because Linkify only adds spans and
                    // leaves the characters as they were.
                    linked.setSpan(link, htmlString.getSpanStart(link), htmlString.getSpanEnd(link), htmlString.getSpanFlags(link));
                }
                textView.setText(linked);
                // Taps only reach links through LinkMovementMethod, which is installed unless one
                // is already present or links are set not clickable.
                if (!(textView.getMovementMethod() instanceof LinkMovementMethod) && textView.getLinksClickable()) {
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
        } else {
            textView.setText("");
        }
    }

    public static final void setCircularImage(ImageView imageView, Bitmap value, float cornerRadius) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // A null bitmap leaves the current image. The radius is in pixels, so a 100 by 100 bitmap
        // with radius 50 shows as a circle.
        if (value != null) {
            RoundedBitmapDrawable circularDrawable = RoundedBitmapDrawableFactory.create(imageView.getResources(), value);
            Intrinsics.checkNotNullExpressionValue(circularDrawable, "this");
            circularDrawable.setCornerRadius(cornerRadius);
            Unit unit = Unit.INSTANCE;
            imageView.setImageDrawable(circularDrawable);
        }
    }

    public static final void setImageUrl(ImageView imageView, String value) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // The shared loader fetches the URL and sets the image asynchronously.
        ImageLoader.getInstance().displayImage(value, imageView);
    }

    public static final void setTextColorRes(TextView textView, Integer resId, Integer defaultColorId) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        int color;
        // resId is resolved as a color resource; for example, null or 0 with a default of 0
        // returns early and keeps the current color.
        if (resId != null && resId.intValue() != 0) {
            color = textView.getResources().getColor(resId.intValue());
        } else {
            if (defaultColorId == null || defaultColorId.intValue() == 0) {
                return;
            }
            // the fallback is applied as a color value, not resolved as a resource
            color = defaultColorId.intValue();
        }
        textView.setTextColor(color);
    }

    public static final void setTextResource(TextView textView, int value) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        setTextResourceOrEmpty(textView, value);
    }

    public static final void setTextResourceOrEmpty(TextView textView, Integer resId) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        // Unlike setMessageText, a null or 0 id does not clear the text; the current text stays.
        if (resId != null && resId.intValue() != 0) {
            textView.setText(resId.intValue());
        }
    }

    public static final void setVisible(View view, boolean value) {
        Intrinsics.checkNotNullParameter(view, "view");
        // GONE, so a hidden view takes no layout space.
        view.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    public static final void setValidationState(EditText editText, String value, String compare) {
        Intrinsics.checkNotNullParameter(editText, "editText");
        Intrinsics.checkNotNullParameter((Object)value, "text");
        // The choice between ColorIds.fieldValid and fieldInvalid rests on
        // ViewExtensionsKt.isValueValid with editText and compare, and the chosen value is passed
        // to tintBackground.
        Number color = ViewExtensionsKt.isValueValid(editText, compare) ? ColorIds.fieldValid : ColorIds.fieldInvalid;
        ViewExtensionsKt.tintBackground(editText, color.intValue());
    }
}
