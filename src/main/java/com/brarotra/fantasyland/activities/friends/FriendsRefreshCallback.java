/*
 * Applies the server's reply to a friend-limit purchase by storing the new limit and refreshing
 * the count on the first tab.
 */
package com.brarotra.fantasyland.activities.friends;

import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class FriendsRefreshCallback extends ResponseHandler 
{
	final FriendsRefreshRunnable owner;
	
	FriendsRefreshCallback(FriendsRefreshRunnable owner) {
		this.owner = owner;
	}
	
	@Override
	public void onResponse(JSONObject json) {
		// A missing field falls back to GameConfig.maxFriend, not the old limit.
		int newLimit = json.optInt("friends_up_limit", GameConfig.maxFriend);
		DataManager.instance.setFriendLimit(newLimit);
		// Reaches the screen through runnable, click listener, then its owner; skipped when the
		// tab buttons are null or empty.
		if (owner.owner.owner.tabButtons != null && owner.owner.owner.tabButtons.length > 0)
			owner.owner.owner.updateFriendCount(owner.owner.owner.tabButtons[0]);
	}
}
