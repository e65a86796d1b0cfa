/*
 * Concrete binding for one walkthrough page. mapBindings fills eleven slots, with the id-mapped
 * views in slots 6 to 10 and the root ScrollView in slot 0, and the constructor forwards them to
 * the base class. setShowBack and setViewModel OR in dirty bits 0x1 and 0x2 and request a rebind,
 * while invalidateAll sets 0x4. executeBindings takes and clears the flags and derives which rows
 * are shown from showBack and the view model's skip flag. It then sets the image and text
 * resources from the view model.
 */
package com.renrizo.app.uiwalkthrough.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;

import com.renrizo.app.uicore.ViewBindingAdapters;
import com.renrizo.app.uiwalkthrough.BR;
import com.renrizo.app.uiwalkthrough.ViewIds;
import com.renrizo.app.uiwalkthrough.WalkthroughPage;

public class WalkthroughPageBindingImpl extends WalkthroughPageBinding {

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;

    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.backButtonContainer, 6);
    sViewsWithIds.put(ViewIds.backButton, 7);
    sViewsWithIds.put(ViewIds.nextButton, 8);
    sViewsWithIds.put(ViewIds.skipButton, 9);
    sViewsWithIds.put(ViewIds.titleView, 10);
  }
  private final ScrollView scrollView;

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x4.
   */
  private long mDirtyFlags = -1L;

  public WalkthroughPageBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private WalkthroughPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.Button) bindings[7]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.TextView) bindings[10]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.Button) bindings[9]
        , (android.widget.Button) bindings[8]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[2]
        );
    this.backContainer.setTag(null);
    this.imageView.setTag(null);
    this.descriptionView.setTag(null);
    // The root ScrollView comes from slot 0 and is kept here because the base class has no field
    // for it.
    this.scrollView = (android.widget.ScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.dotsContainer.setTag(null);
    this.stepText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public void setShowBack(boolean ShowBack) {
    this.mShowBack = ShowBack;
    synchronized(this) {
      // Bit 0x1 lies outside the 0x6 mask, so a showBack change re-reads the skip flag and
      // visibility but leaves the image and texts alone.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.showBack);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshotting and clearing under the lock means setter calls made during the rest of this
    // pass set fresh bits and request another rebind instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean showBack = mShowBack;
    int imageRes = 0;
    int descriptionRes = 0;
    int stepTextRes = 0;
    WalkthroughPage viewModel = mViewModel;
    boolean showSkip = false;
    boolean showBackContainer = false;
    boolean showDots = false;

    // Bits 0x8..0x40 mark the showBack branch that needs getShowSkip().
    if ((dirtyFlags & 0x7L) != 0) {
      if (showBack) {
        dirtyFlags |= 0x10L | 0x40L;
      } else {
        dirtyFlags |= 0x8L | 0x20L;
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      if (viewModel != null) {
        imageRes = viewModel.getImageRes();
        // The view model's title resource is what fills stepText.
        stepTextRes = viewModel.getTitleRes();
        descriptionRes = viewModel.getDescriptionRes();
      }
    }
    if ((dirtyFlags & 0x30L) != 0) {
      if (viewModel != null) {
        showSkip = viewModel.getShowSkip();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // Example: showBack true with showSkip true shows the dots row and hides the back row;
      // showBack false with showSkip true shows the back row and hides the dots; showSkip false
      // hides both.
      showDots = showBack ? showSkip : false;
      if (!showBack) {
        showBackContainer = showSkip;
      }
    }

    if ((dirtyFlags & 0x7L) != 0) {
      ViewBindingAdapters.setVisible(this.backContainer, showBackContainer);
      ViewBindingAdapters.setVisible(this.dotsContainer, showDots);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.imageView.setImageResource(imageRes);
      ViewBindingAdapters.setTextResource(this.descriptionView, descriptionRes);
      ViewBindingAdapters.setTextResource(this.stepText, stepTextRes);
    }
  }

  @Override
  public void setViewModel(WalkthroughPage ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 lies inside both masks, so a new view model refreshes resources, the skip flag and
      // visibility.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
}
