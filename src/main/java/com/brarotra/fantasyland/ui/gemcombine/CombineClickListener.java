/*
 * Handles a release on the combine button by starting a gem synthesis request for the selected
 * gem, with a handler that refreshes the screen on reply.
 */
package com.brarotra.fantasyland.ui.gemcombine;

import com.brarotra.fantasyland.configs.war.misc.ItemMiscManager;
import com.brarotra.fantasyland.ui.equip.DialogFlags;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class CombineClickListener implements DragCallback
{
	final CombineCostPanel owner;

	CombineClickListener(CombineCostPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public void onEvent(UiEvent event)
	{
		// Buttons are re-enabled before the lock check, so a locked combiner still leaves them
		// usable.
		owner.owner.buttonGroup.enableAll();
		if (owner.owner.combiner.isLocked())
			return;

		int gemId = owner.owner.selectedItem.getItemId();
		// For example, slot level 3 and a level count of 4 give an expected amount of 12.
		int expectedAmount = owner.owner.itemList.level * ItemMiscManager.instance.getLevelCount(gemId);

		DialogFlags.startGemSynthesis(gemId, expectedAmount, owner.requiredGems, new CombineResponseHandler(this, gemId));
	}
}
