/*
 * Runs after the opponent's cards finish flipping and recomputes the top group's stack counts
 * through the dealer's scene.
 */
package com.brarotra.fantasyland.ui.gamble;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class DealDoneListener implements DragCallback
{
	final DealListener dealer;
	DealDoneListener(DealListener dealer)
	{
		this.dealer = dealer;
	}

	@Override
	public void onEvent(UiEvent event)
	{
		dealer.owner.topCardGroup.updateStackCounts();
	}
}
