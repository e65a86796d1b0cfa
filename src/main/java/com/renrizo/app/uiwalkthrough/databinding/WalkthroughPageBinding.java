/*
 * Base binding for a walkthrough page: it holds final references to the page's views plus two
 * bound variables, a WalkthroughPage view model and a showBack flag. The subclass implements the
 * abstract setters for these by marking bindings dirty and requesting a rebind. The inflate
 * overloads build the binding from walkthroughPageLayout through ViewDataBinding.inflateInternal,
 * and the shorter one supplies the default component.
 */
package com.renrizo.app.uiwalkthrough.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renrizo.app.uiwalkthrough.WalkthroughLayouts;
import com.renrizo.app.uiwalkthrough.WalkthroughPage;

public abstract class WalkthroughPageBinding extends ViewDataBinding {

  /**
   * May be null; the subclass then binds resource id 0 and treats the skip flag as false.
   */
  protected WalkthroughPage mViewModel;

  /**
   * Chooses, in the subclass's executeBindings, whether the view model's skip flag shows the dots
   * row or the back row.
   */
  protected  boolean mShowBack;

  public final Button backButton;

  public final FrameLayout backContainer;

  public final TextView descriptionView;

  public final LinearLayout dotsContainer;

  public final ImageView imageView;

  public final Button nextButton;

  public final Button skipButton;

  public final TextView stepText;

  public final TextView titleView;

  protected WalkthroughPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout backButtonContainer, Button backButton, FrameLayout backContainer,
      TextView titleView, ImageView imageView, TextView descriptionView,
      Button skipButton, Button nextButton, LinearLayout dotsContainer, TextView stepText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.backContainer = backContainer;
    this.titleView = titleView;
    this.imageView = imageView;
    this.descriptionView = descriptionView;
    this.skipButton = skipButton;
    this.nextButton = nextButton;
    this.dotsContainer = dotsContainer;
    this.stepText = stepText;
  }

  public abstract void setViewModel(WalkthroughPage viewModel);

  /**
   * Inflates with the default component from DataBindingUtil; attachToRoot has LayoutInflater's
   * meaning of adding the inflated view to root.
   */
  public static WalkthroughPageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static WalkthroughPageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, WalkthroughLayouts.walkthroughPageLayout,
        root, attachToRoot, component);
  }

  public abstract void setShowBack(boolean showBack);

}
