/*
 * Click callback that ignores its event and starts a round through GambleScene.onRoundBegin.
 */
package com.brarotra.fantasyland.ui.gamble;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class RestartClickListener implements DragCallback 
{
	final GambleScene owner;
	RestartClickListener(GambleScene value)
	{
		owner = value;
	}

	@Override
	public void onEvent(UiEvent event) 
	{
		owner.onRoundBegin();
	}
}
