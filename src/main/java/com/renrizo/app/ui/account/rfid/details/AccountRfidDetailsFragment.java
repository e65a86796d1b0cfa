/*
 * Shows one card's name for editing and lets the user rename or remove the card. onCreateView
 * inflates the layout, injects and attaches the presenter, and sets the toolbar. It then loads the
 * card from the "Rfid" argument and only after that adds the text watcher, so the first setName
 * does not reach onNameChanged. Edits to the name turn the save button on or off, and save sends
 * the text to the presenter. A remove request opens a confirmation dialog, and its positive answer
 * removes the card.
 */
package com.renrizo.app.ui.account.rfid.details;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cdphpcycle.R;
import com.renrizo.app.AccountPages;
import com.renrizo.app.app.App;
import com.renrizo.app.binding.AccountRfidDetailsBinding;
import com.renrizo.app.rfid.RfidCard;
import com.renrizo.app.ride.AppUtils;
import com.renrizo.app.ride.DialogHelper;
import com.renrizo.app.ui.account.rfid.base.AccountRfidBaseFragment;

public class AccountRfidDetailsFragment extends AccountRfidBaseFragment
        implements AccountRfidDetailsView {
    private AccountRfidDetailsBinding binding;

    /**
     * Package-private so that AccountRfidDetailsInjector can assign it.
     */
    AccountRfidDetailsPresenter presenter;

    private TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Sends the full text after each edit; clearing the field, for example, disables the
            // save button.
            presenter.onNameChanged(s.toString());
        }
    };

    private void loadCardFromArguments() {
        // With no arguments or no "Rfid" key the presenter has no card, so save and remove
        // requests are ignored.
        if (getArguments() != null && getArguments().containsKey("Rfid")) {
            RfidCard card = getArguments().getParcelable("Rfid");

            presenter.setCard(card);
        }
    }

    private void injectDependencies() {
        App.getAppComponent().inject(this);

        presenter.attachView(this);
    }

    private void addNameWatcher() {
        binding.cardNameEditText.addTextChangedListener(
                nameWatcher);
    }

    private void onSaveClicked(View view) {
        saveName();
    }

    /**
     * Starts the removal first, then closes the dialog.
     */
    private void onRemoveConfirmed(DialogInterface dialog, int id) {
        presenter.removeCard();

        dialog.dismiss();
    }

    private void saveName() {
        // Unlike the add screen, the text is sent untrimmed.
        presenter.updateName(binding.cardNameEditText.getText().toString());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Detaching here, and not in onDestroy, means the presenter has no view once the binding's
        // views are gone.
        presenter.detachView();
    }

    @Override
    public void onStop() {
        super.onStop();

        presenter.onStop();
    }

    @Override
    public void showRemoveConfirmation() {
        DialogHelper.showConfirmDialog(getActivity(),
                R.string.remove_card_question, android.R.string.yes, android.R.string.no,
                this::onRemoveConfirmed);
    }

    @Override
    public void setNameEnabled(boolean enabled) {
        binding.cardNameEditText.setEnabled(enabled);
    }

    @Override
    public void setName(String name) {
        binding.cardNameEditText.setText(name);
    }

    @Override
    public void onNavigateBack() {

    }

    @Override
    public void onRemoveClicked() {
        presenter.onRemoveRequested();
    }

    @Override
    public void setRemoveEnabled(boolean enabled) {
        // The presenter's "remove" switch actually drives the save button here.
        binding.saveButton.setEnabled(enabled);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AccountRfidDetailsBinding
                .inflate(LayoutInflater.from(this.getContext()), container, false);

        binding.saveButton.setOnClickListener(this::onSaveClicked);

        AppUtils.validateNames(AccountPages.accountRfidDetailsPage);

        // Injection must come before setupView and loadCardFromArguments, since both call the
        // presenter.
        injectDependencies();

        presenter.setupView();

        loadCardFromArguments();

        addNameWatcher();

        return binding.getRoot();
    }
}
