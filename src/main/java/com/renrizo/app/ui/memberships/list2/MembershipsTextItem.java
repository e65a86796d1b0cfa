/*
 * Tappable text row of type 3. actionId goes to onTextItemClicked, and the text and colour are
 * applied only when neither id is -1.
 */
package com.renrizo.app.ui.memberships.list2;

public class MembershipsTextItem extends MembershipsListItem {
	public int actionId;
	public int colorResId;

	public MembershipsTextItem(int actionId, int textResId, int colorResId) {
		super(3);
		this.actionId = actionId;
		this.textResId = textResId;
		this.colorResId = colorResId;
	}
}
