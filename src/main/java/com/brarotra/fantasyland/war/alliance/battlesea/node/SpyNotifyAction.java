/*
 * Confirm callback of the spy dialog: if the player holds the detect prop it sends a node request
 * with this node's id; otherwise it shows a purchase prompt naming the prop, whose callback opens
 * the store.
 */
package com.brarotra.fantasyland.war.alliance.battlesea.node;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.fantasyland.ui.UiUtils;

class SpyNotifyAction implements Runnable
{
    private final String name;
    final SeaNode node;

    SpyNotifyAction(SeaNode node, String text)
    {
        this.node = node;
        name = text;
    }

    @Override
    public void run()
    {
        // The request is sent without checking isConnected(), unlike requestArmyView.
        if (DataManager.instance.getPlayer().getResources().getPropById(GlobalType.PropDetect.getId()) != null)
        {
            AllianceBattleController.INSTANCE.getClient().sendNode(node.config.id);
            return;
        }

        // The store action receives this runnable, not the node.
        ErrorDialogs.showTextWithCallback(UiUtils.formatResource(R.string.property_buy_confirm, name), new OpenStoreAction(this));
    }
}
