/*
 * Runs the add-card screen: it inflates the layout, hooks up the submit button, injects and
 * attaches the presenter, and lets the presenter set the first state. It then receives card-read
 * results from EventBus on the main thread and passes them to the presenter. The presenter drives
 * every later screen change back through the AccountRfidAddView methods here. EventBus
 * registration and the presenter's attachment start in onCreateView and end in onDestroy.
 */
package com.renrizo.app.ui.account.rfid.add;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cdphpcycle.R;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.renrizo.app.AccountPages;
import com.renrizo.app.app.App;
import com.renrizo.app.binding.AddCardFragmentBinding;
import com.renrizo.app.check.CheckResponse;
import com.renrizo.app.check.ValidTag;
import com.renrizo.app.ride.AppUtils;
import com.renrizo.app.ui.account.rfid.base.AccountRfidBaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountRfidAddCardFragment extends AccountRfidBaseFragment implements AccountRfidAddView {
    private AddCardFragmentBinding binding;

    /**
     * Package-private so that AccountRfidAddInjector can assign it from the same package.
     */
    AccountRfidAddPresenter presenter;

    /**
     * The presenter field is used right after the component's inject call, so that call must
     * already have filled it.
     */
    private void injectDependencies() {
        App.getAppComponent().inject(this);

        presenter.attachView(this);
    }

    @Override
    public void onNavigateBack() {
        presenter.cancelAdd();
    }

    private void onSubmitClicked(View view) {
        submitCardName();
    }

    private void onSnackbarActionClicked(int id, View view) {
        presenter.onRetryClicked(id);
    }

    private void submitCardName() {
        // Trimming turns a name of only spaces into an empty string, and the presenter answers
        // that with a "name required" notification instead of a request.
        String name = binding.addCardNameEditText.getText().toString().trim();
        presenter.submitCardName(name);
    }

    @Override
    public void setSubtitle(int id) {
        binding.infoTextView.setText(id);
    }

    @Override
    public void onStop() {
        super.onStop();

        presenter.onStop();
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // Despite the name, this shows or hides the whole name-entry group: the presenter passes
        // true only when it asks for a card name.
        binding.addCardViewsLinearLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void clearNameInput() {
        binding.addCardNameEditText.setText("");
    }

    @Override
    public void setInputEnabled(boolean enabled) {
        binding.addCardNameEditText.setEnabled(enabled);
        binding.addCardButton.setEnabled(enabled);
    }

    @Override
    public void setIcon(int id) {
        binding.mainImageView.setImageResource(id);
    }

    @Override
    public void showSnackbar(String message, int duration) {
        // Adds the access-card label in front of the text, so a server message "Not allowed" is
        // shown as "<access card> - Not allowed".
        message = getString(R.string.access_card) + " - " + message;

        Snackbar.make(binding.parentLinearLayout, message,
                duration).show();
    }

    @Override
    public void setMessage(int id) {
        binding.topLabelTextView.setText(id);
    }

    @Override
    public void showActionSnackbar(int message, int actionMessage,
                                   int length, final int id) {
        final Snackbar snackbar = Snackbar.make(binding.parentLinearLayout, message, length);

        // The action hands the snackbar's id back to the presenter, which then opens name entry.
        snackbar.setAction(actionMessage, view -> onSnackbarActionClicked(id, view));
        snackbar.setActionTextColor(getResources().getColor(R.color.snackbar_action));

        snackbar.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
            @Override
            public void onDismissed(Snackbar transientBottomBar, int event) {
                // Dismissals by timeout, swipe or replacement clear the presenter's pending card
                // id. A tap on the action skips this so the id stays set for the name that
                // follows.
                if (event != BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION)
                    presenter.onSnackbarDismissed(id);
            }
        });

        snackbar.show();
    }

    /**
     * A CheckResponse event is treated as a card of the wrong type, and the screen goes back to
     * waiting for a tap.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CheckResponse event) {
        presenter.onInvalidCard();
    }

    /**
     * A ValidTag carries the id of the tag that was read, and that id starts the lookup and
     * registration flow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ValidTag event) {
        presenter.onCardRead(event.getTagId());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AddCardFragmentBinding.inflate(LayoutInflater.from(this.getContext()), container, false);

        binding.addCardButton.setOnClickListener(this::onSubmitClicked);

        AppUtils.validateNames(AccountPages.accountRfidAddPage);

        // Must run before setupView, because that is the first call that uses the presenter.
        injectDependencies();

        // Comes after inflation because the state calls write straight into the binding's views.
        presenter.setupView();

        // Registered last, so events arrive only after the presenter is attached and the first
        // state is shown.
        EventBus.getDefault().register(this);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        presenter.detachView();

        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }
}
