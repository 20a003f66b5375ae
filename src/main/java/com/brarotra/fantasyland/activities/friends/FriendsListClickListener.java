/*
 * Switches the friends screen back to the full friend list: the list is shown, the invite panel
 * and delete button are hidden, and the adapter is refilled from every stored friend.
 */
package com.brarotra.fantasyland.activities.friends;

import android.view.View;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.FriendsData;

class FriendsListClickListener implements View.OnClickListener {
	final FriendsListView owner;

	FriendsListClickListener(FriendsListView owner) {
		this.owner = owner;
	}

	public void onClick(View view) {
		owner.friendList.setVisibility(View.VISIBLE);
		owner.inviteLayout.setVisibility(View.GONE);
		owner.deleteButton.setVisibility(View.GONE);
		FriendsData friendsData = DataManager.instance.getFriendsData();
		owner.listAdapter.setItems(FriendItem.buildAccountItems(friendsData.getAllFriends(), true,
				FriendItem.clickListener, null));
		// The adapter redraws only after notifyDataSetChanged, so this follows setItems, and tab 0
		// is marked selected last.
		owner.listAdapter.notifyDataSetChanged();
		owner.selectTab(0);
	}
}
