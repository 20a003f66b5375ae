/*
 * Shows a battle army as a segmented layout during fights or replays. buildLayout turns an army's
 * units into a BattleLayout with one segment per seven columns. The overlay adds the layout switch
 * button. Cancelling returns to the fight when fighting info is present, or to the replay
 * otherwise.
 */
package com.brarotra.fantasyland.war.deployment;

import com.brarotra.fantasyland.battle.armys.Army2;
import com.brarotra.fantasyland.battle.armys.ArmyUnit;
import com.brarotra.fantasyland.data.UserAccount.DraftInfo;
import com.brarotra.fantasyland.data.battle.BattleLayout;
import com.brarotra.fantasyland.data.battle.BattleSegmentLayout;
import com.brarotra.fantasyland.scenes.FightingScene;
import com.brarotra.fantasyland.scenes.WarReplayScene;
import com.brarotra.fantasyland.scenes.WarSceneData;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.events.SceneChangeEvent;

public class WarLayoutState extends SegmentViewState
{
    public WarLayoutState(WarManager iWarManager, WarSceneData iSceneData)
    {
        super(iWarManager, iSceneData);

        // Listens for GraphicsCreated; the scene subtitle serves as this state's hint text.
        subscribe(EventType.GraphicsCreated);
        hintText = iSceneData.subtitle;
    }

    @Override
    protected void createOverlay()
    {
        if (animator == null)
        {
            animator = new SwitchViewButtonLayer(this, warManager, this);
            warManager.addFightingHud(animator);
            animator.reset();
            // Positioned after reset, at 65% of screen width and half the panel padding in y.
            animator.setPosition(WarManager.screenWidth * 0.65f, WarManager.panelPadding * 0.5f);
            // No segment starts out selected.
            selectedIndex = -1;
        }
    }

    // Units are grouped into segments of seven columns; summoned units go to the first segment.
    public static BattleLayout buildLayout(Army2 army, DraftInfo castleDraftInfo)
    {
        // A first pass finds how many segments are needed, at least one, from the largest non-wall
        // column: a unit at x 15 gives 15/7+1 = 3.
        int segmentCount = 1;
        for (ArmyUnit armyUnit : (java.util.Collection<ArmyUnit>) army.getUnits())
        {
            if (armyUnit.isWall())
                continue;

            int index = armyUnit.getX() / 7 + 1;
            if (index > segmentCount)
                segmentCount = index;
        }

        BattleLayout battleLayout = new BattleLayout();
        BattleSegmentLayout[] segmentLayouts = new BattleSegmentLayout[segmentCount];

        for (ArmyUnit armyUnit : (java.util.Collection<ArmyUnit>) army.getUnits())
        {
            // Walls always go to segment 0 whatever their column, while a unit at x 8 goes to
            // segment 1. Each segment is created on first use, taking the army slot of the same
            // index and the castle draft info as owner.
            int segmentIndex = armyUnit.isWall() ? 0 : armyUnit.getX() / 7;
            if (segmentLayouts[segmentIndex] == null)
            {
                segmentLayouts[segmentIndex] = new BattleSegmentLayout();
                segmentLayouts[segmentIndex].setTechSegment(army.getSlot(segmentIndex));
                segmentLayouts[segmentIndex].setOwner(castleDraftInfo);
            }
            segmentLayouts[segmentIndex].addWarrior(armyUnit);
        }

        for (BattleSegmentLayout segmentLayout : segmentLayouts)
            battleLayout.addSegment(segmentLayout);

        battleLayout.setHp(army.getCommander().direction);
        return battleLayout;
    }

    @Override
    public void onFinish()
    {

    }

    @Override
    protected void onCancel()
    {
        // Returns to the live fight when fighting info exists; otherwise it replays the recorded
        // data.
        if (scene.fightingInfo != null)
        {
            EventManager.instance.enqueue(new SceneChangeEvent(new FightingScene(scene.fightingInfo, null, null)));
        }
        else
        {
            final WarReplayScene replayScene = new WarReplayScene(null, null, scene.replayData);
            EventManager.instance.enqueue(new SceneChangeEvent(replayScene));
        }
    }
}
