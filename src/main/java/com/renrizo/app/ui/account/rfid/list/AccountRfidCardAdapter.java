/*
 * Shows RFID cards as rows in a RecyclerView. setCards replaces the whole list and redraws every
 * row. Each row's holder shows the card's name and an arrow for CUSTOM cards, or the print number
 * with no arrow for PREDEFINED cards. The adapter and its inner holders share the cards field. A
 * row click looks up the holder's current position in that list and passes the card to the
 * listener.
 */
package com.renrizo.app.ui.account.rfid.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renrizo.app.binding.AccountRfidCardListItemBinding;
import com.renrizo.app.rfid.RfidCard;

import java.util.ArrayList;
import java.util.List;

public class AccountRfidCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts as an empty list, so getItemCount returns 0 until setCards is called.
     */
    private List<RfidCard> cards = new ArrayList<>();
    /**
     * Receives row clicks; the holder checks it for null before each use.
     */
    private AccountRfidCardListView listener;


    public AccountRfidCardAdapter(AccountRfidCardListView listener) {
        this.listener = listener;
    }

    public void setCards(List<RfidCard> cards) {
        // Keeps the caller's list object itself, so later changes the caller makes to it show up
        // at the next bind.
        this.cards = cards;
        notifyDataSetChanged();
    }


    // RecyclerView.Adapter implementation

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RfidCard card = cards.get(position);
        ((CardViewHolder) holder).bind(card);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        return new CardViewHolder(AccountRfidCardListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }


    // RecyclerView.ViewHolder implementation

    public class CardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private AccountRfidCardListItemBinding binding;


        public CardViewHolder(AccountRfidCardListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The whole row is clickable, and the holder is its own listener.
            binding.getRoot().setOnClickListener(this);
        }

        public void bind(RfidCard card) {
            if (card == null) {
                return;
            }

            switch (card.getType()) {
                case CUSTOM:
                    binding.cardNameTextView.setText(card.getName());
                    binding.arrowImageView.setVisibility(View.VISIBLE);
                    break;

                case PREDEFINED:
                    binding.cardNameTextView.setText(card.getPrintNumber());
                    binding.arrowImageView.setVisibility(View.GONE);
                    break;
            }
        }

        @Override
        public void onClick(View v) {
            if (listener != null && cards != null) {
                // NO_POSITION is returned while the holder is being removed or the layout is
                // pending, and passing it to cards.get would throw.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                listener.onCardClicked(cards.get(getAdapterPosition()));
            }
        }
    }
}
