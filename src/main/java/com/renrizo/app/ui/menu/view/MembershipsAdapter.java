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

import f.d.a.b.d_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter that repeats the membership list endlessly whenever there is more than one entry.
 */
public class MembershipsAdapter  extends RecyclerView.h_2<MembershipsAdapter.MembershipViewHolder>{

    private List<Network> memberships = new ArrayList<>();

    private ProfileMembershipsRecyclerView.ItemSelectListener callback;

    public class MembershipViewHolder extends  RecyclerView.e0 implements View.OnClickListener  {

        MembershipsItemBinding binding;

        public MembershipViewHolder(MembershipsItemBinding binding)
        {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v)
        {
            if (callback != null)
            {
                // Maps the wrapped position back to a real membership, the same way p does.
                int position = l() % memberships.size();
                Network network = memberships.get(position);
                callback.onItemSelected(network.getId());
            }
        }
    }

    public void setCallback(ProfileMembershipsRecyclerView.ItemSelectListener callback) {
        this.callback = callback;
    }

    public void setMemberships(List<Network> memberships) {
        // The caller's list is stored as is, not copied.
        this.memberships = memberships;
        m();
    }

    @NonNull
    @Override
    public MembershipViewHolder r(@NonNull ViewGroup parent, int viewType) {
        MembershipsItemBinding binding = MembershipsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MembershipViewHolder(binding);
    }

    @Override
    public void p(@NonNull MembershipViewHolder holder, int position) {
        // Positions wrap, so with 3 memberships position 7 shows item 1. With 0 or 1 items h()
        // returns the real count, so positions never go past the list.
        int itemPos = position % memberships.size();
        Network network = memberships.get(itemPos);
        d_2.g().c(network.getDetails().getHourly(), holder.binding.avatarImageView);
        holder.binding.cityNameTextView.setText(network.getDetails().getDefaultPrefillOption());
        holder.binding.networkNameTextView.setText(network.getDetails().getName());

        // Holders are reused, so each branch sets visibility explicitly. Otherwise values from a
        // previous network could show.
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
        // Only called when the subscription is non-null. A zero balance uses the positive colour.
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
        // Free time is shown only for SUBSCRIPTION or SEASONAL plans and only when it is above 0.
        // Otherwise the row is hidden.
        if (network.getDetails().getInstalmentPeriod() !=null &&
                (
                        network.getDetails().getInstalmentPeriod().getType() == PaymentPlan.PlanType.SUBSCRIPTION ||
                                network.getDetails().getInstalmentPeriod().getType() == PaymentPlan.PlanType.SEASONAL
                ) &&
                network.getSubscription().getFreeTime() > 0) {
            Resources res = binding.freeTimeValueTextView.getContext().getResources();
            // The value is divided by 60 and labelled in minutes, so 5400 shows as "90 min".
            String timeString = (network.getSubscription().getFreeTime() / 60) + " " + res.getString(R.string.min);
            binding.freeTimeValueTextView.setText(timeString);
            binding.freeTimeLayout.setVisibility(View.VISIBLE);
        } else  {
            binding.freeTimeLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public int h() {
        int cnt = memberships.size();
        // More than one membership reports Integer.MAX_VALUE so the carousel can wrap. Zero or one
        // reports the real count.
        return cnt > 1 ? Integer.MAX_VALUE : cnt;
    }
}
