/*
 * Release callback for the exchange button. It opens the exchange confirmation through
 * confirmExchange, then re-enables the view's buttons.
 */
package com.brarotra.fantasyland.ui.gemcombine;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class GemExchangeConfirmHandler implements DragCallback
{
	final GemExchangeView panel;
	
	GemExchangeConfirmHandler(GemExchangeView panel)
	{
		this.panel = panel;
	}

	@Override
	public void onEvent(UiEvent p_event)
	{
		panel.confirmExchange();
		
		panel.buttonGroup.enableAll();
	}
}
