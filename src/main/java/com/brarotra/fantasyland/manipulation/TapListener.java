/*
 * Decides when a touch becomes a drag by remembering where the finger was held and switching the
 * controller to the drag listener once it strays past the tap slop.
 */
package com.brarotra.fantasyland.manipulation;

import com.brarotra.framework.gesture.TimedUpdate;
import com.brarotra.framework.math.MathUtils;

public class TapListener extends TimedUpdate
{
    /**
     * Origin for the slop test, written only by onTouchHold.
     */
    private float downX;
    private float downY;

    final ManipulationController2 controller;

    protected TapListener(ManipulationController2 controller)
    {
        this.controller = controller;
    }

    @Override
    public void update()
    {
    }

    /**
     * The squared distance is compared with tapSlop as is: a move of (3, 4) gives 25, so the
     * switch happens only if tapSlop is below 25.
     */
    @Override
    public void onTouchMove(float x, float y, long elapsedTime)
    {
        // switch to dragging once the finger has moved far enough from where it went down
        if ((x != controller.lastX || y != controller.lastY)
                && MathUtils.lengthSquared(x - downX, y - downY) > controller.tapSlop)
            controller.setListener(controller.dragListener);
    }

    @Override
    public void onTouchHold(float x, float y, long elapsedTime)
    {
        downX = x;
        downY = y;
    }
}
