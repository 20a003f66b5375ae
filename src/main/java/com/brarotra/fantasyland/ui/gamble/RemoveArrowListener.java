/*
 * When the drag event fires, removes the card's arrowView child from the GambleCard it holds. The
 * event argument is not read.
 */
package com.brarotra.fantasyland.ui.gamble;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

/**
 * Sets the card's value to its arrowView.
 */
class RemoveArrowListener implements DragCallback
{
	final GambleCard card;
	RemoveArrowListener(GambleCard value)
	{
		card = value;
	}

	@Override
	public void onEvent(UiEvent event)
	{
		card.removeChild(card.arrowView);
	}
}
