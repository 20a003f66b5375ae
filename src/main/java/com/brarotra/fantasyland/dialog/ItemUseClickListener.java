/*
 * On click, submits any pending deco item selection, starts an upSkill request for the item id and
 * slot captured at construction, and cancels the SkillUpgradeDialog without waiting for the reply.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;

import com.brarotra.fantasyland.hero.HeroItemHelper;
import com.brarotra.fantasyland.server.ServerRequest;

class ItemUseClickListener implements View.OnClickListener
{
    private final long itemId;
    private final int slot;
    private final Runnable callback;
    final SkillUpgradeDialog dialog;

    ItemUseClickListener(SkillUpgradeDialog dialog, long itemId, int selectedSlot, Runnable callback)
    {
        this.dialog = dialog;
        this.itemId = itemId;
        this.slot = selectedSlot;
        this.callback = callback;
    }

    @Override
    public void onClick(View v)
    {
        if (HeroItemHelper.instance.hasDecoItems())
            HeroItemHelper.instance.submitSelection(null);
        // The data source key is read after submitSelection has run. The callback goes to
        // UseItemCallback and runs only when a response arrives.
        ServerRequest.upSkill(itemId, slot, HeroItemHelper.instance.getDataSource().getKey(),
                new UseItemCallback(this, callback)).start();
        dialog.cancel();
    }

}
