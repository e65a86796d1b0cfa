/*
 * Divider row of type 1. Without a text id, its header text is hidden but keeps its space.
 */
package com.renrizo.app.ui.memberships.list2;

public class MembershipsDividerItem extends MembershipsListItem {
	public MembershipsDividerItem() {
		super(1);
	}

	public MembershipsDividerItem(int textResId) {
		this();
		this.textResId = textResId;
	}
}
