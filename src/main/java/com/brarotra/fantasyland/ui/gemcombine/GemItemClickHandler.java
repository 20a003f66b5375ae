/*
 * Click callback for the gem list. It treats the event as the clicked MyItemUI and passes that
 * item's id to the exchange view; a null event is ignored.
 */
package com.brarotra.fantasyland.ui.gemcombine;

import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class GemItemClickHandler implements DragCallback
{
	final GemComposePanel panel;
	
	GemItemClickHandler(GemComposePanel panel)
	{
		this.panel = panel;
	}

	@Override
	public void onEvent(UiEvent p_event)
	{
		if (p_event != null)
		{
			MyItemUI itemUi = (MyItemUI) p_event;
			panel.exchangeView.setGemId(itemUi.getItemId());
		}
	}
}
