/*
 * Passes a page change in the inventory widget on to the shop page, which refreshes no matter what
 * the event holds.
 */
package com.brarotra.fantasyland.store.herostore;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class InventoryPageChangeListener implements DragCallback {
	final ShopPage page;
	
	InventoryPageChangeListener(ShopPage page) {
		this.page = page;
	}
	
	@Override
	public void onEvent(UiEvent e) {
		page.refreshAfterChange();
	}
}
