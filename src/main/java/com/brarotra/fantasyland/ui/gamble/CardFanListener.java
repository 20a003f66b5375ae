/*
 * Completion callback on the last fan card's rotation; it ignores the event and calls
 * CardFan.arrange.
 */
package com.brarotra.fantasyland.ui.gamble;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class CardFanListener implements DragCallback
{
	final CardFan fan;
	CardFanListener(CardFan value)
	{
		fan = value;
	}

	@Override
	public void onEvent(UiEvent event) 
	{
		fan.arrange();
	}
}
