/*
 * Gold-and-honor choice for the whole-inventory repair priced by FixCostRunnable. Confirming
 * passes item key 0 and item id 0, which makes PurchaseRunnable send equipAccessory with the
 * player token; otherwise the required amounts are listed instead.
 */
package com.brarotra.fantasyland.ui.equip;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class FixGoldRunnable implements Runnable
{
    final FixCostRunnable costRunnable;
    private final boolean hasResources;
    private final int gold;
    private final int crystal;
    private final ResponseHandler response;

    FixGoldRunnable(FixCostRunnable costrunnable, boolean flag, int gold, int crystal, ResponseHandler response)
    {
        costRunnable = costrunnable;
        hasResources = flag;
        this.gold = gold;
        this.crystal = crystal;
        this.response = response;
    }

    @Override
    public void run()
    {
        if (hasResources)
        {
            String message = UiUtils.getString(R.string.comfirm_to_fix_equip);
            FixEquipDialog.showConfirmDialog(0L, 0, gold, crystal, 0, message, response, "gold");
        } else
        {
            FixEquipDialog.showInsufficientResource(gold, crystal, 0, HandlerActivity.getActiveActivity());
        }
    }
}
