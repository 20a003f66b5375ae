/*
 * Handles the use button on a shop page. It posts a task that hides the shared toast, saves the
 * selected item's key as pending, and runs the use action with the page's refresh task. If the
 * action returns false, only the button group is cleared; otherwise the buttons are cleared and
 * the item goes back to the idle state.
 */
package com.brarotra.fantasyland.store.herostore;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.backpack.ItemActionHelper;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI$UIState;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class UseButtonListener implements DragCallback {
	final ShopPage page;
	
	UseButtonListener(ShopPage page) {
		this.page = page;
	}

	@Override
	public void onEvent(UiEvent e) {
		HandlerActivity.postTask(new OverlayHideTask(this));
		
		if (page.selectedItem != null) {
    		page.pendingItemId = page.selectedItem.getItemKey();
    		
    		if (!ItemActionHelper.useItemAction(page.selectedItem, page.refreshTask, false)) {
    			page.buttonGroup.clearChildren();
    		} else {
				page.clearButtons();
				page.selectedItem.setState(MyItemUI$UIState.idle);
    		}
    	} else {
    		// With nothing selected, the buttons are simply removed.
    		page.clearButtons();
    	}
	}
}
