/*
 * When a node is bound, prepares and opens the supply dialog. It reads the ship type from the
 * battle's first unit data and stores that unit's target army ids and layout as handler values;
 * with no unit data it uses the player's sea ship id instead. A ship type of 0 posts NeedShipToast
 * and returns before hide, so the panel stays open. Otherwise the ship type and a SupplyCallback
 * are stored, the dialog is posted, and the panel closes, as it also does when there is no battle
 * data.
 */
package com.brarotra.fantasyland.war.alliance.battlesea;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.alliance.AllianceBattleData;
import com.brarotra.fantasyland.data.alliance.ArmyData3;
import com.brarotra.fantasyland.data.alliance.UnitData;
import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.framework.events.UICommandEvent;

class SupplyAction extends UICommandEvent
{
    final BattleSeaActionPanel owner;

    SupplyAction(BattleSeaActionPanel ref)
    {
        super();
        owner = ref;
    }

    @Override
    public void run()
    {
        if (owner.node != null)
        {
            AllianceBattleData battle = AllianceBattleController.INSTANCE.getBattleData();
            if (battle != null)
            {
                int shipType = 0;
                UnitData data = battle.getUnitData(0);
                if (data != null)
                {
                    shipType = data.getShipType();
                    ArmyData3 targetArmy = data.getTargets();
                    if (targetArmy != null)
                    {
                        HandlerActivity.putValue("sk1", targetArmy.armyIds);
                        HandlerActivity.putValue("sk2", targetArmy.secondArmyIds);
                    }
                    HandlerActivity.putValue("battleLay", data.getLayout());
                }
                else
                {
                    shipType = DataManager.instance.getPlayer().getSeaShipId();
                }

                if (shipType == 0)
                {
                    HandlerActivity.postTask(new NeedShipToast(this));
                    return;
                }

                HandlerActivity.putValue("type", shipType);
                HandlerActivity.putValue("re", new SupplyCallback(this));
                HandlerActivity.postDialog(422);
            }
            owner.hide();
        }
    }
}
