/*
 * Switches the friends view to the request tab: it shows the list and the delete button, hides the
 * invite layout, fills the adapter with request items and selects tab 1.
 */
package com.brarotra.fantasyland.activities.friends;

import android.view.View;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.FriendsData;

class RequestsTabListener implements View.OnClickListener {
	final FriendsListView owner;

	RequestsTabListener(FriendsListView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.friendList.setVisibility(View.VISIBLE);
		owner.inviteLayout.setVisibility(View.GONE);
		owner.deleteButton.setVisibility(View.VISIBLE);

        FriendsData friendsData = DataManager.instance.getFriendsData();

		// Shows the request list, and each delete button removes that entry.
		owner.listAdapter.setItems(FriendItem.buildAccountItems(friendsData.getRequests(), true, FriendItem.clickListener, new DeleteFriendListener(this)));
		// The adapter has just been given new items, so it must be told to redraw.
		owner.listAdapter.notifyDataSetChanged();
		// Delete is disabled when there are no requests.
		owner.deleteButton.setEnabled(friendsData.getRequests() != null && friendsData.getRequests().length > 0);
		// Tab 1 is the request tab here; the invite listener selects tab 2.
		owner.selectTab(1);
	}
}
