/*
 * Click callback that ignores its event and starts a round through GambleScene.onRoundBegin.
 */
package com.brarotra.fantasyland.ui.gamble;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class ExitClickListener implements DragCallback
{
	final GambleScene owner;
	ExitClickListener(GambleScene value)
	{
		owner = value;
	}

	@Override
	public void onEvent(UiEvent event) 
	{
		owner.onRoundBegin();
	}
}
