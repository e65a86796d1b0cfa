/*
 * Lists the calls the presenter makes on the summary screen: promo field state, the apply and
 * checkout toggles, and summary rows keyed by a string tag that can be appended, inserted after
 * another tag, or updated.
 */
package com.renrizo.app.ui.signup.summary;

import com.renrizo.app.ui.signup.base.SignUpView;

public interface SignUpSummaryView extends SignUpView {

  void clearPromoCode();
  void hideProgress2();
  void setApplyEnabled(boolean isEnabled);
  void setPromoInputEnabled(boolean isEnabled);

  void addPlanRow(String key, String value, String tag);
  void addTotalRow(String value);

  void insertDiscountRow(int labelRes, String value, String tag, String after);
  void addResourceRow(int labelRes, String value, String tag);

  void updateRowValue(String tag, String value);

  void setButtonEnabled2(boolean isEnabled);
}
