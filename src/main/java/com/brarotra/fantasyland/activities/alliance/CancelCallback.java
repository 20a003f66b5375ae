/*
 * Handles a successful cancellation of an alliance application. It sends message 10001, removes
 * the alliance key from DataManager's applications and closes the detail dialog.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.os.Message;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class CancelCallback extends ResponseHandler
{
	final CancelClickListener owner;
	
	CancelCallback(CancelClickListener owner)
	{
		this.owner = owner;
	}

	@Override
	public void onResponse(JSONObject jsonObject)
	{
		Message msg = new Message();
		msg.what = 10001;
		HandlerActivity.sendMessage(msg);					
		// Removes this key locally so that DataManager's application record matches the server
		// after the cancellation.
		DataManager.instance.removeApply(owner.dialog.allianceInfo.key);
		owner.dialog.dismiss();
	}	
}
