/*
 * Runnable that starts a city visit for the stored account: it builds a CityVisitingScene aimed at
 * ArenaActivity and hands it to DataManager.visitCity with the activity and the account's key.
 */
package com.brarotra.fantasyland.activities.arena;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.scenes.CityVisitingScene;

class ArenaEnterRunnable implements Runnable
{
	private final HandlerActivity activity;
	private final UserAccount account;
	
	ArenaEnterRunnable(HandlerActivity baseActivity, UserAccount userAccount)
	{
		activity = baseActivity;
		account = userAccount;
	}

	@Override
	public void run()
	{
		// The second scene argument is passed as null.
		CityVisitingScene scene = new CityVisitingScene(ArenaActivity.class, null);
		DataManager.instance.visitCity(activity, account.getKey(), scene);
	}
}
