/*
 * Converts the peace zone's chosen start with AllianceInfo.toTimeMillis and sends it to the server
 * as the protection time. ScheduleCallback hides the confirm button once the reply arrives.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.view.View;

import com.brarotra.fantasyland.data.alliance.AllianceInfo;
import com.brarotra.fantasyland.server.ServerRequest;

class UpdateScheduleClickListener implements View.OnClickListener
{
	final AllianceWarActivity activity;
	
	UpdateScheduleClickListener(AllianceWarActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		long start = AllianceInfo.toTimeMillis(activity.peaceZone.getDurationStart());
		ServerRequest.protectTime(start, new ScheduleCallback(this)).start();
	}
}
