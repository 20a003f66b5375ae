/*
 * Handles the reply to an exchange started through ConfirmCallback. The response body is not read:
 * it sends a message with code 10000 to HandlerActivity, then closes the owning exchange dialog.
 */
package com.brarotra.fantasyland.dialog.operation.exchange;

import android.os.Message;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class ConfirmResponse extends ResponseHandler
{
	final ConfirmCallback callback;

	ConfirmResponse(ConfirmCallback callback)
	{
		this.callback = callback;
	}

	@Override
	public void onResponse(JSONObject responseObject)
	{
		Message message = Message.obtain();
		message.what = 10000;
		HandlerActivity.sendMessage(message);
		callback.click.owner.cancel();
	}
}
