/*
 * Switches the FriendsListView to its invite panel: it shows the invite layout, hides the list and
 * the delete button, then selects tab 2.
 */
package com.brarotra.fantasyland.activities.friends;

import android.view.View;

class InviteTabListener implements View.OnClickListener {
	final FriendsListView owner;

	InviteTabListener(FriendsListView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.inviteLayout.setVisibility(View.VISIBLE);
		owner.friendList.setVisibility(View.GONE);
		owner.deleteButton.setVisibility(View.GONE);
		owner.selectTab(2);
	}
}
