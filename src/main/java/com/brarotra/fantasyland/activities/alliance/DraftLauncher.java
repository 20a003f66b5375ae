/*
 * Opens the account named by the draft's key through DataManager. It builds a new
 * CityVisitingScene from AllianceActivity's class and null, and passes it with the activity.
 */
package com.brarotra.fantasyland.activities.alliance;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.scenes.CityVisitingScene;

class DraftLauncher implements Runnable
{
	private final UserAccount.DraftInfo draftInfo;
	private final HandlerActivity activity;
	
	DraftLauncher(HandlerActivity activity, UserAccount.DraftInfo draftInfo)
	{
		this.activity = activity;
		this.draftInfo = draftInfo;
	}

	@Override
	public void run()
	{
		CityVisitingScene cityVisitingScene = new CityVisitingScene(AllianceActivity.class, null);
		DataManager.instance.open(activity, draftInfo.key, cityVisitingScene);
	}
}
