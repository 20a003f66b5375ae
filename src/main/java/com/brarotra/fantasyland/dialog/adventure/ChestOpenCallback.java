/*
 * Handles the reply to a chest open request: it stores any returned rewards, asks HandlerActivity
 * to show dialog 305, and then dismisses the star-reward dialog.
 */
package com.brarotra.fantasyland.dialog.adventure;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.server.JsonUtils;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class ChestOpenCallback extends ResponseHandler
{
	final ChestClickListener listener;
	ChestOpenCallback(ChestClickListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void onResponse(JSONObject response)
	{
		int[] values = JsonUtils.optIntArray(response, "rew");
		if (values != null && values.length > 0)
		{
			HandlerActivity.putValue("rewards", values);
			HandlerActivity.postDialog(305);
		}

		// Reached even when no rewards came back, so the dialog closes either way.
		listener.adapter.dialog.dismiss();
	}
}
