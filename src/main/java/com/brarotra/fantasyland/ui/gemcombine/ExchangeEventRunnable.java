/*
 * Last step of the exchange chain, queued after the server answers: it clears both exchange slots
 * and resets the compose panel's gem list.
 */
package com.brarotra.fantasyland.ui.gemcombine;

import com.brarotra.framework.events.UICommandEvent;

class ExchangeEventRunnable extends UICommandEvent
{
	final ExchangeResponseHandler parent;
	
	ExchangeEventRunnable(ExchangeResponseHandler parent)
	{
		this.parent = parent;
	}
	
	@Override
	public void run()
	{
		// Walks back through the response handler, the server step and the confirm step to reach
		// the GemExchangeView.
		parent.parent.parent.panel.setGemId(0);
		parent.parent.parent.panel.panel.reset();
	}
}
