/*
 * Runs the PIN step of sign-up: an edit text takes the typed characters, and four indicator views
 * show how many have been entered. Each text change goes to SignUpPinPresenter.onPinChanged. The
 * presenter then calls back into this fragment to update the indicators, show or hide the info
 * text and the button, and then clear the input or lock it. The presenter is injected and attached
 * in onCreateView and detached in onDestroyView, so the view calls it makes only work between
 * those two points. The Next button sends the current text to the presenter, and back clears it.
 */
package com.renrizo.app.ui.signup.pin;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cdphpcycle.R;
import com.renrizo.app.app.App;
import com.renrizo.app.binding.SignUpPinFragmentBinding;
import com.renrizo.app.ui.signup.base.SignUpFragment;
import com.renrizo.app.ui.view.buttondescription.ButtonDescriptionCallback;

public class SignUpPinFragment extends SignUpFragment implements SignUpPinView, ButtonDescriptionCallback, TextWatcher {
    /**
     * Package-private so SignUpPinFragmentInjector, in the same package, can assign it; it stays
     * null until injectDependencies runs in onCreateView.
     */
    SignUpPinPresenter presenter;

    /**
     * Tapping the PIN field moves the cursor after the last character, so typing goes on at the
     * end rather than where the tap landed.
     */
    private View.OnClickListener inputClickListener = view -> moveCursorToEnd(view);

    private SignUpPinFragmentBinding binding;

    /**
     * Must run after binding is set, because attaching hands this fragment to the presenter, and
     * the presenter's callbacks use binding.
     */
    private void injectDependencies() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Listeners are wired before the presenter is injected, but nothing changes the text
        // before injectDependencies runs below, so afterTextChanged never reaches a null presenter
        // here.
        binding = SignUpPinFragmentBinding.inflate(LayoutInflater.from(getContext()), container, false);
        binding.pinEditText.addTextChangedListener(this);
        binding.pinEditText.setOnClickListener(inputClickListener);
        binding.descriptionView.setCallback(this);
        injectDependencies();
        return binding.getRoot();
    }

    private void moveCursorToEnd(View view) {
        int length = binding.pinEditText.getText().length();
        binding.pinEditText.setSelection(length);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView in injectDependencies, so each created view is attached once and
        // detached here.
        presenter.detachView();
    }

    @Override
    public String getScreenName() {
        return "Pin";
    }

    @Override
    public void setupTitle() {
        setTitle(R.string.set_up_your_pin);
    }

    @Override
    public void onNextClicked() {
        // Sends the whole current text; the presenter stores it in the session through setEmail
        // and finishes sign-up.
        presenter.onPinConfirmed(binding.pinEditText.getText().toString());
    }

    @Override
    public void onPageSelected(int position) {
        // do nothing
    }

    @Override
    public void onStepFinished() {
        // do nothing
    }

    @Override
    public void setInputVisible(boolean visible) {
        // Called on every text change, and true only for a four-character PIN that passes the
        // presenter's checks.
        binding.pinInfoTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            // Alpha is reset first so the 600 ms fade-in starts from transparent each time the
            // info text is shown.
            binding.pinInfoTextView.setAlpha(0f);
            binding.pinInfoTextView.animate().alpha(1f).setDuration(600).start();
        }
    }

    @Override
    public void setButtonVisible8(boolean visible) {
        binding.descriptionView.getPresenter().setButtonVisible(visible);
    }

    @Override
    public void clearPinInput() {
        // setText("") fires afterTextChanged at once, so onPinChanged runs again with an empty
        // string (indicators to 0, button and info hidden) before the four indicators are cleared
        // below; when called from onPinChanged this is a nested call.
        binding.pinEditText.setText("");
        binding.pinCharacter1.setSelected(false);
        binding.pinCharacter2.setSelected(false);
        binding.pinCharacter3.setSelected(false);
        binding.pinCharacter4.setSelected(false);
    }

    @Override
    public void focusInput() {
        focusEditText(binding.pinEditText);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Focuses the PIN input on each start unless the session already holds a non-empty value
        // from setEmail.
        presenter.onResumeCheck();
    }

    @Override
    public void vibrate() {
        Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(300); //300 milliseconds vibration
    }

    @Override
    public void updateIndicators(int pinLength) {
        // Each case selects the indicator for the new length and clears the one after it, leaving
        // the earlier ones as they are. For example, deleting from 3 characters to 2 selects
        // indicator 2 and clears 3. A length of 0 clears only indicator 1, 4 selects all four, and
        // lengths above 4 change nothing.
        switch (pinLength) {
            case 0:
                binding.pinCharacter1.setSelected(false);
                break;
            case 1:
                binding.pinCharacter1.setSelected(true);
                binding.pinCharacter2.setSelected(false);
                break;
            case 2:
                binding.pinCharacter2.setSelected(true);
                binding.pinCharacter3.setSelected(false);
                break;
            case 3:
                binding.pinCharacter3.setSelected(true);
                binding.pinCharacter4.setSelected(false);
                break;
            case 4:
                binding.pinCharacter4.setSelected(true);
                binding.pinCharacter3.setSelected(true);
                binding.pinCharacter2.setSelected(true);
                binding.pinCharacter1.setSelected(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void disableInput() {
        // Called once a valid four-character PIN is entered, so the text can't be edited after the
        // button appears.
        binding.pinEditText.setEnabled(false);
        binding.pinEditText.setClickable(false);
    }

    @Override
    public void onBackPressed() {
        // Clears the stored session value and empties the input, which through the text watcher
        // also resets the indicators and hides the button.
        presenter.clearPin();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The only path from typing to the presenter; it fires after each edit, including the
        // setText in clearPinInput.
        presenter.onPinChanged(s.toString());
    }
}
