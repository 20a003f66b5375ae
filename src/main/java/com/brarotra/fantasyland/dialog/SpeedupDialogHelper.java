/*
 * Builds the speed-up confirmation text around the player's time funnel items. confirmSpeedup uses
 * a resource-id prompt when the player holds no funnels. Otherwise it uses a formatted prompt that
 * compares the funnels needed with those held. In each case a caller's runnable is passed on to
 * ErrorDialogs.
 */
package com.brarotra.fantasyland.dialog;

import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.war.WarConfigManager;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class SpeedupDialogHelper {

    private static void showSpeedupConfirm(Runnable runnable, int remainedTime) {
        int usageTimeProp = ItemConfigs.toFunnelCount(remainedTime);
        int timePropID = GlobalType.PropTimeFunnel.getId();
        int totalTimeProp = DataManager.instance.getProps().countByType(timePropID);
        String first, second;
        // With enough funnels the prompt quotes the exact count needed. Otherwise it quotes every
        // held funnel and the value they cover, so 3 held with a prop factor of 600 gives 1800.
        if (usageTimeProp <= totalTimeProp) {
            first = UiUtils.getString2(R.string.confirm_to_speedup);
            second = UiUtils.formatResource(R.string.cost,
                    usageTimeProp + " " + ItemConfigs.INSTANCE.getDisplayName(timePropID));
        } else {
            int afford = (int) (totalTimeProp * WarConfigManager.instance.getPropFactor(GlobalType.PropTimeFunnel.getId()));
            first = UiUtils.formatResource(R.string.confirm_timeprop_noenough, String.valueOf(afford));
            second = UiUtils.formatResource(R.string.cost, String.valueOf(totalTimeProp) + " " +
                    ItemConfigs.INSTANCE.getDisplayName(timePropID));
        }
        ErrorDialogs.showConfirmWithCallback(first, second, runnable);
    }

    public static void confirmSpeedup(Runnable runnalbleA, Runnable runnableB, int itemID) {
        int requiredUnits = ItemConfigs.toBuildCount(itemID);
        int ownedUnits = DataManager.instance.getProps().countByType(GlobalType.PropTimeFunnel.getId());
        // The no-funnel path uses runnableB and the required count from toBuildCount; holding any
        // funnel switches to runnalbleA.
        if (ownedUnits == 0) {
            ErrorDialogs.showConfirmWithResIds(0, 0, 0, requiredUnits,
                    R.string.confirm_to_speedup, runnableB, null);
        } else {
            showSpeedupConfirm(runnalbleA, itemID);
        }
    }
}
