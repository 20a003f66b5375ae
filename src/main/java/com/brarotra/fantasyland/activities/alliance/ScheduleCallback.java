/*
 * Reacts to the server's reply to a protection time update by hiding the war activity's confirm
 * button, reached through the listener that sent the request; the reply's contents are not read.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.view.View;

import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class ScheduleCallback extends ResponseHandler
{
	final UpdateScheduleClickListener listener;
	
	ScheduleCallback(UpdateScheduleClickListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void onResponse(JSONObject jsonObj)
	{
		listener.activity.confirmButton.setVisibility(View.INVISIBLE);
	}
}
