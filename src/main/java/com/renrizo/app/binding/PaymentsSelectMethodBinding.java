/*
 * Wraps the payment-method selection screen, whose single required child is a RecyclerView inside
 * a FragmentSlideFrameLayout root. inflate creates the layout unattached, attaches it to parent on
 * request and calls bind. bind fails with a NullPointerException naming
 * payment_methods_recycler_view when that view is absent.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cdphpcycle.R;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

public final class PaymentsSelectMethodBinding {
  @NonNull
  private final FragmentSlideFrameLayout rootView;

  @NonNull
  public final RecyclerView paymentMethodsRecyclerView;

  private PaymentsSelectMethodBinding(@NonNull FragmentSlideFrameLayout rootView,
      @NonNull RecyclerView paymentMethodsRecyclerView) {
    this.rootView = rootView;
    this.paymentMethodsRecyclerView = paymentMethodsRecyclerView;
  }

  @NonNull
  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsSelectMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView rather than through the inflater keeps the bound root equal to the
    // inflated view in both cases. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.payments_select_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsSelectMethodBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves its id for the error below.
    int id;
    missingId: {
      id = R.id.payment_methods_recycler_view;
      RecyclerView paymentMethodsRecyclerView = rootView.findViewById(id);
      if (paymentMethodsRecyclerView == null) {
        break missingId;
      }

      return new PaymentsSelectMethodBinding((FragmentSlideFrameLayout) rootView,
          paymentMethodsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
