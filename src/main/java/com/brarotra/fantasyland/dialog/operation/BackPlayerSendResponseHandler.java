/*
 * Handles the send response by ignoring the JSON body and calling notifyParent on the panel that
 * owns the send listener.
 */
package com.brarotra.fantasyland.dialog.operation;

import org.json.JSONObject;

import com.brarotra.fantasyland.server.ResponseHandler;

class BackPlayerSendResponseHandler extends ResponseHandler
{
	final BackPlayerSendClickListener listener;
	BackPlayerSendResponseHandler(BackPlayerSendClickListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void onResponse(JSONObject jsonObject)
	{
		listener.panel.notifyParent();
	}
}
