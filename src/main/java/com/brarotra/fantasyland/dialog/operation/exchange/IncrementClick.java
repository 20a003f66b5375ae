/*
 * Click listener for the right arrow that raises the dialog's count once by running the dialog's
 * shared increment task.
 */
package com.brarotra.fantasyland.dialog.operation.exchange;

import android.view.View;

class IncrementClick implements View.OnClickListener
{
	final ExchangeRuleDialog owner;

	IncrementClick(ExchangeRuleDialog owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		owner.incrementTask.run();
	}
}
