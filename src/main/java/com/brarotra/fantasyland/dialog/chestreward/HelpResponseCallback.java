/*
 * Forwards the open-chest reply to the dialog that owns the confirm button, which parses the
 * rewards and shows the reward dialog.
 */
package com.brarotra.fantasyland.dialog.chestreward;

import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class HelpResponseCallback extends ResponseHandler
{
	final HelpButtonListener listener;

	HelpResponseCallback(HelpButtonListener helpButtonListener)
	{
		listener = helpButtonListener;
	}

	@Override
	public void onResponse(JSONObject responseObject)
	{
		listener.dialog.onRewardsReceived(responseObject);
	}
}
