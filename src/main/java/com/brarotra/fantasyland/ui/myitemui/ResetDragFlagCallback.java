/*
 * Pulse-animation frame listener: at frame index 1 it sets MyItemUI's static interactive flag back
 * to true for every slot.
 */
package com.brarotra.fantasyland.ui.myitemui;

import com.brarotra.framework.ui.UiEvent;
import com.brarotra.framework.ui.actions.FrameListener;

class ResetDragFlagCallback implements FrameListener {
	
	final MyItemUI owner;
	
	ResetDragFlagCallback(MyItemUI owner)
	{
		this.owner = owner;
	}

	@Override
	public void onFrame(UiEvent event, int frameIndex)
	{
		if (frameIndex == 1)
		{
			MyItemUI.interactive = true;
		}
	}
}
