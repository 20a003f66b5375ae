/*
 * Release callback for the left arrow. It steps the exchange candidate back with selectPrevious,
 * then re-enables the view's buttons.
 */
package com.brarotra.fantasyland.ui.gemcombine;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class GemPrevHandler implements DragCallback
{
	final GemExchangeView panel;
	
	GemPrevHandler(GemExchangeView panel)
	{
		this.panel = panel;
	}

	@Override
	public void onEvent(UiEvent p_event)
	{
		panel.selectPrevious();
		panel.buttonGroup.enableAll();
	}
}
