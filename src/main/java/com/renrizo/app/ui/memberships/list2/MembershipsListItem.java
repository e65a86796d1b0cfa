/*
 * Base list row: viewType picks the holder, and a textResId of -1 means no text.
 */
package com.renrizo.app.ui.memberships.list2;

public class MembershipsListItem {
	public int viewType;
	public int textResId = -1;

	public MembershipsListItem(int viewType) {
		this.viewType = viewType;
	}
}
