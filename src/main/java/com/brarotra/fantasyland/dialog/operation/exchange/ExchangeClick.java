/*
 * Starts an exchange when the exchange button is pressed. With pay mode 1 the request goes out at
 * once with its flag set to true. Otherwise a ConfirmCallback is stored for dialog 456, and that
 * dialog's boolean answer becomes the flag.
 */
package com.brarotra.fantasyland.dialog.operation.exchange;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.server.ServerRequest;

class ExchangeClick implements View.OnClickListener
{
	final ExchangeRuleDialog owner;

	ExchangeClick(ExchangeRuleDialog owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		// applyArguments leaves count at zero when the cost cannot be paid, so nothing is sent
		// then.
		if (owner.rule == null || owner.count <= 0)
			return;

		if (DataManager.instance.getPayMode() == 1)
		{
			ServerRequest.multiExchange(owner.activityId, owner.rule.getId(), owner.count, true,
					new ExchangeResponse(this)).start();
		}
		else
		{
			HandlerActivity.putValue("success", new ConfirmCallback(this));
			HandlerActivity.postDialog(456);
		}
	}
}
