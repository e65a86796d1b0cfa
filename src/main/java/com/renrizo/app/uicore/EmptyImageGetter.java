/*
 * Supplies a transparent ColorDrawable for every image source, so HTML img tags render as blank
 * placeholders without loading anything.
 */
package com.renrizo.app.uicore;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;

final class EmptyImageGetter implements Html.ImageGetter {
    public static final EmptyImageGetter INSTANCE = new EmptyImageGetter();

    @Override
    public final Drawable getDrawable(String str) {
        return new ColorDrawable(Color.TRANSPARENT);
    }
}
