/*
 * Gold-and-honor choice for a single-item repair, run when the first payment button is clicked.
 * With enough resources it opens a confirm dialog whose purchase names the item by key and id,
 * with currency "gold"; otherwise it lists the amounts that were asked for.
 */
package com.brarotra.fantasyland.ui.equip;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class FixGoldAction implements Runnable
{
    final FixEquipRunnable runnable;
    private final boolean hasResources;
    private final long itemKey;
    private final int itemId;
    private final int gold;
    private final int crystal;
    private final ResponseHandler response;

    FixGoldAction(FixEquipRunnable fixequiprunnable, boolean flag, long uniqueId, int itemId, int gold, int crystal, ResponseHandler response)
    {
        runnable = fixequiprunnable;
        hasResources = flag;
        itemKey = uniqueId;
        this.itemId = itemId;
        this.gold = gold;
        this.crystal = crystal;
        this.response = response;
    }

    @Override
    public void run()
    {
        if (hasResources)
        {
            String s = UiUtils.getString(R.string.comfirm_to_fix_equip);
            FixEquipDialog.showConfirmDialog(itemKey, itemId, gold, crystal, 0, s, response, "gold");
        } else
        {
            // The honor amount is shown under the crystal name, and mojo is passed as 0 so it is
            // left out of the text.
            FixEquipDialog.showInsufficientResource(gold, crystal, 0, HandlerActivity.getActiveActivity());
        }
    }
}
