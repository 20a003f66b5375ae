/*
 * Receives the army id arrays chosen in the supply dialog and sends them through the battle
 * controller's client as one ArmyData3. Nothing is sent only when both arrays are null, so one of
 * them may still be null in the sent data.
 */
package com.brarotra.fantasyland.war.alliance.battlesea;

import com.brarotra.fantasyland.data.alliance.ArmyData3;
import com.brarotra.fantasyland.dialog.alli.ValuesListener;
import com.brarotra.fantasyland.war.alliance.AllianceBattleController;

class SupplyCallback implements ValuesListener
{
    final SupplyAction owner;

    SupplyCallback(SupplyAction ref)
    {
        owner = ref;
    }

    @Override
    public void applyValues(int[] armyIds, int[] secondArmyIds)
    {
        if (armyIds == null && secondArmyIds == null)
            return;
        ArmyData3 data = new ArmyData3();
        data.armyIds = armyIds;
        data.secondArmyIds = secondArmyIds;
        AllianceBattleController.INSTANCE.getClient().sendArmy(data);
    }
}
