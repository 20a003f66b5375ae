package com.brarotra.fantasyland.activities.friends;

import android.view.View;

class DeleteFriendListener implements View.OnClickListener {
	final ShowFriendsListener owner;
	DeleteFriendListener(ShowFriendsListener owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		FriendItem item = (FriendItem) v;
		// Uses the key of the clicked item as a single-element invite list.
		owner.owner.sendInvites(new String[] {item.getData().key});
	}
}
