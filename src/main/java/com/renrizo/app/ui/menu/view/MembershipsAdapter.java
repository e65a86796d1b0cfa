/*
 * Feeds membership cards to a RecyclerView. When there are two or more memberships it reports
 * Integer.MAX_VALUE positions and maps each position back to a real entry with modulo, so the
 * carousel seems endless. Each card shows the network's icon, city and name. When the network has
 * a subscription, the card also shows the balance and, for some plans, the remaining free time. A
 * tap reports the network id through the listener from setCallback, and setMemberships swaps the
 * list and rebinds every card.
 */
package com.renrizo.app.ui.menu.view;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cdphpcycle.R;
import com.renrizo.app.binding.MembershipsItemBinding;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.payment2.PaymentPlan;
import com.renrizo.app.ride.AppUtils;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MembershipsAdapter  extends RecyclerView.Adapter<MembershipsAdapter.MembershipViewHolder>{

    /**
     * Starts empty, so the adapter reports zero items until setMemberships supplies a list.
     */
    private List<Network> memberships = new ArrayList<>();

    /**
     * Stays null until setCallback is called; taps are ignored while it is null.
     */
    private ProfileMembershipsRecyclerView.ItemSelectListener callback;

    public class MembershipViewHolder extends  RecyclerView.ViewHolder implements View.OnClickListener  {

        MembershipsItemBinding binding;

        public MembershipViewHolder(MembershipsItemBinding binding)
        {
            super(binding.getRoot());
            this.binding = binding;
            // The whole card root is the tap target, not any single child view.
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v)
        {
            // NO_POSITION means the holder is not tied to a position right now, for example during
            // a data change, so the tap is dropped instead of taking -1 modulo the list size.
            if (callback != null && getAdapterPosition() != RecyclerView.NO_POSITION)
            {
                // Maps the wrapped position back to a real membership, the same way onBindViewHolder does.
                int position = getAdapterPosition() % memberships.size();
                Network network = memberships.get(position);
                // Reports the network id rather than the position, so the listener never sees the
                // wrapped index.
                callback.onItemSelected(network.getId());
            }
        }
    }

    public void setCallback(ProfileMembershipsRecyclerView.ItemSelectListener callback) {
        this.callback = callback;
    }

    public void setMemberships(List<Network> memberships) {
        this.memberships = memberships;
        // A full refresh is needed because the reported count can jump between 0, 1 and
        // Integer.MAX_VALUE, which no partial notify could describe.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MembershipViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MembershipsItemBinding binding = MembershipsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MembershipViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MembershipViewHolder holder, int position) {
        // Positions wrap, so with 3 memberships position 7 shows item 1. With 0 or 1 items getItemCount()
        // returns the real count, so positions never go past the list.
        int itemPos = position % memberships.size();
        Network network = memberships.get(itemPos);
        ImageLoader.getInstance().displayImage(network.getDetails().getIconUrl(), holder.binding.avatarImageView);
        holder.binding.cityNameTextView.setText(network.getDetails().getCity());
        holder.binding.networkNameTextView.setText(network.getDetails().getName());

        // Both rows are set to GONE explicitly because holders are recycled and might still show
        // rows from a card bound earlier.
        if (network.getSubscription() != null)
        {
            // balance
            bindBalance(holder.binding, network);
            bindDuration(holder.binding, network);
        } else  {
            holder.binding.balanceLayout.setVisibility(View.GONE);
            holder.binding.freeTimeLayout.setVisibility(View.GONE);
        }
    }


    private void bindBalance(MembershipsItemBinding binding, Network network)
    {
        // A balance of exactly zero takes the positive colour, because the test below is balance
        // >= 0.
        double balance = network.getSubscription().getBalance();
        String balanceString = AppUtils.formatCurrency(balance, network);
        binding.balanceLayout.setVisibility(View.VISIBLE);
        binding.balanceValueTextView.setTextColor(binding.balanceValueTextView.getContext().getResources().getColor(
                balance >= 0 ? R.color.profile_membership_item_balance_positive : R.color.profile_membership_item_balance_negative)
        );
        binding.balanceValueTextView.setText(balanceString);
    }

    private void bindDuration(MembershipsItemBinding binding, Network network)
    {
        // The free-time row appears only when a payment plan exists, its type is SUBSCRIPTION or
        // SEASONAL, and the free time left is above zero.
        if (network.getDetails().getPaymentPlan() !=null &&
                (
                        network.getDetails().getPaymentPlan().getType() == PaymentPlan.PlanType.SUBSCRIPTION ||
                                network.getDetails().getPaymentPlan().getType() == PaymentPlan.PlanType.SEASONAL
                ) &&
                network.getSubscription().getFreeTimeLeft() > 0) {
            Resources res = binding.freeTimeValueTextView.getContext().getResources();
            // The free time left is divided by 60 before the minutes label is added, so a value of
            // 120 shows as "2" followed by that label.
            String timeString = (network.getSubscription().getFreeTimeLeft() / 60) + " " + res.getString(R.string.min);
            binding.freeTimeValueTextView.setText(timeString);
            binding.freeTimeLayout.setVisibility(View.VISIBLE);
        } else  {
            // Reset to GONE on every other path so a recycled holder does not keep a previous
            // card's row.
            binding.freeTimeLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        int cnt = memberships.size();
        // Only two or more memberships switch to the endless count. A single membership reports 1,
        // so it neither wraps nor auto-scrolls.
        return cnt > 1 ? Integer.MAX_VALUE : cnt;
    }
}
