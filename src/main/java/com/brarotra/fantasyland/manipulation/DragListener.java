/*
 * Pans the shared camera while a touch is dragging and hands control back to the tap listener when
 * the finger lifts.
 */
package com.brarotra.fantasyland.manipulation;

import com.brarotra.framework.gesture.TimedUpdate;

public class DragListener extends TimedUpdate
{
    final ManipulationController2 controller;

    protected DragListener(ManipulationController2 controller)
    {
        this.controller = controller;
    }

    @Override
    public void update()
    {
    }

    @Override
    public void onTouchMove(float x, float y, long elapsedTime)
    {
        // Unchanged points are skipped; the offset is last minus current, so a finger moving 10
        // units right translates the camera by -10.
        if (x != controller.lastX || y != controller.lastY)
            CameraManipulation.camera.translate(controller.lastX - x, controller.lastY - y);
    }

    @Override
    public void onTouchUp(float x, float y, long elapsedTime)
    {
        controller.setListener(controller.tapListener);
    }
}
