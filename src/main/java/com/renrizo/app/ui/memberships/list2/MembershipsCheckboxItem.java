/*
 * Switch row of type 4. itemId is passed to onCheckboxChanged on clicks; checked sets the switch
 * only when the row is bound.
 */
package com.renrizo.app.ui.memberships.list2;

public class MembershipsCheckboxItem extends MembershipsListItem {
	public int itemId;
	boolean checked;

	public MembershipsCheckboxItem(int itemId, int textResId, boolean checked) {
		super(4);
		this.itemId = itemId;
		this.textResId = textResId;
		this.checked = checked;
	}
}
