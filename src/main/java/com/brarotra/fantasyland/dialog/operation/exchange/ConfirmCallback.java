/*
 * Turns a boolean answer into a server request: when the answer arrives, it sends a multi-exchange
 * for the dialog's activity, rule and count, with the answer passed on as the request's flag.
 */
package com.brarotra.fantasyland.dialog.operation.exchange;

import com.brarotra.fantasyland.dialog.BooleanCallback;
import com.brarotra.fantasyland.server.ServerRequest;

class ConfirmCallback implements BooleanCallback
{
	final ExchangeClick click;

	ConfirmCallback(ExchangeClick click)
	{
		this.click = click;
	}

	@Override
	public void onResult(boolean result)
	{
		ServerRequest.multiExchange(click.owner.activityId, click.owner.rule.getId(), click.owner.count, result,
				new ConfirmResponse(this)).start();
	}
}
