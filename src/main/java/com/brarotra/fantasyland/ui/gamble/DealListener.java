/*
 * When fired, fetches cardsPerRound opponent cards from GambleManager and flips them into the top
 * group over 0.4 s each, then recounts stacks through DealDoneListener.
 */
package com.brarotra.fantasyland.ui.gamble;

import com.brarotra.fantasyland.data.gamble.GambleManager;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class DealListener implements DragCallback
{
	final GambleScene owner;
	DealListener(GambleScene value)
	{
		owner = value;
	}

	@Override
	public void onEvent(UiEvent event)
	{
		owner.topCardGroup.dealCards(GambleManager.INSTANCE.getOpponentCards(owner.cardsPerRound), 0.4f, new DealDoneListener(this));
	}
}
