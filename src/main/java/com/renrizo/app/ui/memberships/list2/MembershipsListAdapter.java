/*
 * Abstract RecyclerView adapter for membership detail lists. Subclasses fill a flat list of items
 * in buildItems, and each item's viewType picks one of four holders. initialize stores the
 * network, payment plan and funds info, rebuilds the list and refreshes the view. Clicks look up
 * the item by adapter position and pass its id, with those three objects, to onPlanClicked,
 * onTextItemClicked or onCheckboxChanged. Plan rows lay out an optional top line and bottom line,
 * and a guideline is moved to fit whichever of them has content.
 */
package com.renrizo.app.ui.memberships.list2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cdphpcycle.R;
import com.renrizo.app.binding.DefaultListHeaderBinding;
import com.renrizo.app.binding.MembershipsDetailsButtonBinding;
import com.renrizo.app.binding.MembershipsDetailsItemBinding;
import com.renrizo.app.binding.MembershipsDetailsSwitchBinding;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.model.network.NetworkSubscription;
import com.renrizo.app.payment2.PaymentPlan;

import java.util.ArrayList;
import java.util.List;

public abstract class MembershipsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private Network network;
	private PaymentPlan paymentPlan;
	private NetworkSubscription fundsInfo;
	/**
	 * Starts empty, so no rows show until initialize runs; network, paymentPlan and fundsInfo stay
	 * null until then as well.
	 */
	private List<MembershipsListItem> items = new ArrayList<>();

	public class MembershipsPlanViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		public MembershipsDetailsItemBinding binding;

		public MembershipsPlanViewHolder(MembershipsDetailsItemBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
			binding.getRoot().setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {
			// A holder that is being removed or is waiting for layout has no position, and
			// indexing items with it would throw.
			if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
			MembershipsListItem item = items.get(getAdapterPosition());
			// The type check matters because unknown view types also get this holder. Disabled
			// plans never reach here, since applyEnabledState makes their root unclickable.
			if (item instanceof MembershipsPlanItem) {
				onPlanClicked( ((MembershipsPlanItem)item).planId, network, paymentPlan, fundsInfo, this);
			}
		}
	}

	public class MembershipsTextViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		private MembershipsDetailsButtonBinding binding;
		public MembershipsTextViewHolder(MembershipsDetailsButtonBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
			this.binding.getRoot().setOnClickListener(this);
		}
		/**
		 * Both ids must be set; otherwise the label stays as it was.
		 */
		private void bindText(int textResId, int colorResId) {
			if (textResId != -1 && colorResId != -1) {
				binding.labelTextView.setText(textResId);
				binding.labelTextView.setTextColor(ContextCompat.getColor(binding.labelTextView.getContext(), colorResId));
			}
		}

		@Override
		public void onClick(View view) {
			if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
			MembershipsListItem item = items.get(getAdapterPosition());
			if (item instanceof MembershipsTextItem) {
				onTextItemClicked( ((MembershipsTextItem)item).actionId, network, paymentPlan, fundsInfo, this);
			}
		}

	}

	public class MembershipsDividerViewHolder extends RecyclerView.ViewHolder{
		private DefaultListHeaderBinding binding;
		public MembershipsDividerViewHolder(DefaultListHeaderBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
		private void bindDivider(int textResId) {
			if (textResId == -1) {
				// INVISIBLE, unlike GONE, keeps the header's height, so a divider without a title
				// still adds space to the list.
				binding.headerTextView.setVisibility(View.INVISIBLE);
			}
			else {
				binding.headerTextView.setText(textResId);
				binding.headerTextView.setVisibility(View.VISIBLE);
			}
		}
	}

	public class MembershipsCheckboxViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		private MembershipsDetailsSwitchBinding binding;
		public MembershipsCheckboxViewHolder(MembershipsDetailsSwitchBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
			// Only the switch takes clicks, not the whole row.
			binding.switcher.setOnClickListener(this);
		}

		public void bind(int textResId, boolean checked) {
			// A -1 text id also skips setting the switch state.
			if (textResId == -1) {
				return;
			}
			binding.labelTextView.setText(textResId);
			binding.switcher.setChecked(checked);
		}

		@Override
		public void onClick(View view) {
			if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
			MembershipsListItem item = items.get(getAdapterPosition());
			if (item instanceof MembershipsCheckboxItem) {
				// isChecked already shows the toggle just made. item.checked is not updated, so a
				// rebind shows the built value until initialize rebuilds the items. The item's
				// itemId is passed in the planId parameter.
				onCheckboxChanged(((MembershipsCheckboxItem) item).itemId, binding.switcher.isChecked(), network, paymentPlan, fundsInfo);
			}
		}
	}

	/**
	 * Subclasses must handle text-row actions; the plan and checkbox callbacks below do nothing
	 * unless overridden.
	 */
	protected abstract void onTextItemClicked(int actionId, Network network, PaymentPlan paymentPlan, NetworkSubscription fundsInfo, MembershipsTextViewHolder textViewHolder);

	protected void onPlanClicked(int planId, Network network, PaymentPlan paymentPlan, NetworkSubscription fundsInfo, MembershipsPlanViewHolder membershipsPlanViewHolder) {

	}

	protected void onCheckboxChanged(int planId, boolean checked, Network network, PaymentPlan paymentPlan, NetworkSubscription fundsInfo) {

	}

	// View types: 1 divider, 2 plan, 3 text, 4 checkbox
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		switch (viewType) {
			case 1: return new MembershipsDividerViewHolder(DefaultListHeaderBinding.inflate(inflater, parent, false));
			case 3: return new MembershipsTextViewHolder(MembershipsDetailsButtonBinding.inflate(inflater, parent, false));
			case 4:  return new MembershipsCheckboxViewHolder(MembershipsDetailsSwitchBinding.inflate(inflater, parent, false));
			// Type 2 and any unknown type get a plan holder.
			default: return new MembershipsPlanViewHolder(MembershipsDetailsItemBinding.inflate(inflater, parent, false));
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		MembershipsListItem item = items.get(position);
		// The casts assume each view type comes from its own item class, as the item constructors
		// ensure. A plain MembershipsListItem with a type from 1 to 4 would throw
		// ClassCastException, and other types are left unbound.
		switch (holder.getItemViewType()) {
			case 1: bindDividerItem((MembershipsDividerViewHolder) holder, (MembershipsDividerItem) item); break;
			case 2: bindPlanItem((MembershipsPlanViewHolder) holder, (MembershipsPlanItem) item); break;
			case 3: bindTextItem((MembershipsTextViewHolder) holder, (MembershipsTextItem) item); break;
			case 4: bindCheckboxItem((MembershipsCheckboxViewHolder) holder, (MembershipsCheckboxItem) item); break;
		}
	}

	@Override
	public int getItemViewType(int position) {
		return items.get(position).viewType;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	protected abstract void buildItems(Context context, List<MembershipsListItem> items, Network network, PaymentPlan paymentPlan, NetworkSubscription fundsInfo);

	/**
	 * Builds into a new list rather than clearing the old one, then refreshes every row; the three
	 * stored objects are what later click callbacks receive.
	 */
	public void initialize(Context context, Network network, PaymentPlan paymentPlan, NetworkSubscription fundsInfo) {
		this.network = network;
		this.paymentPlan = paymentPlan;
		this.fundsInfo = fundsInfo;
		items = new ArrayList<>();
		buildItems(context, items, network, paymentPlan, fundsInfo);
		notifyDataSetChanged();
	}

	protected void bindTextItem(MembershipsTextViewHolder holder, MembershipsTextItem item) {
		holder.bindText(item.textResId, item.colorResId);
	}

	protected void bindDividerItem(MembershipsDividerViewHolder holder, MembershipsDividerItem item) {
		holder.bindDivider(item.textResId);
	}

	protected void bindPlanItem(MembershipsPlanViewHolder holder, MembershipsPlanItem item) {
		// Both line binders run before applyGuideline, which needs to know which lines have
		// content.
		boolean topLine = bindTopLine(holder.binding, item);
		boolean bottomLine = bindBottomLine(holder.binding, item);
		applyGuideline(holder.binding, topLine, bottomLine);
		applyEnabledState(holder.binding, item.enabled);
	}
	protected void bindCheckboxItem(MembershipsCheckboxViewHolder holder, MembershipsCheckboxItem item) {
		holder.bind(item.textResId, item.checked);
	}

	private void applyEnabledState(MembershipsDetailsItemBinding bind, boolean enabled) {
		if (enabled) {
			bind.getRoot().setClickable(true);
			bind.getRoot().setBackgroundResource(R.drawable.btn_white);
			bind.arrowImageView.setVisibility(View.VISIBLE);
		}
		else {
			bind.getRoot().setClickable(false);
			// Disabled rows get a plain colour instead of the button drawable, and their arrow is
			// hidden.
			bind.getRoot().setBackgroundColor(ContextCompat.getColor(bind.getRoot().getContext(), R.color.btn_white_default));
			bind.arrowImageView.setVisibility(View.INVISIBLE);
		}
	}

	private void applyGuideline(MembershipsDetailsItemBinding bind, boolean topLine, boolean bottomLine) {
		float percentage;
		// setGuidelinePercent takes a fraction of the parent from 0 to 1: both lines give 0.5,
		// only the top line gives 1, only the bottom line gives 0.
		if (topLine && bottomLine) {
			percentage = 0.5f;
		}
		else if (topLine) {
			percentage = 1;
		}
		else if(bottomLine) {
			percentage = 0;
		}
		else {
			// With neither line present, the guideline keeps the percent it already had.
			return;
		}
		bind.labelValueGuideline.setGuidelinePercent(percentage);
	}

	private boolean bindBottomLine(MembershipsDetailsItemBinding bind, MembershipsPlanItem item) {
		boolean bottomLine;
		// The badge and the value text each count as bottom-line content by themselves; labelResId
		// wins over label when both are set.
		if (item.badgeResId != -1) {
			bind.valueImageView.setVisibility(View.VISIBLE);
			bind.valueImageView.setImageResource(item.badgeResId);
			bottomLine = true;
		}
		else {
			bind.valueImageView.setVisibility(View.GONE);
			bottomLine = false;
		}
		if (item.labelResId != -1) {
			bind.valueTextView.setVisibility(View.VISIBLE);
			bind.valueTextView.setText(item.labelResId);
			bottomLine = true;
		}
		else if (item.label != null) {
			bind.valueTextView.setVisibility(View.VISIBLE);
			bind.valueTextView.setText(item.label);
			bottomLine = true;
		}
		else {
			bind.valueTextView.setVisibility(View.GONE);
		}
		// The colour is applied even when the value text is hidden.
		bind.valueTextView.setTextColor(ContextCompat.getColor(bind.valueTextView.getContext(), item.labelColorResId));
		return bottomLine;
	}

	private boolean bindTopLine(MembershipsDetailsItemBinding bind, MembershipsPlanItem item) {
		boolean topLine;
		// The text resource wins over subtitle, and the icon alone is enough to make the top line
		// count.
		if (item.textResId != -1) {
			bind.labelTextView.setVisibility(View.VISIBLE);
			bind.labelTextView.setText(item.textResId);
			topLine = true;
		}
		else if (item.subtitle != null) {
			bind.labelTextView.setVisibility(View.VISIBLE);
			bind.labelTextView.setText(item.subtitle);
			topLine = true;
		}
		else {
			bind.labelTextView.setVisibility(View.GONE);
			topLine = false;
		}

		if (item.iconResId != -1) {
			bind.labelImageView.setVisibility(View.VISIBLE);
			bind.labelImageView.setImageResource(item.iconResId);
			topLine = true;
		}
		else {
			bind.labelImageView.setVisibility(View.GONE);
		}
		return topLine;
	}
}
