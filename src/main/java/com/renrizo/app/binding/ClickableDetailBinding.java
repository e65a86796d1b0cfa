/*
 * Fills a detail row from a NetworkDetails item and publishes that item on click, following the
 * data-binding dirty-flag cycle. invalidateAll sets the flags and requests a rebind.
 * executeBindings later takes and clears the flags under the lock, pushes city, name and icon URL
 * into the views, and installs the click listener. Clicks reach onItemClick through
 * ItemClickListener, which forwards the current item to itemSubject. dirtyFlags is the state
 * shared by these calls and is guarded by synchronizing on this.
 */
package com.renrizo.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cdphpcycle.R;
import com.renrizo.app.model.network.NetworkDetails;
import com.renrizo.app.ui.click.ItemClickListener;
import com.renrizo.app.uicore.ViewBindingAdapters;

public class ClickableDetailBinding extends BaseDetailBinding implements ItemClickListener.Callback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps a view that has no binding tag to its slot in the array that mapBindings returns.
   * fl_underscore goes to slot 4, while slots 0 to 3 hold the tagged container, icon, title and
   * subtitle read in the private constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout container;

  @NonNull
  private final View.OnClickListener callback;

  /**
   * -1 marks every bit dirty until the constructor's invalidateAll() narrows it to 4.
   */
  private long dirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_underscore, 4);
  }

  public ClickableDetailBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the slot count, matching indexes 0 through 4 that the private constructor reads.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ClickableDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (FrameLayout) bindings[4], (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
    // The binding tags on the views are cleared once mapBindings has placed the views in their
    // slots.
    this.iconView.setTag(null);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    // callback is assigned before invalidateAll() marks the listener bit dirty.
    this.callback = new ItemClickListener(this, 1);
    invalidateAll();
  }

  // Whether any binding is still dirty.
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  // Marks all bindings dirty and schedules a rebind.
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int bindingComponent) {
    // No observable fields are registered (the local field count is 0), so this always returns
    // false and field changes never mark anything dirty.
    return false;
  }

  // Pushes the current item into the views.
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    String detailsIconUrl = null;
    String detailsTitle = null;
    String detailsSubtitle = null;
    synchronized (this) {
      // The flags are copied and cleared together under the lock. A change that arrives while the
      // views are being updated sets fresh bits for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // item is read once, so the title, subtitle and icon URL all come from the same object. With a
    // null item, all three views receive null.
    NetworkDetails details = this.item;
    // 5 is 0b101, so bit 1 or bit 4 refreshes the item views, but only bit 4 sets the listener.
    // After invalidateAll() the flags are 4, and 5 & 4 = 4, so both blocks run.
    if ((5L & dirtyFlags) != 0L) {
      if (details != null) {
        detailsTitle = details.getCity();
        detailsSubtitle = details.getName();
        detailsIconUrl = details.getIconUrl();
      }
    }
    if ((5L & dirtyFlags) != 0L) {
      ViewBindingAdapters.setImageUrl(this.iconView, detailsIconUrl);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, detailsTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, detailsSubtitle);
    }
    // The listener is installed only when bit 4 is set, which invalidateAll provides. A pass with
    // other bits leaves the existing listener in place.
    if ((dirtyFlags & 4L) != 0L) {
      this.container.setOnClickListener(this.callback);
    }
  }

  public final void onItemClick(int sourceId, View view) {
    NetworkDetails details = this.item;
    // The subject is read once into a local. When no subject is set, a click does nothing.
    // sourceId and view do not affect what is emitted.
    io.reactivex.subjects.PublishSubject<NetworkDetails> subject = this.itemSubject;
    boolean hasSubject = subject != null ? true : false;
    if (hasSubject)
      subject.onNext(details);
  }
}
