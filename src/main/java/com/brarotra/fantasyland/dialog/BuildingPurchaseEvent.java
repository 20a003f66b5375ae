/*
 * Does the UI follow-up after a building item is used. It removes the item's sprite and, when a
 * non-local user is viewed, clears a draft status flag on the friend account whose key is message.
 */
package com.brarotra.fantasyland.dialog;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.items.GameItem;
import com.brarotra.fantasyland.items.buildings.BuildingItem;
import com.brarotra.framework.events.UICommandEvent;

class BuildingPurchaseEvent extends UICommandEvent
{
    final BuildingPurchaseCallback parent;
    private final BuildingItem item;
    private final String message;

    BuildingPurchaseEvent(BuildingPurchaseCallback parent, BuildingItem item, String message)
    {
        this.parent = parent;
        this.item = item;
        this.message = message;
    }

    @Override
    public void run()
    {
        // The cast requires item to also be a GameItem. Otherwise this line throws
        // ClassCastException.
        item.getUiManager().removeItemSprite((GameItem)item);

        // The friend lookup happens only when the current user is not the local one. An unknown
        // friend key gives null, and then nothing more happens.
        if (!DataManager.instance.getCurrentUser().isLocalUser())
        {
            UserAccount account = DataManager.instance.getAccounts().findFriend(message);
            if (account != null)
                account.getDraftInfo().clearStatusFlag1();
        }
    }
}
