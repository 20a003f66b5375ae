/*
 * Tap listener shared by every PulseButton: it casts the node to PulseButton and starts its pulse
 * action.
 */
package com.brarotra.framework.ui.buttons;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class PulseCallback implements DragCallback
{
	@Override
	public void onEvent(UiEvent uiNode)
	{
		PulseButton button = (PulseButton)uiNode;
		button.pulseAction.run();
	}
}
