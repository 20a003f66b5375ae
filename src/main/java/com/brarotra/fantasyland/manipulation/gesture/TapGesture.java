/*
 * Dispatches a tap on the city to the item under the finger. A building that accepts its click
 * becomes the controller's manipulation target together with the helper, and every other item kind
 * is ignored while the tutorial runs. Otherwise drops are collected, a windmill plays its remove
 * animation with a Runnable that opens the buildings screen, and maze, ship, dock and monument
 * items either go into placing mode or open their own screens.
 */
package com.brarotra.fantasyland.manipulation.gesture;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.MonumentActivity;
import com.brarotra.fantasyland.data.AdventureData.AdventureMode;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.items.GameItem;
import com.brarotra.fantasyland.items.Maze;
import com.brarotra.fantasyland.items.Monument;
import com.brarotra.fantasyland.items.ShipItem;
import com.brarotra.fantasyland.items.Windmill;
import com.brarotra.fantasyland.items.DropItem;
import com.brarotra.fantasyland.items.buildings.AllianceDock;
import com.brarotra.fantasyland.items.buildings.BuildingItem;
import com.brarotra.fantasyland.items.buildings.SeaBuilding;
import com.brarotra.fantasyland.scenes.AdventureScene2;
import com.brarotra.fantasyland.tutorial.TutorialManager;

public class TapGesture extends TapManipulation
{
    // fixed variables
    final DragController manipulator;

    protected TapGesture(DragController controller)
    {
        super(controller);
        manipulator = controller;
    }

    @Override
    public void onTouchDown(float x, float y)
    {
        // A tap on empty ground does nothing, because a null item ends the handler here.
        GameItem item = manipulator.city.getObjectAt(x, y);
        if (item == null)
            return;

        if (item instanceof BuildingItem)
        {
            BuildingItem building = (BuildingItem) item;
            // Buildings are handled even during the tutorial; a building whose onClick returns
            // false leaves the manipulation unchanged.
            if (building.onClick())
                manipulator.setManipulation(building, manipulator.helper);
        }
        else if (!TutorialManager.instance.isRunning())
        {
            if (item instanceof DropItem)
            {
                DropItem drop = (DropItem) item;
                manipulator.city.recollectDrop(drop);
            }
            else if (item instanceof Windmill)
            {
                // The windmill's remove animation receives a BuildingInfoAction, which opens the
                // buildings screen when it is run.
                item.playRemoveAction(new BuildingInfoAction(this));
            }
            // with a count of one the single-hero adventure opens directly
            else if (item instanceof Maze)
            {
                item.removeDefaultAction();
                // Any level type other than 1 puts the maze into placing mode instead of opening
                // the adventure.
                if (manipulator.city.getLevelType() == 1)
                    AdventureScene2.openAdventure(AdventureMode.SingleHero);
                else
                    manipulator.view.beginPlacing(item);
            }
            else if (item instanceof ShipItem)
            {
                item.removeDefaultAction();
                manipulator.view.beginPlacing(item);
            }
            else if (item instanceof AllianceDock)
            {
                item.removeDefaultAction();
                // A closed dock is never placed; dialog 421 is posted only when upgrade hints are
                // enabled, and otherwise the tap ends without feedback.
                if (manipulator.city.getLevelData().isDockOpen())
                    manipulator.view.beginPlacing(item);
                else if (DataManager.instance.isUpgradeHintEnabled())
                    HandlerActivity.postDialog(421);
            }
            else if (item instanceof SeaBuilding)
            {
                // Sea buildings only lose their default action, with no screen opened and no
                // placing started.
                item.removeDefaultAction();
            }
            else if (item instanceof Monument)
            {
                item.removeDefaultAction();
                // Monuments open MonumentActivity through HandlerActivity rather than starting
                // placing.
                HandlerActivity.postStartActivityOfClass(MonumentActivity.class);
            }
        }
    }
}
