/*
 * Handles the reply to the single draw request that DrawOneClickListener sends once endTime has
 * passed. It refreshes the owning LuckyDrawView, then stores the parsed rewards, a draw-ten flag
 * and the current draw data under the keys that LuckyDrawResultDialog.onStart reads, and finally
 * posts dialog 435.
 */
package com.brarotra.fantasyland.dialog.operation;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class DrawOneCallback extends ResponseHandler
{
	final DrawOneClickListener listener;
	
	DrawOneCallback(DrawOneClickListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void onResponse(JSONObject response)
	{
		listener.drawView.notifyParent();
		HandlerActivity.putValue("rew", Reward.parseRewardsField(response, "rew"));
		// False makes LuckyDrawResultDialog treat this as a single draw, so it shows res0 prices
		// and counts.
		HandlerActivity.putValue("type", Boolean.valueOf(false));
		HandlerActivity.putValue("data", listener.drawView.activity.getLuckyDraw());
		// show the draw result dialog
		HandlerActivity.postDialog(435);
	}
}
