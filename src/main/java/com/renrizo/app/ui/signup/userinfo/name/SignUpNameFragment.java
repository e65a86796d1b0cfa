/*
 * Runs the name step of sign-up with two fields, first name and last name, both watched by this
 * fragment. After an edit to either field, the presenter is told whether both are valid, and that
 * decides whether Next shows. A Next click passes both texts to SignUpNamePresenter. The presenter
 * stores them and finishes the step without any request. Injection and attach happen in
 * onCreateView before the listeners are added.
 */
package com.renrizo.app.ui.signup.userinfo.name;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cdphpcycle.R;
import com.renrizo.app.app.App;
import com.renrizo.app.binding.SignUpNameBinding;
import com.renrizo.app.ui.signup.base.SignUpFragment;
import com.renrizo.app.ui.view.buttondescription.ButtonDescriptionCallback;

import javax.inject.Inject;

public class SignUpNameFragment extends SignUpFragment implements SignUpNameView, ButtonDescriptionCallback, TextWatcher {

    /**
     * Package-private so SignUpNameFragmentInjector can set it directly.
     */
    @Inject SignUpNamePresenter presenter;

    private SignUpNameBinding binding;

    private void initPresenter() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Detached after super.onDestroyView(), so the presenter stops calling into this fragment.
        presenter.detachView();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, so both fields are refilled from the session and the first field
        // gets focus each time.
        presenter.onViewReady();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = SignUpNameBinding.inflate(LayoutInflater.from(getContext()), container, false);

        // Must come before the watchers below, because afterTextChanged calls the presenter.
        initPresenter();

        // One watcher serves both fields, and afterTextChanged rechecks both whichever one
        // changed.
        binding.firstNameEditText.addTextChangedListener(this);
        binding.lastNameEditText.addTextChangedListener(this);
        binding.descriptionView.setCallback(this);

        return binding.getRoot();
    }

    @Override
    public void focusField() {
        focusEditText(binding.firstNameEditText);
    }

    @Override
    public String getScreenName() {
        return "Name";
    }

    @Override
    public void setupTitle() {
        setTitle(R.string.whats_your_name);
    }

    @Override
    public void onNextClicked() {
        Editable fn = binding.firstNameEditText.getText();
        Editable ln = binding.lastNameEditText.getText();

        presenter.submitName(fn.toString(), ln.toString());
    }

    @Override
    public void onStepFinished() {

    }

    @Override
    public void setNameFields(String firstName, String lastName) {
        binding.firstNameEditText.setText(firstName);
        binding.lastNameEditText.setText(lastName);
    }

    @Override
    public void setNextButtonVisible(boolean visible) {
        binding.descriptionView.getPresenter().setButtonVisible(visible);
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // nothing
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Both fields must pass: a valid first name with an invalid last name gives false, which
        // hides Next.
        presenter.updateNextButton(binding.firstNameEditText.isValid() && binding.lastNameEditText.isValid());
    }
}
