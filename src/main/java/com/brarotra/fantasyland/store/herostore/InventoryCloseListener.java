package com.brarotra.fantasyland.store.herostore;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

/**
 * Page-change listener for the inventory pager; same refresh as the shop pager.
 */
class InventoryCloseListener implements DragCallback {
	final ShopPage page;
	
	InventoryCloseListener(ShopPage page) {
		this.page = page;
	}
	
	@Override
	public void onEvent(UiEvent e) {
		page.refreshAfterChange();
	}
}
