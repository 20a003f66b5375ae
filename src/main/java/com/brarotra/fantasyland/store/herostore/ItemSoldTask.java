/*
 * Applies a successful sale on the UI side. It removes the item from the inventory list, refreshes
 * the entry with the same id in the item list, then refreshes the page.
 */
package com.brarotra.fantasyland.store.herostore;

import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.framework.events.UICommandEvent;

class ItemSoldTask extends UICommandEvent {
	final ItemRequestListener owner;
	private final MyItemUI item;
	ItemSoldTask(ItemRequestListener owner, MyItemUI item) {
		this.owner = owner;
		this.item = item;
	}
	
	@Override
	public void run() {
		// The id is read before the item is removed from the inventory list.
		final int refreshId = item.getItemId();
		owner.owner.inventoryList.removeItem(item);
		owner.owner.itemList.refreshItemWithId(refreshId);
		owner.owner.refreshAfterChange();
	}

}
