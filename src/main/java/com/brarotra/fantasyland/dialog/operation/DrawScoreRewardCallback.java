/*
 * Response handler for the score reward redemption; it ignores the reply body and only asks the
 * owning LuckyDrawView to notify its parent.
 */
package com.brarotra.fantasyland.dialog.operation;

import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class DrawScoreRewardCallback extends ResponseHandler
{
	final DrawScoreRewardClickListener listener;
	
	DrawScoreRewardCallback(DrawScoreRewardClickListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void onResponse(JSONObject response)
	{
		listener.drawView.notifyParent();
	}
}
