/*
 * Calls searchFriend on the FriendsListView it holds; the clicked view is not read.
 */
package com.brarotra.fantasyland.activities.friends;

import android.view.View;

class SearchFriendListener implements View.OnClickListener {
	final FriendsListView owner;
	SearchFriendListener(FriendsListView owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		// Refresh runs a new friend search.
		owner.searchFriend();
	}
}
