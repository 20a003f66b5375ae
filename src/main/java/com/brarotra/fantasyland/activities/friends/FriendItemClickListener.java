/*
 * Opens the detail dialog for the clicked FriendItem's bound account, using its key and name.
 */
package com.brarotra.fantasyland.activities.friends;

import android.view.View;

import com.brarotra.fantasyland.data.UserAccount;

class FriendItemClickListener implements View.OnClickListener {
	@Override
	public void onClick(View view) {
		UserAccount.DraftInfo data = ((FriendItem) view).getData();
		FriendsActivity.openFriendDetail(data.key, data.name);
	}
}
