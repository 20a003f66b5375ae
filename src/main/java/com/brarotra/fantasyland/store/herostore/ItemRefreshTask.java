/*
 * Runs on the UI side after an item request fails. It returns the item to its original position,
 * then refreshes the owning store page.
 */
package com.brarotra.fantasyland.store.herostore;

import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.framework.events.UICommandEvent;

class ItemRefreshTask extends UICommandEvent {
	final ItemRequestListener owner;
	private final MyItemUI item;
	
	ItemRefreshTask(ItemRequestListener owner, MyItemUI item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public void run() {
		// A null item skips straight to the page refresh.
		if (item != null) {
			item.returnToOrigin();
		}
		owner.owner.refreshAfterChange();
	}
}
