/*
 * Screen listing the user's RFID cards. onCreateView wires the add button, injects the presenter
 * and attaches it, then installs the adapter. It then tells the presenter the view is ready and
 * hands it the cards from the arguments. The presenter sorts them and calls back showCards, which
 * gives them to the adapter. A row click goes from the adapter to onCardClicked, then to the
 * presenter, which either calls openCardDetails or shows a message. The add button and
 * onRemoveClicked both go through refreshCards.
 */
package com.renrizo.app.ui.account.rfid.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrizo.app.AccountPages;
import com.renrizo.app.app.App;
import com.renrizo.app.binding.AccountRfidCardListBinding;
import com.renrizo.app.rfid.RfidCard;
import com.renrizo.app.ride.AppUtils;
import com.renrizo.app.ui.account.rfid.AccountRfidActivity;
import com.renrizo.app.ui.account.rfid.base.AccountRfidBaseFragment;
import com.renrizo.app.ui.account.rfid.details.AccountRfidDetailsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the RFID cards passed in under the "Rfids" argument. The presenter is attached in
 * onCreateView and detached in onDestroyView.
 */
public class AccountRfidCardListFragment extends AccountRfidBaseFragment implements AccountRfidCardListView {

    /**
     * Package-private so that AccountRfidCardListInjector, in the same package, can set it.
     */
    AccountRfidCardListPresenter presenter;

    private AccountRfidCardListBinding binding;


    private void injectDependencies() {
        // Must run before presenter.attachView, because the presenter field is null until
        // injection sets it.
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    private void setupRecyclerView() {
        AccountRfidCardAdapter adapter = new AccountRfidCardAdapter(this);
        binding.rfidCardsRecyclerView.setAdapter(adapter);
        binding.rfidCardsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void loadCards() {
        Bundle bundle = getArguments();
        if (bundle == null || !bundle.containsKey("Rfids")) {
            return;
        }

        // The presenter sorts this list in place, so the argument's list itself ends up reordered.
        ArrayList<RfidCard> rfidList = (ArrayList<RfidCard>) bundle.getSerializable("Rfids");
        presenter.sortAndShowCards(rfidList);
    }

    private void onAddCardClicked(View v) {
        // Adding a card goes through refreshCards, which only asks the view to handle back.
        presenter.refreshCards();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detached here, after super, so later presenter calls have no view to reach.
        presenter.detachView();
    }


    // AccountRfidCardListView implementation

    @Override
    public void onCardClicked(RfidCard card) {
        presenter.onCardSelected(card);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Progress is hidden whenever the screen pauses.
        presenter.onStopLoading();
    }

    @Override
    public void openCardDetails(RfidCard card) {
        AccountRfidDetailsFragment fragment = new AccountRfidDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("Rfid", card);
        fragment.setArguments(bundle);
        // The details screen gets this fragment's parentView as its presenter.
        fragment.setPresenter(parentView);
        ((AccountRfidActivity)getActivity()).showFragment(fragment, false);
    }

    @Override
    public void showCards(List<RfidCard> cards) {
        // Depends on setupRecyclerView having installed the adapter; if showCards were called
        // earlier, getAdapter would return null.
        AccountRfidCardAdapter adapter = (AccountRfidCardAdapter) binding.rfidCardsRecyclerView.getAdapter();
        adapter.setCards(cards);
    }

    @Override
    public void onRemoveClicked() {
        presenter.refreshCards();
    }


    // Fragment lifecycle events

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AccountRfidCardListBinding.inflate(LayoutInflater.from(getContext()), container, false);
        binding.addCardButton.setOnClickListener(this::onAddCardClicked);

        // AccountPages.accountAccessCardsPage is passed to AppUtils.validateNames when each view
        // is created.
        AppUtils.validateNames(AccountPages.accountAccessCardsPage);

        // The order matters: injection attaches the presenter, and the adapter must exist before
        // loadCards, because loadCards ends in showCards.
        injectDependencies();
        setupRecyclerView();

        presenter.onViewReady();
        loadCards();

        return binding.getRoot();
    }

    /**
     * When the user comes back to this screen, the presenter resets the title and navigation mode
     * and hides progress.
     */
    @Override public void onNavigateBack() { presenter.onStartLoading(); }
}
