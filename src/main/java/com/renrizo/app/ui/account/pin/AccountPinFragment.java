/*
 * Drives the screen for changing the account's four-digit PIN. The hidden pinEditText holds the
 * real input, and four SignUpPinItemTextView slots mirror its digits. Each text change goes to
 * AccountPinPresenter.onPinTextChanged, which calls back into this fragment to show digits, toggle
 * the save button, or clear and vibrate. Tapping save runs onNextClicked, which hands the full
 * text to presenter.updatePin. The presenter must be injected and attached before any of these
 * callbacks fire.
 */
package com.renrizo.app.ui.account.pin;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrizo.app.AccountPages;
import com.renrizo.app.app.App;
import com.renrizo.app.binding.AccountPinFragmentBinding;
import com.renrizo.app.ui.profile.ProfileBaseFragment;
import com.renrizo.app.ui.signup.pin.SignUpPinItemTextView;
import com.renrizo.app.ui.view.buttondescription.ButtonDescriptionCallback;
import com.renrizo.app.uicore.UiUtils;
import com.renrizo.app.ride.AppUtils;

public class AccountPinFragment extends ProfileBaseFragment implements AccountPinView, ButtonDescriptionCallback, TextWatcher {
    /**
     * Package-private so that AccountPinInjector, in the same package, can assign it directly. It
     * is null until injectDependencies runs.
     */
    AccountPinPresenter presenter;
    
    private AccountPinFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated before anything else because the listener setup and every view
        // method below read its views.
        binding = AccountPinFragmentBinding.inflate(LayoutInflater.from(getContext()), container, false);
        AppUtils.validateNames(AccountPages.accountPinPage);

        // Injection and attachView run before the text and click listeners are registered, so the
        // first edit already finds an attached presenter.
        injectDependencies();
        binding.pinEditText.setOnClickListener(this::onPinFieldClick);
        binding.pinEditText.addTextChangedListener(this);
        binding.saveButtonDescriptionView.setCallback(this);

        return binding.getRoot();
    }

    private void injectDependencies() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    // Keeps the cursor at the end of the PIN input
    private void onPinFieldClick(View view) {
        moveCursorToEnd();
    }

    private void moveCursorToEnd() {
        int length = binding.pinEditText.getText().length();
        binding.pinEditText.setSelection(length);
    }

    @Override
    public void clearPin() {
        // Setting empty text fires afterTextChanged again, so the presenter re-runs
        // onPinTextChanged with "" and hides the save button before the four slots are deselected
        // here.
        binding.pinEditText.setText("");

        binding.pinCharacter1.setSelected(false);
        binding.pinCharacter2.setSelected(false);
        binding.pinCharacter3.setSelected(false);
        binding.pinCharacter4.setSelected(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The title and input focus are reapplied each time onStart runs, after the base class has
        // handled it.
        presenter.init();
    }

    @Override
    public void vibrateError() {
        Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for a fixed 300 ms. getActivity() is not null-checked here, so the fragment
        // must still be attached.
        vibrator.vibrate(300);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs on every edit, including the programmatic reset in clearPin.
        presenter.onPinTextChanged(s.toString());
    }

    @Override
    public void onNextClicked() {
        // The PIN is read from the field at click time rather than from any copy kept by the
        // presenter.
        presenter.updatePin(binding.pinEditText.getText().toString());
    }

    @Override
    public void setButtonVisible2(boolean visible) {
        binding.saveButtonDescriptionView.getPresenter().setButtonVisible(visible);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void showPinDigits(String value) {
        SignUpPinItemTextView textView;

        // The text length picks the slot that was just filled and the next slot to deselect. For
        // example, "12" writes '2' into pinCharacter2 and deselects pinCharacter3. Earlier slots
        // are not rewritten, and a slot's value is not reset when a digit is deleted.
        switch (value.length()) {
            case 0:
                textView = binding.pinCharacter1;
                break;
            case 1:
                textView = binding.pinCharacter2;
                binding.pinCharacter1.setValue(String.valueOf(value.charAt(0)));
                break;
            case 2:
                textView = binding.pinCharacter3;
                binding.pinCharacter2.setValue(String.valueOf(value.charAt(1)));
                break;
            case 3:
                textView = binding.pinCharacter4;
                binding.pinCharacter3.setValue(String.valueOf(value.charAt(2)));
                break;
            case 4:
                // At four digits only the last slot is written and nothing is deselected, so the
                // method returns early.
                binding.pinCharacter4.setValue(String.valueOf(value.charAt(3)));
                return;
            default:
                // More than four characters leaves every slot unchanged.
                return;
        }

        textView.setSelected(false);

    }

    @Override
    public void focusPinInput() {
        // Both checks let this run safely after the view or activity is gone. When it does run,
        // the cursor moves to the end, the field takes focus, and the soft keyboard is hidden.
        if (binding.pinEditText != null && getActivity() != null) {
            final int length = binding.pinEditText.getText().length();
            binding.pinEditText.setSelection(length);
            binding.pinEditText.requestFocus();
            UiUtils.hideKeyboard(getActivity());
        }
    }

    @Override
    public void setPinEnabled(boolean enabled) {
        // The field and the save button are toggled together, so a second save cannot start while
        // a request is pending. The presenter re-enables them only on error.
        binding.pinEditText.setEnabled(enabled);
        binding.pinEditText.setClickable(enabled);
        binding.saveButtonDescriptionView.setButtonEnabled(enabled);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }
}
