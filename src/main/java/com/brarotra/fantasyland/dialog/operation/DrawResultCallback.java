/*
 * Handles the reply to a repeat draw made from LuckyDrawResultDialog. It replaces the dialog's
 * rewards with those parsed from the "rew" field and rebuilds the table, then sends
 * HandlerActivity a message whose what is 10000.
 */
package com.brarotra.fantasyland.dialog.operation;

import android.os.Message;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class DrawResultCallback extends ResponseHandler
{
	final DrawResultClickListener listener;
	
	DrawResultCallback(DrawResultClickListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void onResponse(JSONObject response)
	{
		listener.dialog.rewards = Reward.parseRewardsField(response, "rew");
		listener.dialog.refreshResults();
		
		Message message = new Message();
		message.what = 10000;
		HandlerActivity.sendMessage(message);
	}
}
