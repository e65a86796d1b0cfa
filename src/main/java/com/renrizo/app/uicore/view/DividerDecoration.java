/*
 * RecyclerView item divider for the given orientation that replaces the default divider with a
 * drawable from the app's resources.
 */
package com.renrizo.app.uicore.view;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.renrizo.app.uicore.DrawableIds;

import kotlin.jvm.internal.Intrinsics;

public final class DividerDecoration extends DividerItemDecoration {
  public DividerDecoration(Context context, int orientation) {
    super(context, orientation);
    Intrinsics.checkNotNullParameter(context, "context");
    Drawable drawable = ContextCompat.getDrawable(context, DrawableIds.drawableThird);
    // Fails here with a NullPointerException if the drawable resource cannot be loaded.
    Intrinsics.checkNotNull(drawable);
    super.setDrawable(drawable);
  }
}
