/*
 * Shows the checkout summary step of sign-up and passes user actions to SignUpSummaryPresenter.
 * onCreateView inflates the layout, has the presenter injected and attached, wires the apply
 * button, the description button and the promo-code text watcher, then asks the presenter to load
 * the summary. The presenter then calls back through SignUpSummaryView to append, insert or update
 * SummaryRowView rows inside infoValuesLayout, finding existing rows by their string tag. The
 * presenter is attached in onCreateView and detached in onDestroyView, so its callbacks reach the
 * view only while the layout exists.
 */
package com.renrizo.app.ui.signup.summary;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cdphpcycle.R;
import com.renrizo.app.app.App;
import com.renrizo.app.binding.SignUpSummaryBinding;
import com.renrizo.app.ui.signup.base.SignUpFragment;
import com.renrizo.app.ui.view.buttondescription.ButtonDescriptionCallback;

public class SignUpSummaryFragment extends SignUpFragment implements SignUpSummaryView, ButtonDescriptionCallback, TextWatcher {

  /**
   * Package-private so SummaryFragmentInjector, in the same package, can assign it; it must be
   * non-null after inject() in attachPresenter, because attachView is called right after.
   */
  SignUpSummaryPresenter presenter;

  /**
   * Set in onCreateView; every view method below reads it, so none of them may run before the
   * layout is inflated.
   */
  private SignUpSummaryBinding binding;

  @Override
  public String getScreenName() {
    return "Summary";
  }

  @Override
  public void setupTitle() {
    setTitle(R.string.checkout);
  }

  @Override
  public void onPageSelected(int position) {}

  @Override
  public void onStepFinished() {}

  /*
   * Base
   */

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    // attachToParent is false because the fragment returns the root and the framework adds it to
    // the container.
    binding = SignUpSummaryBinding.inflate(LayoutInflater.from(getContext()), container, false);
    // Must run before loadSummary, which immediately calls back into this view to build the rows.
    attachPresenter();

    binding.applyTextView.setOnClickListener(this::onApplyClicked);
    binding.descriptionButton.setCallback(this);
    binding.descriptionButton.setButtonVisible(true);
    binding.promoCodeEditText.addTextChangedListener(this);

    // Runs after binding is ready because the presenter appends rows to binding.infoValuesLayout
    // during this call.
    presenter.loadSummary();

    return binding.getRoot();
  }

  private void attachPresenter() {
    App.getAppComponent().inject(this);
    presenter.attachView(this);
  }

  private void onApplyClicked(View view) {
    submitPromoCode();
  }

  @Override
  public void onBackPressed() {
    // Back navigation clears the options and limit held in the checkout session and empties the
    // promo field, so a later return starts without a promo.
    presenter.resetSelection();
  }

  @Override
  public void onNextClicked() {
    presenter.onCheckoutClicked();
  }

  private void submitPromoCode() {
    // Invalid codes are never sent; the apply view is also made unclickable by
    // setApplyEnabled(false) while the text is invalid.
    if (binding.promoCodeEditText.isValid()) {
      String code = binding.promoCodeEditText.getText().toString();
      presenter.submitPromoCode(code);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Detaching stops the presenter's network callbacks from touching a view whose binding is
    // gone.
    presenter.detachView();
  }

  @Override
  public void afterTextChanged(Editable s) {
    // Runs on every edit; the presenter only forwards the value back to setApplyEnabled, so the
    // apply state always follows the field's current validity.
    boolean isPromoCodeValid = binding.promoCodeEditText.isValid();
    presenter.setApplyEnabled(isPromoCodeValid);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public void onTextChanged(CharSequence s, int start, int count, int after) {}

  /*
   * View
   */

  @Override
  public void clearPromoCode() {
    // Because this fragment is the field's TextWatcher, clearing the text also triggers
    // afterTextChanged and recomputes the apply state.
    binding.promoCodeEditText.setText("");
  }

  @Override
  public void hideProgress2() {
    // Hides the whole promo-code area; the presenter calls this once a promo has been applied.
    binding.promoCodeLayout.setVisibility(View.GONE);
  }

  @Override
  public void setApplyEnabled(boolean enabled) {
    // Both the drawable and clickability change together, so a disabled apply view also ignores
    // clicks.
    if (enabled) {
      binding.applyTextView.setBackground(getResources().getDrawable(R.drawable.sign_up_apply_on));
      binding.applyTextView.setClickable(true);
    } else {
      binding.applyTextView.setBackground(getResources().getDrawable(R.drawable.sign_up_apply_off));
      binding.applyTextView.setClickable(false);
    }
  }

  @Override
  public void setButtonEnabled2(boolean isEnabled) {
    binding.descriptionButton.getPresenter().setButtonEnabled(isEnabled);
  }

  @Override
  public void setPromoInputEnabled(boolean enabled) {
    binding.promoCodeEditText.setEnabled(enabled);
  }

  @Override
  public void addPlanRow(String key, String value, String tag) {
    // Rows are appended in call order, so the presenter's call order decides the on-screen order.
    binding.infoValuesLayout.addView(new SummaryRowView(getActivity(), key, value, false, tag));
  }

  @Override
  public void addTotalRow(String value) {
    // The total row is always tagged "Total", which updateRowValue uses to change the amount after
    // a discount.
    binding.infoValuesLayout.addView(new SummaryRowView(getActivity(), R.string.total, value, true, "Total"));
  }

  /**
   * Inserts after the first SummaryRowView whose tag equals after; for example rows Plan, Tax,
   * Total with after "Plan" match at index 0 and the new row goes to index 1, giving Plan,
   * PromoCode, Tax, Total. If no tag matches, nothing is added.
   */
  @Override
  public void insertDiscountRow(int labelRes, String value, String tag, String after) {
    int count = binding.infoValuesLayout.getChildCount();
    for (int i = 0; i < count; i++) {
      if (binding.infoValuesLayout.getChildAt(i) instanceof SummaryRowView &&
          ((SummaryRowView) binding.infoValuesLayout.getChildAt(i)).getTag().equals(after)) {
        binding.infoValuesLayout.addView(new SummaryRowView(getActivity(), labelRes, value, false, tag), i+1);
        return;
      }
    }
  }

  @Override
  public void addResourceRow(int labelRes, String value, String tag) {
    binding.infoValuesLayout.addView(new SummaryRowView(getActivity(), labelRes, value, false, tag));
  }

  @Override
  public void updateRowValue(String tag, String value) {
    int count = binding.infoValuesLayout.getChildCount();
    for (int i = 0; i < count; i++) {
      if (binding.infoValuesLayout.getChildAt(i) instanceof SummaryRowView &&
          ((SummaryRowView) binding.infoValuesLayout.getChildAt(i)).getTag().equals(tag)) {
        ((SummaryRowView) binding.infoValuesLayout.getChildAt(i)).setValue(value);
        return;
      }
    }
  }
}
