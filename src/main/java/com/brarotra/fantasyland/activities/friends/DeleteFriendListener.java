/*
 * Delete handler for a FriendItem: it passes the item's key as a one-element array to
 * removeFriends on the owner's own owner.
 */
package com.brarotra.fantasyland.activities.friends;

import android.view.View;

class DeleteFriendListener implements View.OnClickListener {
	final RequestsTabListener owner;
	DeleteFriendListener(RequestsTabListener owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		FriendItem item = (FriendItem) v;
		// Removes the clicked item's account alone.
		owner.owner.removeFriends(new String[] {item.getData().key});
	}
}
