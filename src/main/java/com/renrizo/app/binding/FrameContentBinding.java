/*
 * Abstract data-binding base that exposes a content FrameLayout and an included toolbar text
 * binding as public final fields, which subclasses fill through the constructor.
 */
package com.renrizo.app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.renrizo.app.uicore.binding.ToolbarTextBaseBinding;

public abstract class FrameContentBinding extends ViewDataBinding {
  public final FrameLayout contentFrame;

  public final ToolbarTextBaseBinding sliderPanel;

  protected FrameContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, FrameLayout contentFrame2, ToolbarTextBaseBinding sliderPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field is set from the contentFrame2 argument; the contentFrame argument is not kept.
    this.contentFrame = contentFrame2;
    this.sliderPanel = sliderPanel;
  }
}
