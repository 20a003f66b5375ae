/*
 * Handles a successful instance booking by sending message 10000 through HandlerActivity and then
 * closing the booking dialog.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.os.Message;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class BookInstanceCallback extends ResponseHandler
{
	final ConfirmInstanceRunnable owner;
	
	BookInstanceCallback(ConfirmInstanceRunnable owner)
	{
		this.owner = owner;
	}

	@Override
	public void onResponse(JSONObject jsonObject)
	{
		Message msg = new Message();
		msg.what = 10000;
		HandlerActivity.sendMessage(msg);					
		// Walks back through ConfirmInstanceRunnable, ConfirmInstanceCallback and
		// ConfirmInstanceClickListener to reach AllianceInstanceDialog2.
		owner.owner.owner.dialog.dismiss();		
	}
}
