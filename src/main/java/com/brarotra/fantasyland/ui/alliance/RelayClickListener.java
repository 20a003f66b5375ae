/*
 * Listener for the war panel's layout button. It reads unit 0 from the battle data. A defending
 * unit gets a SeawarLayoutData built from its layout, ship type and target army ids, and the
 * screen switches to a PrepareLayoutScene given AlliMapScene.class. A unit that is not defending
 * gets the disable_relay toast, and no unit at all posts NeedSoldierRunnable. The owner's buttons
 * are re-enabled in every case, including when there is no battle data.
 */
package com.brarotra.fantasyland.ui.alliance;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.alliance.AllianceBattleData;
import com.brarotra.fantasyland.data.alliance.ArmyData3;
import com.brarotra.fantasyland.data.alliance.UnitData;
import com.brarotra.fantasyland.data.battle.SeawarLayoutData;
import com.brarotra.fantasyland.scenes.AlliMapScene;
import com.brarotra.fantasyland.scenes.PrepareLayoutScene;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;
import com.brarotra.fantasyland_cn.uc.R;

class RelayClickListener implements DragCallback
{
    final AllianceWarButtons owner;

    RelayClickListener(AllianceWarButtons owner)
    {
        this.owner = owner;
    }

    @Override
    public void onEvent(UiEvent event)
    {
        AllianceBattleData battleData = AllianceBattleController.INSTANCE.getBattleData();
        if (battleData != null)
        {
            UnitData unitData = battleData.getUnitData(0);
            if (unitData != null)
            {
                if (unitData.isDefending())
                {
                    // Both id arrays stay null when the unit has no targets, and setData receives
                    // them unchanged.
                    int[] primaryArmyIds = null;
                    int[] secondaryArmyIds = null;
                    ArmyData3 targets = unitData.getTargets();
                    if (targets != null)
                    {
                        primaryArmyIds = targets.armyIds;
                        secondaryArmyIds = targets.secondArmyIds;
                    }

                    SeawarLayoutData layoutData = new SeawarLayoutData(unitData.getLayout());
                    layoutData.setData(unitData.getShipType(), primaryArmyIds, secondaryArmyIds);
                    PrepareLayoutScene scene = new PrepareLayoutScene(layoutData, null, AlliMapScene.class);
                    // The scene change is enqueued on EventManager rather than switched inside the
                    // tap handler.
                    EventManager.instance.enqueue(new SceneChangeEvent(scene));
                }
                else
                    UiUtils.showResourceToast(R.string.disable_relay, true);
            }
            else
                HandlerActivity.postTask(new NeedSoldierRunnable(this));
        }
        owner.buttons.enableAll();
    }
}
