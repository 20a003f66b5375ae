/*
 * Restores a shop page after an item action. It reloads the inventory grid, clears the button
 * group, enables the buttons, and reselects the item whose key was saved as pending.
 */
package com.brarotra.fantasyland.store.herostore;

import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.framework.events.UICommandEvent;

class PageRefreshTask extends UICommandEvent {
	final ShopPage page;
	
	PageRefreshTask(ShopPage page) {
		this.page = page;
	}
	
	@Override
	public void run() {
		page.inventoryGrid.refresh();
		page.buttonGroup.clearChildren();
		page.useButton.enable();
		page.dropButton.enable();
		page.shopButtons.enable();
		page.inventoryButtons.enable();
		// The lookup comes after the grid refresh, so it searches the reloaded contents.
		MyItemUI item = page.inventoryGrid.findById(page.pendingItemId);
		page.selectItem(item);
		// Resetting to -1 ends the pending state once the item has been reselected.
		page.pendingItemId = -1;
	}
}
