/*
 * Backs the payment options RecyclerView with a list of PaymentOptionItem rows that the fragment
 * fills through the add methods. Each row's type code is also its view type. One switch uses it to
 * bind the label and icon, and another, in the view holder, picks which listener callback a tap
 * sends to the fragment, which forwards it to the presenter. Every type inflates the same item
 * layout.
 */
package com.renrizo.app.ui.signup.payment.options;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cdphpcycle.R;
import com.renrizo.app.app.App;
import com.renrizo.app.binding.SignUpPaymentOptionsItemBinding;
import com.renrizo.app.creditcard.CreditCard;
import com.renrizo.app.ui.card.icon.CardIcons;

import java.util.ArrayList;
import java.util.List;

public class PaymentOptionsAdapter
        extends RecyclerView.Adapter<PaymentOptionsAdapter.PaymentOptionViewHolder> {

    /**
     * An inner class, not static, so a click handler can read the adapter's items and listener.
     */
    public class PaymentOptionViewHolder
            extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        SignUpPaymentOptionsItemBinding binding;

        public PaymentOptionViewHolder(SignUpPaymentOptionsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The whole row is clickable, and this holder listens for taps on its own root view.
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (getItemViewType()) {
                case 0: {
                    // The position at tap time selects the item, so the card passed on is the one
                    // currently bound to this row.
                    int position = getAdapterPosition();
                    CreditCard card = items.get(position).getCard();
                    // A saved-card row without a card, such as one built with the int constructor
                    // and type 0, ignores the tap.
                    if (card != null) {
                        listener.onSavedCardClicked(card);
                    }
                    break;
                }
                case 3:
                    listener.onFastTransferClicked();
                    break;
                case 1:
                    listener.onAddCardClicked();
                    break;
                case 2:
                    listener.onCreditCardClicked();
                    break;
            }
        }
    }

    private PaymentOptionsView listener;

    private List<PaymentOptionItem> items;

    public PaymentOptionsAdapter(PaymentOptionsView listener) {
        this.listener = listener;

        items = new ArrayList<>();
    }

    private void bindAddCard(SignUpPaymentOptionsItemBinding binding) {
        binding.labelTextView.setText(R.string.add_credit_card);
        binding.iconImageView.setImageResource(R.drawable.ic_card_add);
    }

    private void bindSavedCard(SignUpPaymentOptionsItemBinding binding, CreditCard card) {
        String prefix = App.getAppContext().getResources().getString(R.string.credit_card_number_prefix_secret);
        // The prefix resource is joined directly to the ending number; for example, an ending
        // number of "1234" is shown right after the prefix text.
        binding.labelTextView.setText(prefix + card.getEndingNumber());

        CreditCard.CardType cardType = card.getType();
        CardIcons.getCardIconRes(cardType);

        // Each listed brand has its own drawable; a brand outside these cases sets no icon here.
        switch (cardType) {
            case VISA:
                binding.iconImageView.setImageResource(R.drawable.ic_card_visa);
                break;
            case MASTERCARD:
                binding.iconImageView.setImageResource(R.drawable.ic_card_mastercard);
                break;
            case AMERICAN_EXPRESS:
                binding.iconImageView.setImageResource(R.drawable.ic_card_amex);
                break;
            case DISCOVER:
                binding.iconImageView.setImageResource(R.drawable.ic_card_discover);
                break;
            case JCB:
                binding.iconImageView.setImageResource(R.drawable.ic_card_jcb);
                break;
            case DINERS_CLUB:
                binding.iconImageView.setImageResource(R.drawable.ic_card_diners_club);
                break;
        }
    }

    private void bindCreditCard(SignUpPaymentOptionsItemBinding binding) {
        binding.labelTextView.setText(R.string.credit_card);
        // Uses the same add icon as the add-card row; only the label text differs.
        binding.iconImageView.setImageResource(R.drawable.ic_card_add);
    }

    private void bindFastTransfer(SignUpPaymentOptionsItemBinding binding) {
        binding.labelTextView.setText(R.string.pay_u_szybkie_przelewy);
        binding.iconImageView.setImageResource(R.drawable.ic_card_payu);
    }

    /**
     * The add methods only append to items, so rows appear in the order these methods are called.
     */
    public void addCreditCardItem() {
        items.add(new PaymentOptionItem(2));
    }

    public void addFastTransferItem() {
        items.add(new PaymentOptionItem(3));
    }

    public void addAddCardItem() {
        items.add(new PaymentOptionItem(1));
    }

    /**
     * A null list adds nothing; otherwise each card becomes a type-0 row, in list order.
     */
    public void addSavedCards(List<CreditCard> cards) {
        if (cards == null) {
            return;
        }

        for (CreditCard card : cards) {
            items.add(new PaymentOptionItem(card));
        }
    }

    @NonNull
    @Override
    public PaymentOptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SignUpPaymentOptionsItemBinding binding = SignUpPaymentOptionsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PaymentOptionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(PaymentOptionViewHolder holder, int position) {
        // holder.getItemViewType equals the item's type because getItemViewType below returns it;
        // a code outside 0 to 3 binds nothing.
        switch (holder.getItemViewType()) {
            case 0: {
                CreditCard card = items.get(position).getCard();
                if (card != null) {
                    bindSavedCard(holder.binding, card);
                }
                break;
            }
            case 1:
                bindAddCard(holder.binding);
                break;
            case 3:
                bindFastTransfer(holder.binding);
                break;
            case 2:
                bindCreditCard(holder.binding);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the raw type code means RecyclerView reuses holders only among rows of the
        // same kind.
        return items.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
