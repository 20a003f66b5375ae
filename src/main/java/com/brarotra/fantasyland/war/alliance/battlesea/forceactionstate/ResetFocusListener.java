package com.brarotra.fantasyland.war.alliance.battlesea.forceactionstate;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

/**
 * Default finish listener for FocusState; any event it receives sends the battle manager back to
 * idle.
 */
class ResetFocusListener implements DragCallback
{
	final FocusState state;

	ResetFocusListener(FocusState state)
	{
		this.state = state;
	}

	@Override
	public void onEvent(UiEvent event)
	{
		state.manager.returnToIdle();
	}
}
