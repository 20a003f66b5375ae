package com.brarotra.fantasyland.ui.gamble;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

/**
 * Sets the card's value to its typeBackground.
 */
class RemoveTypeBackgroundListener implements DragCallback
{
	final GambleCard card;
	RemoveTypeBackgroundListener(GambleCard value)
	{
		card = value;
	}

	@Override
	public void onEvent(UiEvent event)
	{
		card.removeChild(card.typeBackground);
	}
}
