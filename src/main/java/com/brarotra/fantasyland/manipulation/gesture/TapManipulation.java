/*
 * Handles the idle touch mode. A touch down on a drop item collects it, and a move far enough from
 * the last hold point switches the owner to flinging. The hold point is the reference for the slop
 * test.
 */
package com.brarotra.fantasyland.manipulation.gesture;

import com.brarotra.fantasyland.items.DropItem;
import com.brarotra.fantasyland.items.GameItem;
import com.brarotra.framework.gesture.TimedUpdate;
import com.brarotra.framework.math.MathUtils;

public class TapManipulation extends TimedUpdate {

    final CameraManipulation owner;
    private float lastX, lastY;

    protected TapManipulation(CameraManipulation controller) {
        this.owner = controller;
    }

    @Override
    public void update() {
    }

    @Override
    public void onTouchDown(float x, float y) {
        GameItem object = owner.city.getObjectAt(x, y);
        // instanceof is already false for null, so the null test adds no extra case.
        if (object != null && object instanceof DropItem) {
            DropItem drop = (DropItem) object;
            owner.city.recollectDrop(drop);
        }
    }

    @Override
    public void onTouchMove(float x, float y, long time) {
        // Three things must hold: the touch moved from the owner's last position, no pinch or
        // rotate lock is active, and the squared distance from this listener's hold point exceeds
        // tapSlop.
        if ((x != owner.lastX || y != owner.lastY) && owner.inputLock <= 0
                && MathUtils.lengthSquared(x - lastX, y - lastY) > owner.tapSlop)
            owner.setListener(owner.flingListener);
    }

    @Override
    public void onTouchHold(float x, float y, long time) {
        lastX = x;
        lastY = y;
    }
}
