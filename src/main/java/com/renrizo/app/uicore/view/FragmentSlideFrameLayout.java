/*
 * A FrameLayout that adds only the two-argument constructor XML inflation calls, so it can be
 * declared in a layout file; it changes no behaviour.
 */
package com.renrizo.app.uicore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Root frame of the fragment layouts; the bindings cast their layout root to it.
 */
public class FragmentSlideFrameLayout extends FrameLayout {

  public FragmentSlideFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
