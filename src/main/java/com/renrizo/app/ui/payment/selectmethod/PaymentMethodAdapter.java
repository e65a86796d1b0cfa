/*
 * Shows the payment choices as one flat list: one row per credit card in the given order, then an
 * optional fast-transfer row, then an add-card row that is always last. For example, two cards
 * with hasFastTransfer true give [card, card, fast transfer, add card] and a count of 4, while
 * null cards and no fast transfer give [add card] alone. Every row uses the same item layout, and
 * only its icon and label differ by type. Taps are sent to the PaymentMethodListener unless clicks
 * have been turned off.
 */
package com.renrizo.app.ui.payment.selectmethod;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cdphpcycle.R;
import com.renrizo.app.binding.PaymentSelectMethodItemBinding;
import com.renrizo.app.creditcard.CreditCard;
import com.renrizo.app.ui.card.icon.CardIcons;

import java.util.ArrayList;
import java.util.List;

public class PaymentMethodAdapter extends RecyclerView.Adapter<PaymentMethodAdapter.PaymentMethodViewHolder> {

    private static final int TYPE_CREDIT_CARD = 1;
    private static final int TYPE_ADD_CARD = 2;
    private static final int TYPE_FAST_TRANSFER = 3;

    private List<PaymentMethodItem> items;
    private PaymentMethodListener listener;
    /**
     * Read at click time, so calling setClickEnabled takes effect without rebinding any rows.
     */
    private boolean clickEnabled = true;

    public PaymentMethodAdapter(PaymentMethodListener paymentMethodListener, boolean hasFastTransfer, List<CreditCard> creditCards){
        listener = paymentMethodListener;
        items = new ArrayList<>();
        // Card rows are added first so the fast-transfer and add-card rows always come after them.
        addItems(items, creditCards);
        if(hasFastTransfer) items.add(new PaymentMethodItem(TYPE_FAST_TRANSFER));
        items.add(new PaymentMethodItem(TYPE_ADD_CARD));
    }

    private void addItems(List<PaymentMethodItem> items, List<CreditCard> creditCards){
        // A null card list adds no card rows.
        if(creditCards == null) return;
        for (CreditCard card: creditCards) {
            items.add(new PaymentMethodItem(card));
        }
    }

    @Override
    public PaymentMethodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PaymentSelectMethodItemBinding viewHolder = PaymentSelectMethodItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new PaymentMethodViewHolder(viewHolder);
    }

    @Override
    public void onBindViewHolder(PaymentMethodViewHolder holder, int position) {
        PaymentMethodItem item = items.get(position);
        switch (item.type){
            case TYPE_CREDIT_CARD:
                if(item.card != null){
                    int iconId = CardIcons.getCardIconRes(item.card.getType());
                    holder.binding.typeImageView.setImageResource(iconId);
                    // Masks the label down to the card's ending, so an ending of "1234" shows as
                    // "**** 1234".
                    holder.binding.labelTextView.setText("**** " + item.card.getEndingNumber());
                }
                break;
            case TYPE_ADD_CARD:
                holder.binding.typeImageView.setImageResource(R.drawable.ic_add);
                holder.binding.labelTextView.setText(R.string.add_new_card);
                break;
            case TYPE_FAST_TRANSFER:
                holder.binding.typeImageView.setImageResource(2131231129);
                holder.binding.labelTextView.setText(R.string.pay_u_szybkie_przelewy);
        }
    }

    public void setClickEnabled(boolean clickEnabled){
        this.clickEnabled = clickEnabled;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class PaymentMethodViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        PaymentSelectMethodItemBinding binding;

        public PaymentMethodViewHolder(PaymentSelectMethodItemBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if(!clickEnabled) return;

            int position = getAdapterPosition();
            // NO_POSITION means the row is no longer bound to an adapter position, so there is no
            // item to look up.
            if(position == RecyclerView.NO_POSITION) return;
            // Rebinds every row before the selected item is dispatched to the listener.
            notifyDataSetChanged();
            PaymentMethodItem item = items.get(position);
            switch (item.type){
                case TYPE_CREDIT_CARD:
                    listener.onCardSelected(item.card);
                    break;
                case TYPE_ADD_CARD:
                    listener.onAddCardClicked();
                    break;
                case TYPE_FAST_TRANSFER:
                    listener.onFastTransferClicked();
            }
        }
    }

    /**
     * One list entry, made up of a type constant plus a card that is set only through the
     * credit-card constructor.
     */
    public class PaymentMethodItem {
        private int type;
        private CreditCard card;

        public PaymentMethodItem(int type){
            this.type = type;
        }

        public PaymentMethodItem(CreditCard card){
            this.type = TYPE_CREDIT_CARD;
            this.card = card;
        }
    }
}
