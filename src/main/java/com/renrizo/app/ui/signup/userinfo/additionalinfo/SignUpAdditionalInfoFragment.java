/*
 * A sign-up screen whose form is built at runtime inside fieldsLayout by AdditionalInfoPresenter
 * through the add*Field callbacks. collectFields gathers every SignUpFormField child for
 * restoring, validating and saving, and findInputView returns the first SignUpValueView child.
 * Text edits, spinner selections and date picks all call back into this fragment, and each one
 * re-validates the whole form so the presenter can toggle the description view's button. That
 * button's next click saves and finishes. The presenter is injected and attached in onCreateView
 * and detached in onDestroyView.
 */
package com.renrizo.app.ui.signup.userinfo.additionalinfo;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.cdphpcycle.R;
import com.renrizo.app.app.App;
import com.renrizo.app.binding.SignUpAdditionalInfoBinding;
import com.renrizo.app.model.network.CustomField;
import com.renrizo.app.ui.signup.base.SignUpFragment;
import com.renrizo.app.ui.signup.view.SignUpValueView;
import com.renrizo.app.ui.signup.view.field.SignUpDateField;
import com.renrizo.app.ui.signup.view.field.SignUpFormField;
import com.renrizo.app.ui.signup.view.field.SignUpSpinnerField;
import com.renrizo.app.ui.signup.view.field.SignUpTextField;
import com.renrizo.app.ui.view.buttondescription.ButtonDescriptionCallback;

import java.util.ArrayList;
import java.util.List;

public class SignUpAdditionalInfoFragment extends SignUpFragment implements AdditionalInfoView, ButtonDescriptionCallback,
        TextWatcher, AdapterView.OnItemSelectedListener, SignUpDateField.DateSetListener {

    /**
     * Package-private so AdditionalInfoFragmentInjector in the same package can assign it.
     */
    AdditionalInfoPresenter presenter;

    private SignUpAdditionalInfoBinding binding;

    /**
     * Rebuilt from the layout on each call, in child order, which is the order the views were
     * added, so fields added later are included.
     */
    protected List<SignUpFormField> collectFields() {

        List<SignUpFormField> fields = new ArrayList<>();

        int count = binding.fieldsLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = binding.fieldsLayout.getChildAt(i);
            if (v instanceof SignUpFormField) fields.add((SignUpFormField)v);
        }

        return fields;
    }

    /**
     * Returns null when the plan added no input view; saving then stores a null title.
     */
    private SignUpValueView findInputView() {
        int count = binding.fieldsLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = binding.fieldsLayout.getChildAt(i);
            if (v instanceof SignUpValueView) return (SignUpValueView) v;
        }

        return null;
    }

    private void attachPresenter() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public String getScreenName() {
        return "AdditionalInfo";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        binding = SignUpAdditionalInfoBinding.inflate(LayoutInflater.from(getContext()), container, false);

        // Attaching comes after inflation because loadFields adds views into the binding.
        // loadFields runs before restoreFields so that there are field views to fill.
        attachPresenter();

        binding.descriptionView.setCallback(this);
        presenter.loadFields();
        presenter.restoreFields(collectFields());

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void setupTitle() {
        setTitle(R.string.additional_info);
    }

    @Override
    public void onPageSelected(int index) {
    }

    @Override
    public void onStepFinished() {
    }

    @Override
    public void setButtonVisible(boolean visible) {
        // Visibility is delegated to the description view's own presenter rather than set on a
        // view here.
        binding.descriptionView.getPresenter().setButtonVisible(visible);
    }

    @Override
    public void onNextClicked() {
        // Fields and the input view are read at click time, so the saved values reflect the
        // current form.
        presenter.saveAndProceed(collectFields(), findInputView());
    }

    @Override
    public void onTextChanged(CharSequence sequence, int a, int b, int c) {
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int a, int b, int c) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // This fragment is the watcher for every text field, so an edit to any of them re-checks
        // all fields.
        presenter.validateFields(collectFields());
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        // Only spinner fields are handled; the background is refreshed before the form is
        // validated again.
        if (parent instanceof SignUpSpinnerField) {

            ((SignUpSpinnerField)parent).refreshBackground();

            presenter.validateFields(collectFields());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onDateSelected() {
        presenter.validateFields(collectFields());
    }

    @Override
    public void onFieldsLoaded() {
        // Runs once loadFields has added all views, giving the button its initial state.
        presenter.validateFields(collectFields());
    }

    @Override
    public void setInputValue(String value) {
        SignUpValueView input = findInputView();

        // Does nothing if no input view was added.
        if (input != null) {
            input.setValue(value);
        }
    }

    @Override
    public void setFieldValue(SignUpFormField field, String value) {
        field.setValue(value);
    }

    @Override
    public void addDateField(CustomField field) {

        // Nothing is added while getActivity() returns null or the field is null.
        if (getActivity() == null) return;
        if (field == null) return;

        SignUpDateField dateField = new SignUpDateField(getActivity(), field);
        dateField.setListener(this);
        binding.fieldsLayout.addView(dateField);
    }

    @Override
    public void addTextField(CustomField field) {

        // Same guards as addDateField: no Activity or a null field adds nothing.
        if (getActivity() == null) return;
        if (field == null) return;

        SignUpTextField textField = new SignUpTextField(getActivity(), field);
        textField.addTextChangedListener(this);

        binding.fieldsLayout.addView(textField);
    }

    @Override
    public void addSelectField(CustomField field) {

        if (getActivity() == null) return;
        if (field == null) return;

        SignUpSpinnerField spinnerField = new SignUpSpinnerField(getActivity(), field);
        spinnerField.setOnItemSelectedListener(this);

        binding.fieldsLayout.addView(spinnerField);
    }

    @Override
    public void addInputView() {
        // No listener is attached, so changes to this view do not trigger validation.
        SignUpValueView inputView = new SignUpValueView(getActivity());
        binding.fieldsLayout.addView(inputView);
    }

    @Override
    public void hideKeyboard() {
        // Focus moves to slideFrameLayout first, away from any form field, before the base class
        // hides the keyboard.
        binding.slideFrameLayout.requestFocus();

        super.hideKeyboard();
    }
}
