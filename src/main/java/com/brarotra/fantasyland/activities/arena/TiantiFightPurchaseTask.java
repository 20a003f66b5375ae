/*
 * Runs when the paid tianti fight is confirmed. It checks the mojo balance and either sends the
 * player through the mojo purchase flow or opens the fight preparation scene for the opponent's
 * layout.
 */
package com.brarotra.fantasyland.activities.arena;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.battle.TiantiLayoutData;
import com.brarotra.fantasyland.dialog.PurchaseHelper;
import com.brarotra.fantasyland.scenes.PrepareLayoutScene;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;

class TiantiFightPurchaseTask implements Runnable
{
    TiantiFightPurchaseTask(TiantiFightClickListener parent, int amount)
    {
        this.parent = parent;
        this.amount = amount;
    }

    final TiantiFightClickListener parent;
    /**
     * Mojo cost that was worked out when the click happened.
     */
    private final int amount;

    @Override
    public void run()
    {
        if (!DataManager.instance.hasEnoughMojo(amount))
        {
            // If mojo is short, only the purchase flow is started; the fight does not start, and
            // the player has to click again.
            PurchaseHelper.spendMojo(amount, null, null);
            return;
        }

        HandlerActivity.getActiveActivity().finish();
        // The layout is read from the view when the confirm runs, not when the click happened.
        TiantiLayoutData layoutData = new TiantiLayoutData(false, parent.view.data.layout);
        PrepareLayoutScene scene = new PrepareLayoutScene(layoutData, ArenaActivity.class, null);
        EventManager.instance.enqueue(new SceneChangeEvent(scene));
    }
}
