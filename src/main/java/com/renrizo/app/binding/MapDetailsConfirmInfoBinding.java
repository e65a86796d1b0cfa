/*
 * Holds typed references to the map details confirm info views, whose root must be a LinearLayout.
 * The fields cover the current plan value, the daily free time label, value and row, and the
 * per-hour row and value. inflate builds the layout without attaching it, adds it to the parent
 * only on request, and hands the root to bind. bind looks up eight child views in a fixed order
 * and builds the holder only when all of them exist. The current-plan and per-hour label views
 * must be present, although no field exposes them.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cdphpcycle.R;

public final class MapDetailsConfirmInfoBinding {
  public final TextView currentPlanValueText;

  public final TextView dailyFreeTimeLabelText;

  public final TextView dailyFreeTimeValueText;

  public final LinearLayout dailyFreeTimeLayout;

  public final LinearLayout perHourLayout;

  public final TextView perHourValueText;

  /**
   * rootView, currentPlanLabelText and perHourLabelText are accepted to match the lookups in bind.
   * Only the six public fields are stored.
   */
  private MapDetailsConfirmInfoBinding(final LinearLayout rootView,
      final TextView currentPlanLabelText, final TextView currentPlanValueText,
      final TextView dailyFreeTimeLabelText, final TextView dailyFreeTimeValueText,
      final LinearLayout dailyFreeTimeLayout, final TextView perHourLabelText,
      final LinearLayout perHourLayout, final TextView perHourValueText) {
    this.currentPlanValueText = currentPlanValueText;
    this.dailyFreeTimeLabelText = dailyFreeTimeLabelText;
    this.dailyFreeTimeValueText = dailyFreeTimeValueText;
    this.dailyFreeTimeLayout = dailyFreeTimeLayout;
    this.perHourLayout = perHourLayout;
    this.perHourValueText = perHourValueText;
  }

  /**
   * The order of lookups decides which ID is reported when several views are missing. If both
   * daily_free_time_linear_layout and per_hour_value_text_view are absent, the first of the two in
   * the order is named. Views found before the failure are discarded.
   */
  public static MapDetailsConfirmInfoBinding bind(final View view) {
    // _id starts at the first ID, so a failure on the very first lookup is still reported
    // correctly.
    int _id = R.id.current_plan_label_text_view;
    MISSING_ID: {
      TextView currentPlanLabelTextView = view.findViewById(R.id.current_plan_label_text_view);
      if (currentPlanLabelTextView == null) {
        break MISSING_ID;
      }
      _id = R.id.current_plan_value_text_view;
      TextView currentPlanValueTextView = view.findViewById(R.id.current_plan_value_text_view);
      if (currentPlanValueTextView == null) {
        break MISSING_ID;
      }
      _id = R.id.daily_free_time_balance_label_text_view;
      TextView dailyFreeTimeBalanceLabelTextView = view.findViewById(R.id.daily_free_time_balance_label_text_view);
      if (dailyFreeTimeBalanceLabelTextView == null) {
        break MISSING_ID;
      }
      _id = R.id.daily_free_time_balance_value_text_view;
      TextView dailyFreeTimeBalanceValueTextView = view.findViewById(R.id.daily_free_time_balance_value_text_view);
      if (dailyFreeTimeBalanceValueTextView == null) {
        break MISSING_ID;
      }
      _id = R.id.daily_free_time_linear_layout;
      LinearLayout dailyFreeTimeLinearLayout = view.findViewById(R.id.daily_free_time_linear_layout);
      if (dailyFreeTimeLinearLayout == null) {
        break MISSING_ID;
      }
      _id = R.id.per_hour_label_text_view;
      TextView perHourLabelTextView = view.findViewById(R.id.per_hour_label_text_view);
      if (perHourLabelTextView == null) {
        break MISSING_ID;
      }
      _id = R.id.per_hour_linear_layout;
      LinearLayout perHourLinearLayout = view.findViewById(R.id.per_hour_linear_layout);
      if (perHourLinearLayout == null) {
        break MISSING_ID;
      }
      _id = R.id.per_hour_value_text_view;
      TextView perHourValueTextView = view.findViewById(R.id.per_hour_value_text_view);
      if (perHourValueTextView == null) {
        break MISSING_ID;
      }
      // Arguments follow the constructor's order, with label before value in each row. Casting the
      // root throws ClassCastException if it is not a LinearLayout.
      return new MapDetailsConfirmInfoBinding((LinearLayout) view, currentPlanLabelTextView, currentPlanValueTextView, dailyFreeTimeBalanceLabelTextView, dailyFreeTimeBalanceValueTextView, dailyFreeTimeLinearLayout, perHourLabelTextView, perHourLinearLayout, perHourValueTextView);
    }
    // The failing ID is turned into its "package:type/entry" resource name for the exception
    // message.
    String missingId = view.getResources().getResourceName(_id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MapDetailsConfirmInfoBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Inflating with false returns the layout's own root for bind, and attaching is done by hand
    // afterwards.
    final View root = inflater.inflate(R.layout.map_details_confirm_info, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
