/*
 * When the drag event fires, removes the card's typeBackground child from the GambleCard it holds.
 * The event argument is never read.
 */
package com.brarotra.fantasyland.ui.gamble;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

/**
 * Takes the card's typeBackground off the card.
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
