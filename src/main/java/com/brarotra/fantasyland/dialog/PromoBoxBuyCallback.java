/*
 * Server handler for a promo box purchase: on a response it posts a message with code 10000 to
 * HandlerActivity, and whatever receives that message acts on it.
 */
package com.brarotra.fantasyland.dialog;

import android.os.Message;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class PromoBoxBuyCallback extends ResponseHandler 
{
	final PromoBoxBuyRunnable buyRunnable;
	PromoBoxBuyCallback(PromoBoxBuyRunnable buyRunnable)
	{
		this.buyRunnable = buyRunnable;
	}
	
	@Override
	public void onResponse(JSONObject response) 
	{
		Message msg = new Message();
		msg.what = 10000;
		HandlerActivity.sendMessage(msg);	
	}
}
