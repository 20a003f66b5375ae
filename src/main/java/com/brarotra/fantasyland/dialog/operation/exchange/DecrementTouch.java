/*
 * Passes touches on the left arrow to the dialog's hold handling. Returning false lets the view go
 * on to handle the tap as a click.
 */
package com.brarotra.fantasyland.dialog.operation.exchange;

import android.view.MotionEvent;
import android.view.View;

class DecrementTouch implements View.OnTouchListener
{
	final ExchangeRuleDialog owner;

	DecrementTouch(ExchangeRuleDialog owner)
	{
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		owner.handleTouch(event, owner.decrementTask);
		return false;
	}
}
