/*
 * When run, sends the node's id to the alliance battle client if the player owns the detect prop.
 * Otherwise it shows a confirmation naming the prop, and the dialog's callback, OpenStoreRunnable,
 * opens the store.
 */
package com.brarotra.fantasyland.war.alliance.battleclassic;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class BuyPropRunnable implements Runnable
{
    final Node node;
    private final String propName;

    BuyPropRunnable(Node node, String propName)
    {
        this.node = node;
        this.propName = propName;
    }

    @Override
    public void run()
    {
        // Ownership is checked by looking up the prop's id in the user's resources; a null result
        // means the player doesn't own it.
        if (DataManager.instance.getUserData().getResources().getPropById(GlobalType.PropDetect.getId()) != null)
        {
            AllianceBattleController.INSTANCE.getClient().sendNode(node.config.id);
        }
        else
        {
            String message = UiUtils.formatResource(R.string.property_buy_confirm, propName);
            ErrorDialogs.showTextWithCallback(message, new OpenStoreRunnable(this));
        }
    }
}
