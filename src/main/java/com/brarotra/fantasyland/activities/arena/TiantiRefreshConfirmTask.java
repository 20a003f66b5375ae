/*
 * Runnable run when a paid tianti refresh is confirmed. It checks the mojo balance for
 * GameConfig.tiantiRefreshCost and either starts the mojo purchase flow or sends the refresh
 * request.
 */
package com.brarotra.fantasyland.activities.arena;

import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.PurchaseHelper;
import com.brarotra.fantasyland.server.ServerRequest;

class TiantiRefreshConfirmTask implements Runnable
{
    TiantiRefreshConfirmTask(TiantiRefreshClickListener parent)
    {
        this.parent = parent;
    }

    final TiantiRefreshClickListener parent;

    @Override
    public void run()
    {
        if (!DataManager.instance.hasEnoughMojo(GameConfig.tiantiRefreshCost))
        {
            // If mojo is short, only the purchase flow starts; no refresh request is sent.
            PurchaseHelper.spendMojo(GameConfig.tiantiRefreshCost, null, null);
        }
        else
        {
            ServerRequest.tiantiG(false, new TiantiRefreshCallback(this)).start();
        }
    }
}
