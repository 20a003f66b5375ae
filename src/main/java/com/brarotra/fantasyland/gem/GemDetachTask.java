/*
 * Posted by GemDetachDialog.confirmDetach. It looks up the detach cost for the gem's rank, then
 * either offers a stone-or-mojo choice or shows a single confirm that sends the server request.
 */
package com.brarotra.fantasyland.gem;

import com.brarotra.fantasyland.battle.configs.Rect2;
import com.brarotra.fantasyland.configs.war.misc.ItemMiscManager;
import com.brarotra.fantasyland.data.LifeRecord;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class GemDetachTask implements Runnable
{
    private final LifeRecord item;
    private final ResponseHandler callback;

    GemDetachTask(LifeRecord item, ResponseHandler callback)
    {
        this.item = item;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        UiUtils.cancelSharedToast();
        long gemId = item.getKey();
        int rank = item.getRank();
        Rect2 costs = ItemMiscManager.instance.getOffStats(rank);
        // Both currencies are set, so each choice gets a cost holding only its own field, paired
        // bottom with stone and right with mojo as in resolveCostType. Example: bottom 30 and
        // right 5 give one path costing the 30 and one costing the 5.
        if (costs.bottom != 0 && costs.right != 0)
        {
            Rect2 bottomOnly = new Rect2(0, 0, 0, costs.bottom);
            Rect2 rightOnly = new Rect2(0, 0, costs.right, 0);
            GemDetachDialog.registerDetachCallbacks(gemId,
                    new StoneCostRunnable(this, gemId, bottomOnly, callback),
                    new MojoCostRunnable(this, gemId, rightOnly, callback), costs);
        }
        else
        {
            // Otherwise the type comes from the single cost, and cancelling clears the busy flag.
            String costType = GemDetachDialog.resolveCostType(costs);
            ErrorDialogs.showConfirmWithResIds(costs.left, costs.top, costs.bottom, costs.right, R.string.confirm_gemdetach,
                    new ServerDetachRunnable(this, gemId, costType, callback),
                    new UnlockDialogRunnable(this));
        }
    }
}
