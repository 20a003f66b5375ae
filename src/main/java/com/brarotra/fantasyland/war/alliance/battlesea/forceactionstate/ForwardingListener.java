/*
 * Passes ease-finish events on to whatever finishListener its FocusState holds when the event
 * fires, and drops them while that is null.
 */
package com.brarotra.fantasyland.war.alliance.battlesea.forceactionstate;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class ForwardingListener implements DragCallback
{
	final FocusState state;

	ForwardingListener(FocusState state)
	{
		this.state = state;
	}

	@Override
	public void onEvent(UiEvent event)
	{
		if (state.finishListener != null)
			state.finishListener.onEvent(event);
	}
}
