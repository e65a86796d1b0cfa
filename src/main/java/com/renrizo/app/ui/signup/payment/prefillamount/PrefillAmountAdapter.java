/*
 * Shows a plan's prefill options as selectable amount tiles, each with its formatted amount and,
 * when above zero, a formatted bonus. setItems stores the currency and the options and sorts them.
 * If the given selection is among them, it records it and reports it to the PrefillAmountView
 * listener. A tap on a tile makes that option the selection, reports its position and option to
 * the same listener, and rebinds every row so that only the selected instance is drawn with the
 * highlighted colours.
 */
package com.renrizo.app.ui.signup.payment.prefillamount;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cdphpcycle.R;
import com.renrizo.app.binding.PrefillAmountItemBinding;
import com.renrizo.app.common.Comparators.OptionPriceComparator;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.payment2.PaymentPlanPrefillOption;
import com.renrizo.app.ride.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PrefillAmountAdapter extends RecyclerView.Adapter<PrefillAmountAdapter.AmountViewHolder>
{
	private Context context;
	/**
	 * Starts empty so getItemCount returns zero before setItems runs; setItems then holds the
	 * caller's list itself, not a copy.
	 */
	private List<PaymentPlanPrefillOption> items = new ArrayList<>();
	private Network currency;
	/**
	 * The option drawn highlighted. It stays null until setItems finds the given option in the
	 * list or a tile is tapped.
	 */
	private PaymentPlanPrefillOption selected;
	private PrefillAmountView listener;

	public PrefillAmountAdapter(Context context, PrefillAmountView listener)
	{
		this.context = context;
		this.listener = listener;
	}

	public void setItems(@NonNull Network currency, List<PaymentPlanPrefillOption> options, @Nullable PaymentPlanPrefillOption selected)
	{
		this.currency = currency;
		// A null list becomes an empty one; otherwise Collections.sort reorders the caller's list
		// in place, in the order OptionPriceComparator defines, so anyone else holding that list
		// sees the new order.
		this.items = options == null ? new ArrayList<>() : options;
		Collections.sort(this.items, new OptionPriceComparator());

		if (selected == null)
		{
			return;
		}

		// indexOf uses equals and runs after sorting, so pos is the option's row in the displayed
		// order; an option not in the list leaves the selection unchanged and the listener is not
		// called.
		int pos = this.items.indexOf(selected);
		if (pos == -1)
		{
			return;
		}

		this.selected = selected;
		// Reports the initial selection the same way a tap does; with the fragment as listener
		// this stores the amount in the session and shows the button.
		listener.selectAmount(pos, selected);
	}

	@Override
	public void onBindViewHolder(AmountViewHolder holder, int position)
	{
		PaymentPlanPrefillOption amount = items.get(position);

		bindAmount(holder.binding, amount.getAmount());
		bindFee(holder.binding, amount.getBonus());

		bindSelection(holder.binding, amount);
	}

	private void bindAmount(PrefillAmountItemBinding binding, double amount)
	{
		final String amountString = AppUtils.formatCurrency(amount, currency);
		binding.amountTextView.setText(amountString);
	}

	private void bindFee(PrefillAmountItemBinding binding, Double fee)
	{
		// A bonus of zero or less hides both bonus views; both branches set visibility because a
		// recycled holder keeps whatever state its previous row left.
		if (fee > 0)
		{
			String feeCurrency = AppUtils.formatCurrency(fee, currency);
			binding.bonusValueTextView.setText(feeCurrency);

			binding.bonusLabelTextView.setVisibility(View.VISIBLE);
			binding.bonusValueTextView.setVisibility(View.VISIBLE);
		}
		else
		{
			binding.bonusLabelTextView.setVisibility(View.GONE);
			binding.bonusValueTextView.setVisibility(View.GONE);
		}
	}

	private void bindSelection(PrefillAmountItemBinding binding, PaymentPlanPrefillOption amount)
	{
		// Highlighting uses reference identity with selected, so only that exact option instance
		// gets the selected background and text colours.
		if (amount == selected)
		{
			binding.parentLinearLayout.setBackgroundResource(R.color.sign_up_prefill_amount_list_item_selected_background);
			binding.amountTextView.setTextColor(context.getResources().getColor(R.color.sign_up_prefill_amount_list_item_selected_text));

			binding.bonusLabelTextView.setTextColor(context.getResources().getColor(R.color.sign_up_prefill_amount_list_item_selected_text));
			binding.bonusValueTextView.setTextColor(context.getResources().getColor(R.color.sign_up_prefill_amount_list_item_selected_text));
		}
		else
		{
			binding.parentLinearLayout.setBackgroundResource(R.drawable.btn_white);
			binding.amountTextView.setTextColor(context.getResources().getColor(R.color.sign_up_prefill_amount_list_item_default_text));

			binding.bonusLabelTextView.setTextColor(context.getResources().getColor(R.color.sign_up_prefill_amount_list_item_default_text));
			binding.bonusValueTextView.setTextColor(context.getResources().getColor(R.color.sign_up_prefill_amount_list_item_default_text));
		}
	}

	@NonNull
	@Override
	public PrefillAmountAdapter.AmountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
	{
		PrefillAmountItemBinding binding = PrefillAmountItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

		return new AmountViewHolder(binding);
	}

	@Override
	public int getItemCount()
	{
		return items.size();
	}

	public class AmountViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
	{
		PrefillAmountItemBinding binding;

		public AmountViewHolder(@NonNull PrefillAmountItemBinding binding)
		{
			super(binding.getRoot());
			this.binding = binding;

			binding.getRoot().setOnClickListener(this);
		}

		@Override
		public void onClick(View v)
		{
			// NO_POSITION is returned while the holder has no current adapter position, for
			// example during a pending update; such taps are ignored.
			int pos = getAdapterPosition();
			if (pos == RecyclerView.NO_POSITION)
			{
				return;
			}
			selected = items.get(pos);

			listener.selectAmount(pos, selected);

			// Rebinds every row, which removes the highlight from the previously selected tile and
			// draws it on the new one.
			notifyDataSetChanged();
		}
	}
}
