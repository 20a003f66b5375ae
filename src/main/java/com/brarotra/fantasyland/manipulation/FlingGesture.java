/*
 * Scrolls the adventure map vertically with finger drags and lets it keep coasting after release.
 * onTouchMove scrolls by each drag step and blends a velocity estimate, arming the fling once its
 * square exceeds stopThreshold. onUpdate then decays that velocity every frame and scrolls by it
 * only while no finger is down. A new touch-down cancels any fling, and a Cancel event calls
 * GameManager.instance.onStart() instead of the base handling.
 */
package com.brarotra.fantasyland.manipulation;

import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.ui.adventure.AdventureMapView;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.ui.UiUtils;

public class FlingGesture extends CameraManipulation {

    private float velocity;

    private boolean flinging;

    private boolean touching;

    /**
     * Compared with velocity squared, not velocity, both when arming and when ending a fling.
     */
    private final float stopThreshold = UiUtils.scaleHeight(0.05f);

    private AdventureMapView listener;

    public FlingGesture(AdventureMapView listener) {
        this.listener = listener;
        subscribe(EventType.Cancel);
    }

    @Override
    public void start() {
        super.start();
        listener.onManipulationStart();
    }

    @Override
    protected void onUpdate(float dt) {
        super.onUpdate(dt);

        if (!flinging) {
            return;
        }

        // Decay the fling velocity and stop once it falls below the threshold
        float ratio = 1.0f - 4 * dt;
        // Each frame keeps 1 - 4*dt of the speed, e.g. 0.936 at dt = 0.016.
        velocity *= ratio;
        if (velocity * velocity < stopThreshold) {
            flinging = false;
            return;
        }

        // While the finger is down the drag alone moves the map; the fling scrolls it once lifted.
        if (!touching) {
            listener.scroll(velocity * dt);
        }
    }

    @Override
    protected void onTouchDown(float x, float y, long time) {
        // Zeroing the velocity here makes a tap stop a coasting map at once.
        velocity = 0;
        flinging = false;
        touching = true;
        super.onTouchDown(x, y, time);
    }

    @Override
    public void stop() {
        super.stop();
        listener.onManipulationStop();
    }

    @Override
    protected void onTouchMove(float x, float y, long time) {
        float deltaY = y - touchY;
        if (deltaY != 0) {
            listener.scroll(deltaY);
        }

        // Times are in milliseconds; samples under 10 ms apart still scroll but leave velocity
        // unchanged.
        float deltaTime = (time - touchTime) * 0.001f;
        if (deltaTime > 0.01f) {
            // Half old velocity, half new sample: old 100 with 4 units over 0.02 s (200) gives
            // 150.
            velocity = 0.5f * velocity + 0.5f * deltaY / deltaTime;
            if (velocity * velocity > stopThreshold) {
                flinging = true;
            }
        }

        super.onTouchMove(x, y, time);
    }

    @Override
    protected void onTouchUp(float x, float y, long time) {
        touching = false;
        super.onTouchUp(x, y, time);
    }

    @Override
    protected void handleEvent(Event event) {
        switch (event.getType()) {
        case Cancel:
            GameManager.instance.onStart();
            break;
        default:
            super.handleEvent(event);
            break;
        }
    }
}
