/*
 * Drag callback that clears the gem screen's current selection whenever it fires; GemCombineUI
 * registers it as the item pages' page-change listener.
 */
package com.brarotra.fantasyland.ui.gemcombine;

import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class ClearSelectionListener implements DragCallback
{
	final GemCombineUI owner;

	ClearSelectionListener(GemCombineUI owner)
	{
		this.owner = owner;
	}

	@Override
	public void onEvent(UiEvent event)
	{
		owner.setSelectedItem((MyItemUI)null);
	}
}
