/*
 * Abstract data-binding type for the scan-to-unlock scanner layout. It exposes the barcode view
 * and the bottom info view, plus a protected click handler slot that subclasses bind. Its static
 * inflate methods let ViewDataBinding create the binding for the layout and return it typed as
 * this class.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cdphpcycle.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.renrizo.app.uicore.view.BottomInfoView;
import com.renrizo.app.uicore.view.OnViewClickListener;

public abstract class ScanToUnlockFragmentBinding extends ViewDataBinding {
  @NonNull
  public final DecoratedBarcodeView barcodeView;

  @NonNull
  public final BottomInfoView bottomInfoView;

  protected OnViewClickListener mClickHandler;

  protected ScanToUnlockFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DecoratedBarcodeView barcodeView, BottomInfoView bottomInfoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeView = barcodeView;
    this.bottomInfoView = bottomInfoView;
  }

  public abstract void setClickHandler(@Nullable OnViewClickListener clickHandler);

  @NonNull
  public static ScanToUnlockFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScanToUnlockFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the scanner layout and creates its binding, and the cast assumes
    // that binding extends this class. attachToRoot is passed straight through to the inflation
    // rather than handled by a separate addView.
    return (ScanToUnlockFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.scan_to_unlock_scanner_fragment, root, attachToRoot, component);
  }
}
