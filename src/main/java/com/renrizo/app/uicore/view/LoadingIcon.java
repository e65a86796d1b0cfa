/*
 * A FrameLayout that inflates the loading layout into itself and runs a decelerating animation on
 * its image. start() begins the animation and stop() clears it. The animation is loaded once in
 * the constructor and reused by every start().
 */
package com.renrizo.app.uicore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.renrizo.app.uicore.AttrIds;
import com.renrizo.app.uicore.CoreLayoutIds;
import com.renrizo.app.uicore.binding.LoadingIconBinding;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingIcon extends FrameLayout {
  private final LoadingIconBinding binding;
  private final Animation animation;

  public LoadingIcon(Context context, AttributeSet attrs) {
    // Mask 4 resets defStyleAttr to 0 while attrs passes through; the null marker is not read.
    this(context, attrs, 0, 4, null);
  }

  public LoadingIcon(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    Intrinsics.checkNotNullParameter(context, "context");
    // With this as root, the layout is attached and this FrameLayout is returned, which satisfies
    // bind()'s FrameLayout cast.
    View view = View.inflate(context, CoreLayoutIds.loadingIconLayout, this);
    LoadingIconBinding binding = LoadingIconBinding.bind(view);
    Intrinsics.checkNotNullExpressionValue(binding, "LoadingIconBinding.bind(view)");
    this.binding = binding;

    Animation anim = AnimationUtils.loadAnimation(context, AttrIds.resourceId);
    // Replaces any interpolator declared in the animation resource.
    anim.setInterpolator(new DecelerateInterpolator());
    Unit unit = Unit.INSTANCE;
    Intrinsics.checkNotNullExpressionValue(anim, "AnimationUtils.loadAnima\u2026ecelerateInterpolator() }");
    this.animation = anim;
  }

  // Applies the default values selected by the bits of defaultsMask.
  public LoadingIcon(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask, Object defaultsMarker) {
    this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
  }

  public final void start() {
    binding.image.startAnimation(animation);
  }

  public final void stop() {
    // Removes the animation from the image, returning the image to its untransformed state.
    binding.image.clearAnimation();
  }
}
