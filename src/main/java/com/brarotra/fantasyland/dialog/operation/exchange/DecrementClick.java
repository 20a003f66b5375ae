/*
 * Click listener for the left arrow that lowers the dialog's count once by running the dialog's
 * shared decrement task.
 */
package com.brarotra.fantasyland.dialog.operation.exchange;

import android.view.View;

class DecrementClick implements View.OnClickListener
{
	final ExchangeRuleDialog owner;

	DecrementClick(ExchangeRuleDialog owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		owner.decrementTask.run();
	}
}
