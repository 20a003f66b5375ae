/*
 * Server callback for a successful horn use: it sends the held message to its room through
 * sendToGroup, bypassing sendMessage's rate limit.
 */
package com.brarotra.fantasyland.activities.chat;

import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class HornSendCallback extends ResponseHandler
{
	final HornSendTask outer;
	private final String message;
	private final int groupIndex;

	HornSendCallback(HornSendTask sendTask, String message, int groupIndex)
	{
		outer = sendTask;
		this.message = message;
		this.groupIndex = groupIndex;
	}

	@Override
	public void onResponse(JSONObject json)
	{
		outer.owner.sendToGroup(message, groupIndex);
	}
}
