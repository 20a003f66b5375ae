/*
 * Handles a successful alliance application by sending message 10001 through HandlerActivity and
 * then closing the AllianceDetailDialog that its ApplyClickListener holds.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.os.Message;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class ApplyCallback extends ResponseHandler
{
	final ApplyClickListener owner;
	
	ApplyCallback(ApplyClickListener owner)
	{
		this.owner = owner;
	}

	@Override
	public void onResponse(JSONObject jsonObject)
	{
		Message msg = new Message();
		msg.what = 10001;
		HandlerActivity.sendMessage(msg);					
		owner.dialog.dismiss();
	}
}
