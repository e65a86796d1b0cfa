/*
 * Binds a sign-up plan card in a LinearLayout: plan name, description, a choose button and a
 * RecyclerView for the plan's detail lines. inflate creates the card unattached and attaches it
 * when asked. bind then resolves five child IDs in order, and any missing child ends bind with a
 * NullPointerException naming that ID.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cdphpcycle.R;

public final class SignUpPlanItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button choosePlanButton;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final RecyclerView planDetailsRecyclerView;

  @NonNull
  public final TextView planNameTextView;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private SignUpPlanItemBinding(@NonNull LinearLayout rootView, @NonNull Button choosePlanButton,
      @NonNull TextView descriptionTextView,
      @NonNull FrameLayout dividerTextView, @NonNull RecyclerView planDetailsRecyclerView,
      @NonNull TextView planNameTextView) {
    this.rootView = rootView;
    this.choosePlanButton = choosePlanButton;
    this.descriptionTextView = descriptionTextView;
    this.planDetailsRecyclerView = planDetailsRecyclerView;
    this.planNameTextView = planNameTextView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps root as the card's LinearLayout for the cast in bind. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.sign_up_select_plan_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpPlanItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // id is updated before each findViewById so the error path can name the failing view. For
    // example, a card lacking plan_details_recycler_view passes three lookups and fails on the
    // fourth.
    missingId: {
      id = R.id.choose_plan_button;
      Button choosePlanButton = rootView.findViewById(id);
      if (choosePlanButton == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      TextView descriptionTextView = rootView.findViewById(id);
      if (descriptionTextView == null) {
        break missingId;
      }

      // findViewById's generic result is assigned to FrameLayout, so a view of another type under
      // divider_text_view throws ClassCastException.
      id = R.id.divider_text_view;
      FrameLayout dividerTextView = rootView.findViewById(id);
      if (dividerTextView == null) {
        break missingId;
      }

      id = R.id.plan_details_recycler_view;
      RecyclerView planDetailsRecyclerView = rootView.findViewById(id);
      if (planDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.plan_name_text_view;
      TextView planNameTextView = rootView.findViewById(id);
      if (planNameTextView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new SignUpPlanItemBinding((LinearLayout) rootView, choosePlanButton,
          descriptionTextView, dividerTextView, planDetailsRecyclerView, planNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
