/*
 * Release callback for the right arrow. It advances the exchange candidate with selectNext, then
 * re-enables the view's buttons.
 */
package com.brarotra.fantasyland.ui.gemcombine;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class GemNextHandler implements DragCallback
{
	final GemExchangeView panel;
	
	GemNextHandler(GemExchangeView panel)
	{
		this.panel = panel;
	}

	@Override
	public void onEvent(UiEvent p_event)
	{
		panel.selectNext();
		panel.buttonGroup.enableAll();
	}
}
