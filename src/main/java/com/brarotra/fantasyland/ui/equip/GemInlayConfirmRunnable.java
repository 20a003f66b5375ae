/*
 * Confirm callback for the gem inlay prompt. It sends ServerRequest.inlayGem with the stored gem
 * key, the item id and the key of HeroItemHelper's current data source, then clears
 * DialogFlags.busy.
 */
package com.brarotra.fantasyland.ui.equip;

import com.brarotra.fantasyland.hero.HeroItemHelper;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.server.ServerRequest;

class GemInlayConfirmRunnable implements Runnable
{
    final GemInlayRunnable outer;

    private final long gemId;
    private final int itemId;
    private final ResponseHandler listener;

    GemInlayConfirmRunnable(GemInlayRunnable parent, long gemId, int itemId, ResponseHandler listener)
    {
        outer = parent;
        this.gemId = gemId;
        this.itemId = itemId;
        this.listener = listener;
    }

    @Override
    public void run()
    {
        ServerRequest.inlayGem(gemId, itemId, HeroItemHelper.instance.getDataSource().getKey(), listener).start();
        // Busy is cleared as soon as the request is started, not when listener receives the reply.
        DialogFlags.busy = false;
    }
}
