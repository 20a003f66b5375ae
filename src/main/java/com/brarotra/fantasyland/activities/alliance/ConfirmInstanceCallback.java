/*
 * Handles the server's reply to a proposed instance time. It shows a confirmation dialog stating
 * the start time the server returned, and confirming runs ConfirmInstanceRunnable with that time.
 */
package com.brarotra.fantasyland.activities.alliance;

import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

import org.json.JSONObject;

class ConfirmInstanceCallback extends ResponseHandler
{
	final ConfirmInstanceClickListener owner;
	
	ConfirmInstanceCallback(ConfirmInstanceClickListener owner)
	{
		this.owner = owner;
	}

	@Override
	public void onResponse(JSONObject jsonObject)
	{
		// A reply without "start_t" produces no dialog and no message, so the booking stops
		// silently.
		if (jsonObject.has("start_t"))
		{
			long startTime = jsonObject.optLong("start_t");
			String timeStr = AllianceWarActivity.formatTime(startTime);
			
			String msg = UiUtils.formatResource(R.string.alliance_instance_msg, com.brarotra.fantasyland.ui.UiUtils.wrapLightBrown(timeStr));
			// The server's start time, not the time chosen in the dialog, is what the confirmation
			// carries forward.
			ErrorDialogs.showConfirmWithCallback(owner.dialog.getTitle(), msg, new ConfirmInstanceRunnable(this, startTime));
		}
	}
}
