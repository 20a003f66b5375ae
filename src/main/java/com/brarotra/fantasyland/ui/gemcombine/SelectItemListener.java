/*
 * Forwards selection events from the gem grid to GemCombineUI, treating the event itself as the
 * chosen item.
 */
package com.brarotra.fantasyland.ui.gemcombine;

import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class SelectItemListener implements DragCallback
{
	final GemCombineUI owner;

	SelectItemListener(GemCombineUI owner)
	{
		this.owner = owner;
	}

	@Override
	public void onEvent(UiEvent event)
	{
		owner.setSelectedItem((MyItemUI)event);
	}
}
