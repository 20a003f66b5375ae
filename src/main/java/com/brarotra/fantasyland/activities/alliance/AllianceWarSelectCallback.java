/*
 * Handles an alliance picked on the war screen. When DataManager reports direct war as enabled, it
 * declares war at once with the activity's chosen start time. Otherwise it puts the AllianceInfo
 * under "AllianceInfo" in HandlerActivity's value store and posts dialog 351.
 */
package com.brarotra.fantasyland.activities.alliance;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.alliance.AllianceInfo;

class AllianceWarSelectCallback implements AllianceInfoCallback
{
	final AllianceWarActivity activity;
	AllianceWarSelectCallback(AllianceWarActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onInfo(AllianceInfo info)
	{
		if (DataManager.instance.isDirectWarEnabled())
			AllianceWarActivity.declareWar(info, activity.getDurationStartTime());
		else
		{
			HandlerActivity.putValue("AllianceInfo", info);
			HandlerActivity.postDialog(351);
		}
	}
}
