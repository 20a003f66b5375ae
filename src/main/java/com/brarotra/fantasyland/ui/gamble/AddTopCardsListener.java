/*
 * Fires once the pending top cards should join the table: moves the first count entries of the
 * scene's topCards into topCardGroup, clears each slot (null slots are skipped by addCard), then
 * fires the chained callback with a null event.
 */
package com.brarotra.fantasyland.ui.gamble;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class AddTopCardsListener implements DragCallback
{
	final GambleScene owner;
	private final int count;
	private final DragCallback callback;
	AddTopCardsListener(GambleScene value, int count, DragCallback callback)
	{
		owner = value;
		this.count = count;
		this.callback = callback;
	}

	@Override
	public void onEvent(UiEvent event)
	{
		// hand the pending top cards over to the top card group
		for (int n = 0; n < count; n++)
		{
			owner.topCardGroup.addCard(owner.topCards[n]);
			owner.topCards[n] = null;
		}
		
		if (callback != null)
			callback.onEvent(null);
	}
}
