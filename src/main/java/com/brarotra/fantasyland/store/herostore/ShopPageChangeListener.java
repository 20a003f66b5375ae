/*
 * Refreshes the shop page whenever the shop grid changes page; the event's contents are never
 * read.
 */
package com.brarotra.fantasyland.store.herostore;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class ShopPageChangeListener implements DragCallback {
	final ShopPage page;
	
	ShopPageChangeListener(ShopPage page) {
		this.page = page;
	}
	
	@Override
	public void onEvent(UiEvent e) {
		page.refreshAfterChange();
	}
}
