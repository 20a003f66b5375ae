/*
 * Gathers the keys of all pending friend requests and passes them to the owner's removeFriends in
 * a single call.
 */
package com.brarotra.fantasyland.activities.friends;

import android.view.View;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.UserAccount;

/**
 * Removes every account in the pending request list at once.
 */
class RemoveAllRequestsListener implements View.OnClickListener 
{
	final FriendsListView owner;
	
	RemoveAllRequestsListener(FriendsListView owner) {
		this.owner = owner;
	}
	
	public void onClick(View view)
	{
		UserAccount[] accounts = DataManager.instance.getFriendsData().getRequests();
		// Null or empty request lists return early, so removeFriends never receives an empty
		// array.
		if (accounts == null || accounts.length <= 0)
			return;
		
		// keys keeps the order returned by getRequests.
		String[] keys = new String[accounts.length];
		int index = 0;
		for (UserAccount a : accounts)
			keys[index++] = a.getKey();
		
		owner.removeFriends(keys);
	}
}
