/*
 * Item action for one tech on the tech screen. It stores that tech's type id under "te_upg", the
 * key TechUpgradeDialog reads in onStart, and posts dialog 342. The itemType and count arguments
 * are ignored; the type fixed at construction is used instead.
 */
package com.brarotra.fantasyland.activities.tech;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.controls.ItemActionCallback;
import com.brarotra.fantasyland.items.GlobalType;

class TechUpgradeListener implements ItemActionCallback
{
    final TechActivity activity;
    private final GlobalType type;

    TechUpgradeListener(TechActivity techActivity, GlobalType type)
    {
        super();
        activity = techActivity;
        this.type = type;
    }

    @Override
    public void onItemAction(GlobalType itemType, int count)
    {
        HandlerActivity.putValue("te_upg", type.getId());
        HandlerActivity.postDialog(342);
    }
}
