/*
 * Handles dragging the camera and the coast after release. Touch moves slide the camera focus and
 * keep a smoothed velocity. On release a fast enough velocity starts a 0.9 second coast, during
 * which onUpdate damps and decelerates the camera. Control goes back to the tap listener when the
 * motion gets too slow, on a touch hold, or on a slow release. While the owner's inputLock is
 * positive, both tracking and coasting are paused.
 */
package com.brarotra.fantasyland.manipulation.gesture;

import com.brarotra.fantasyland.manipulation.MyCamera;
import com.brarotra.framework.gesture.TimedUpdate;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.math.Vector2;

public class FlingManipulation extends TimedUpdate {

    private float velocityX, velocityY, accelX, accelY;
    private float remainingTime = 2;

    final CameraManipulation owner;

    protected FlingManipulation(CameraManipulation owner) {
        this.owner = owner;
    }

    // Moves the camera with the finger and keeps a smoothed velocity estimate, capped at 200.
    private void trackTouch(float x, float y, long time) {
        if ((x != owner.lastX || y != owner.lastY) && time > owner.lastTime) {
            // Elapsed milliseconds become seconds, stretched by 1.5; a 20 ms gap gives dt = 0.03.
            final float dt = 0.001f * (time - owner.lastTime) * 1.5f;
            // The screen point is shifted against the finger's movement, so the new focus moves
            // opposite to the drag.
            Vector2 v = CameraManipulation.camera.screenToWorld(owner.offsetX + owner.lastX - x, owner.offsetY + owner.lastY - y);
            // Half of the old velocity is blended with half of this step's world delta over dt.
            // The world y axis is read from the camera centre's z.
            velocityX = velocityX * 0.5f + (v.x - CameraManipulation.camera.getCenter().x) * 0.5f / dt;
            velocityY = velocityY * 0.5f + (v.y - CameraManipulation.camera.getCenter().z) * 0.5f / dt;
            float len = MathUtils.length(velocityX, velocityY);
            if (len > 200) {
                float ratio = 200 / len;
                velocityX *= ratio;
                velocityY *= ratio;
            }
            CameraManipulation.camera.setFocus(v.x, v.y);
        }
    }

    @Override
    public void update() {
        // This zeros the coast time and velocity, so onUpdate does nothing until a release starts
        // a new coast.
        remainingTime = velocityY = velocityX = 0;
    }

    @Override
    public void onUpdate(float dt) {
        if (remainingTime > 0 && owner.inputLock <= 0) {
            remainingTime -= dt;

            // Each frame applies a 4% damping on top of the constant deceleration that was set on
            // release.
            velocityX *= 0.96f;
            velocityY *= 0.96f;

            float vx = velocityX;
            float vy = velocityY;
            velocityX += accelX * dt;
            velocityY += accelY * dt;

            // When an axis's velocity changes sign, the deceleration has overshot, so that axis is
            // stopped rather than reversed.
            if (vx * velocityX < 0) {
                velocityX = accelX = 0;
            }
            if (velocityY * vy < 0) {
                velocityY = accelY = 0;
            }

            // The coast continues only while the squared speed is above 2, which is a speed of
            // about 1.41.
            if (velocityX * velocityX + velocityY * velocityY > 2) {
                float t2 = dt * dt;
                MyCamera camera = CameraManipulation.camera;
                // Constant-acceleration step: position grows by v*dt plus half of a*dt².
                float x = camera.getCenter().x + velocityX * dt + accelX * 0.5f * t2;
                float y = camera.getCenter().z + velocityY * dt + accelY * 0.5f * t2;
                camera.setFocus(x, y);
            } else {
                owner.setListener(owner.tapListener);
            }
        }
    }

    @Override
    public void onTouchMove(float x, float y, long time) {
        if (owner.inputLock <= 0)
            trackTouch(x, y, time);
    }

    @Override
    public void onTouchUp(float x, float y, long time) {
        if (owner.inputLock <= 0) {
            trackTouch(x, y, time);
            // Only a release speed above 10 coasts. The deceleration is chosen to reach zero in
            // 0.9 s; for example, velocityX 90 gives accelX -100.
            if (MathUtils.length(velocityX, velocityY) > 10) {
                remainingTime = 0.9f;
                accelX = -velocityX / remainingTime;
                accelY = -velocityY / remainingTime;
            } else {
                owner.setListener(owner.tapListener);
            }
        }
    }

    @Override
    public void onTouchHold(float x, float y, long time) {
        owner.setListener(owner.tapListener);
    }
}
