package com.brarotra.fantasyland.ui.gamble;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

/**
 * Same hand-over as AddTopCardsListener, but for the bottom cards and group.
 */
class AddBottomCardsListener implements DragCallback
{
	final GambleScene owner;
	private final int count;
	private final DragCallback callback;
	AddBottomCardsListener(GambleScene value, int count, DragCallback callback)
	{
		owner = value;
		this.count = count;
		this.callback = callback;
	}

	@Override
	public void onEvent(UiEvent event)
	{
		// hand the pending bottom cards over to the bottom card group
		for (int n = 0; n < count; n++)
		{
			// count must not exceed bottomCards.length.
			owner.bottomCardGroup.addCard(owner.bottomCards[n]);
			owner.bottomCards[n] = null;
		}
		
		if (callback != null)
			callback.onEvent(null);
	}
}
