/*
 * Release listener that ignores its event and calls markReady on the panel it was built with.
 */
package com.brarotra.fantasyland.ui;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class ButtonCallback implements DragCallback
{
	final AnimatedButtonPanel owner;
	
	ButtonCallback(AnimatedButtonPanel owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onEvent(UiEvent event)
	{
		owner.markReady();
	}
}
