/*
 * Holds the shared starting state for a gesture that acts on a building. The start point and time
 * are copied from the owner's most recent touch, so each subclass measures from where that touch
 * was.
 */
package com.brarotra.fantasyland.manipulation.gesture;

import com.brarotra.fantasyland.items.buildings.BuildingItem;
import com.brarotra.framework.gesture.TimedUpdate;

public abstract class BuildingManipulation extends TimedUpdate {

    final CameraManipulation owner;
    protected float startX, startY;
    protected long startTime;
    protected BuildingItem building;

    protected BuildingManipulation(CameraManipulation owner) {
        this.owner = owner;
    }

    public void start(BuildingItem building) {
        this.building = building;
        startX = owner.lastX;
        startY = owner.lastY;
        startTime = owner.lastTime;
        // This runs only after the building and start values are set, so the subclass's update
        // sees the new gesture's state.
        update();
    }
}
