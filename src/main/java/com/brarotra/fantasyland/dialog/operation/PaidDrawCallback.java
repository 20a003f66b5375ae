/*
 * Handles the reply to a paid draw. It rebinds the draw view to its activity, then stores the
 * parsed "rew" rewards, a true "type" flag and the activity's lucky draw data before posting
 * dialog 435.
 */
package com.brarotra.fantasyland.dialog.operation;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class PaidDrawCallback extends ResponseHandler
{
	final DrawConfirmRunnable listener;

	PaidDrawCallback(DrawConfirmRunnable confirmRunnable)
	{
		listener = confirmRunnable;
	}

	@Override
	public void onResponse(JSONObject responseObject)
	{
		// Reaches the view through the confirm runnable and then the draw button listener that
		// created it.
		listener.listener.dialog.bindActivity(listener.listener.dialog.activity);

		HandlerActivity.putValue("rew", Reward.parseRewardsField(responseObject, "rew"));
		HandlerActivity.putValue("type", true);
		HandlerActivity.putValue("data", listener.listener.dialog.activity.getLuckyDraw());
		HandlerActivity.postDialog(435);
	}
}
