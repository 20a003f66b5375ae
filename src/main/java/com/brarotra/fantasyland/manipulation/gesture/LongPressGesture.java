/*
 * Drives a press on a building. On touch down it looks up the building and, if that building
 * accepts the click, records the start point and enters move mode. Later moves past the squared
 * tap slop switch the controller to dragging, while a stale press, a Cancel event or active
 * placing returns it to the default manipulation. The Cancel listener added in update is removed
 * again in onStart.
 */
package com.brarotra.fantasyland.manipulation.gesture;

import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventHandler;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;

/**
 * selects a pressed building and hands over to dragging once the touch moves past the tap slop
 *
 */
public class LongPressGesture extends BuildingManipulation implements EventHandler
{
    // fixed variables
    final DragController manipulator;

    protected LongPressGesture(DragController controller)
    {
        super(controller);
        manipulator = controller;
    }

    @Override
    public void update()
    {
        // While the view is already placing an item no building move starts, and control goes back
        // to the default manipulation.
        if (manipulator.view.isPlacing())
        {
            manipulator.setManipulation(manipulator.defaultManipulation);
            return;
        }

        building.removeDefaultAction();
        // Registers for Cancel so an outside cancel can end the press; onStart unregisters this
        // listener.
        EventManager.instance.addListener(EventType.Cancel, this);
        if (building != null)
            manipulator.view.beginMoveBuilding(building);
    }

    @Override
    public void onTouchDown(float x, float y)
    {
        building = manipulator.city.getBuildingAt(x, y);
        // Only a building whose onClick returns true starts the press; an empty spot or a refused
        // click falls back to the default manipulation.
        if (building != null && building.onClick())
        {
            startX = x;
            startY = y;
            update();
        }
        else
            manipulator.setManipulation(manipulator.defaultManipulation);
    }

    @Override
    public void onTouchHold(float x, float y, long time)
    {
        // A hold moves the reference point and time, so slop and timeout are then measured from
        // the hold, not from the first touch.
        startX = x;
        startY = y;
        startTime = time;
    }

    @Override
    public void onTouchMove(float x, float y, long time)
    {
        // An elapsed time over 600 since startTime ends the press; the distance test below still
        // runs in the same call.
        if ((time - startTime) > 600f)
            manipulator.setManipulation(manipulator.defaultManipulation);

        // The slop test is skipped when the point equals the controller's last recorded position.
        if (x != manipulator.lastX || y != manipulator.lastY)
        {
            // The squared distance is compared with tapSlop directly, so tapSlop holds a squared
            // value: a move of 3 by 4 gives 25.
            float squareDist = MathUtils.lengthSquared(x - startX, y - startY);
            if (squareDist > manipulator.tapSlop)
            {
                manipulator.setManipulation(manipulator.dragManipulation);
            }
        }
    }

    @Override
    public void onEvent(Event e)
    {
        switch (e.getType())
        {
        case Cancel:
            manipulator.setManipulation(manipulator.defaultManipulation);
            break;

        default:
            break;
        }
    }

    @Override
    public void onStart()
    {
        EventManager.instance.removeListener(EventType.Cancel, this);
        manipulator.view.resetDragMenu();
    }
}
