/*
 * Button callback for a ShopPage. It records the selected item's key as pending and starts the
 * item action with the page's refreshTask. It clears the buttons and idles the item when the
 * action starts, re-enables the buttons when it is refused, and only clears them when nothing is
 * selected.
 */
package com.brarotra.fantasyland.store.herostore;

import com.brarotra.fantasyland.backpack.ItemActionHelper;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI$UIState;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class PurchaseListener implements DragCallback {

    final ShopPage owner;

    PurchaseListener(ShopPage owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(UiEvent e) {
        if (owner.selectedItem != null) {
            owner.pendingItemId = owner.selectedItem.getItemKey();
            if (ItemActionHelper.useItemAction(owner.selectedItem, owner.refreshTask, true)) {
                owner.clearButtons();
                owner.selectedItem.setState(MyItemUI$UIState.idle);
            } else {
                owner.buttonGroup.enableAll();
            }
        } else {
            owner.clearButtons();
        }
    }
}
