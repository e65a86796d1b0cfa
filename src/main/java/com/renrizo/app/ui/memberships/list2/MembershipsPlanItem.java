/*
 * Plan row of type 2, built through its nested builder. The adapter draws the top line from
 * textResId or subtitle plus iconResId, and the bottom line from labelResId or label plus
 * badgeResId. enabled sets whether the row can be clicked. An id of -1 or a null string means that
 * part is absent.
 */
package com.renrizo.app.ui.memberships.list2;

import com.cdphpcycle.R;

public class MembershipsPlanItem extends MembershipsListItem {
	public int planId;
	public boolean enabled;
	public String subtitle;
	public int iconResId;
	public String label;
	public int labelResId;
	public int badgeResId;
	public int labelColorResId;

	public MembershipsPlanItem(MembershipsPlanItemBuilder builder) {
		super(2);
		this.planId = builder.planId;
		this.enabled = builder.enabled;
		this.subtitle = builder.subtitle;
		this.textResId = builder.textResId;
		this.iconResId = builder.iconResId;
		this.label = builder.label;
		this.labelResId = builder.labelResId;
		this.badgeResId = builder.badgeResId;
		this.labelColorResId = builder.labelColorResId;
	}

	/**
	 * Every id starts at -1, strings start null and rows start disabled. Setters return the
	 * builder for chaining, and build copies the current values, so one builder can make several
	 * items.
	 */
	public static class MembershipsPlanItemBuilder {
		private int planId = -1;
		private boolean enabled = false;
		private String subtitle = null;
		private int textResId = -1;
		private int iconResId = -1;
		private String label = null;
		private int labelResId = -1;
		private int badgeResId = -1;
		/**
		 * Unlike the other ids, this one defaults to a real colour, because bindBottomLine always
		 * resolves it with ContextCompat.getColor.
		 */
		private int labelColorResId = R.color.memberships_text_default;

		public MembershipsPlanItem build() {
			return new MembershipsPlanItem(this);
		}

		public MembershipsPlanItemBuilder setEnabled(boolean enabled) {
			this.enabled = enabled;
			return this;
		}

		public MembershipsPlanItemBuilder setTextResId(int textResId) {
			this.textResId = textResId;
			return this;
		}

		public MembershipsPlanItemBuilder setSubtitle(String subtitle) {
			this.subtitle = subtitle;
			return this;
		}

		public MembershipsPlanItemBuilder setIconResId(int iconResId) {
			this.iconResId = iconResId;
			return this;
		}

		public MembershipsPlanItemBuilder setPlanId(int planId) {
			this.planId = planId;
			return this;
		}

		public MembershipsPlanItemBuilder setLabelResId(int labelResId) {
			this.labelResId = labelResId;
			return this;
		}

		public MembershipsPlanItemBuilder setLabel(String label) {
			this.label = label;
			return this;
		}

		public MembershipsPlanItemBuilder setLabelColorResId(int labelColorResId) {
			this.labelColorResId = labelColorResId;
			return this;
		}

		public MembershipsPlanItemBuilder setBadgeResId(int badgeResId) {
			this.badgeResId = badgeResId;
			return this;
		}

	}
}
