/*
 * Starts the captured alliance battle plan, but only after checking two conditions, and shows a
 * toast for whichever check fails. The player must own sea ships, and the altas12 drawable must be
 * available.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.alliance.AllianceBattlePlan;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.resources.ResourceManager;

class BattlePlanStartRunnable implements Runnable
{
    final BattlePlanListener owner;
    private final AllianceBattlePlan plan;
    BattlePlanStartRunnable(BattlePlanListener owner, AllianceBattlePlan plan)
    {
        this.owner = owner;
        this.plan = plan;
    }

    @Override
    public void run()
    {
        // The ship check comes first, so a player without ships never reaches the resource check.
        if (DataManager.instance.getPlayer().hasSeaShips())
        {
            if (ResourceManager.instance.isResourceAvailable(R.drawable.altas12))
            {
                AllianceBattleController.INSTANCE.enterBattle(plan);
                // The sub-activity is closed only after enterBattle has been called.
                UiUtils.finishSubActivity();
            }
            else
                UiUtils.showTextToast(UiUtils.formatResource(R.string.miss_resource, (UiUtils.getString(R.string.altas3_building_seawar))), true);
        }
        else
            UiUtils.showResourceToast(R.string.seawar_need_ship, true);
    }
}
