/*
 * Buys extra friend slots: with too little mojo it calls PurchaseHelper.spendMojo and stops,
 * otherwise it requests a raised limit that FriendsRefreshCallback applies.
 */
package com.brarotra.fantasyland.activities.friends;

import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.PurchaseHelper;
import com.brarotra.fantasyland.server.ServerRequest;

class FriendsRefreshRunnable implements Runnable
{
	final InviteLimitClickListener owner;
	
	FriendsRefreshRunnable(InviteLimitClickListener owner) {
		this.owner = owner;
	}
	
	public void run()
	{
		if (!DataManager.instance.hasMojo(GameConfig.friendsBuyCost))
		{
			PurchaseHelper.spendMojo(GameConfig.friendsBuyCost, null, null);
			return;
		}
		
		// The requested limit is the current one plus friendsBuyCount, e.g. 50 + 10 = 60; the
		// stored limit changes only in the callback.
		int limit = DataManager.instance.getFriendLimit() + GameConfig.friendsBuyCount;
		ServerRequest.enlgFn(limit, new FriendsRefreshCallback(this)).start();
	}
}
