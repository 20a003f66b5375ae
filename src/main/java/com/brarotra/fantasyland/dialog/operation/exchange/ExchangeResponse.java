/*
 * Handles the reply to an exchange sent straight from ExchangeClick. Whatever the response holds,
 * it sends message code 10000 to HandlerActivity and closes the owning dialog.
 */
package com.brarotra.fantasyland.dialog.operation.exchange;

import android.os.Message;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class ExchangeResponse extends ResponseHandler
{
	final ExchangeClick click;

	ExchangeResponse(ExchangeClick click)
	{
		this.click = click;
	}

	@Override
	public void onResponse(JSONObject responseObject)
	{
		Message message = Message.obtain();
		message.what = 10000;
		HandlerActivity.sendMessage(message);
		click.owner.cancel();
	}
}
