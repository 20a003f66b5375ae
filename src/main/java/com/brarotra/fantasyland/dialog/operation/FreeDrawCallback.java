/*
 * Handles the reply to a free draw. It first rebinds the draw view to its activity. It then stores
 * the parsed "rew" rewards, a false "type" flag and the activity's lucky draw data, and only after
 * that posts dialog 435.
 */
package com.brarotra.fantasyland.dialog.operation;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class FreeDrawCallback extends ResponseHandler
{
	final DrawCostConfirmTask owner;

	FreeDrawCallback(DrawCostConfirmTask owner)
	{
		this.owner = owner;
	}

	@Override
	public void onResponse(JSONObject responseObject)
	{
		owner.listener.drawView.bindActivity(owner.listener.drawView.activity);

		HandlerActivity.putValue("rew", Reward.parseRewardsField(responseObject, "rew"));
		// False marks the free path; PaidDrawCallback stores true under the same key.
		HandlerActivity.putValue("type", false);
		HandlerActivity.putValue("data", owner.listener.drawView.activity.getLuckyDraw());
		HandlerActivity.postDialog(435);
	}
}
