/*
 * Drives the city camera from touch input by routing touches to one active listener at a time.
 * Taps start out in control, and drags hand control to flinging. Pinch and rotate gestures go
 * through separate detector listeners. Those listeners set inputLock, which onUpdate counts down
 * and which pauses dragging while it is positive. start attaches the camera, hero scene and
 * gesture listeners, and stop clears the sprite group and detaches the detectors. A Cancel event
 * calls GameManager.onStart instead of being handled by the base controller.
 */
package com.brarotra.fantasyland.manipulation.gesture;

import android.annotation.SuppressLint;
import android.view.ScaleGestureDetector;

import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.CityScene;
import com.brarotra.fantasyland.items.buildings.BuildingItem;
import com.brarotra.fantasyland.items.sprites.SpriteGroup;
import com.brarotra.fantasyland.manipulation.MyCamera;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.gesture.GestureController;
import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.framework.util.RotateListener;

public class CameraManipulation extends GestureController {

    /**
     * This is static, so every instance and all the listener classes move the same camera.
     */
    public static final MyCamera camera = new MyCamera(35, 0.5f, 1000);
    protected TapManipulation tapListener = new TapManipulation(this);
    protected FlingManipulation flingListener = new FlingManipulation(this);
    private final ScaleGestureDetector.OnScaleGestureListener scaleListener = new ZoomListener(this);
    private final RotateListener dragListener = new PanListener(this);
    protected CityScene city;
    // Time left during which touch dragging is ignored after a pinch or rotate gesture.
    float inputLock;

    public CameraManipulation(CityScene city) {
        this.city = city;
        subscribe(EventType.Cancel);
        // The tap listener is the starting mode; it passes control to flingListener through
        // setListener once a drag goes past the slop.
        setListener(tapListener);
    }

    @Override
    @SuppressLint("NewApi")
    public void start() {
        super.start();
        GraphicsContext.INSTANCE.setCamera(camera);
        SpriteGroup.INSTANCE.setHero(city);
        GameManager.instance.setScaleGestureListener(scaleListener);
        GameManager.instance.setRotateListener(dragListener);
    }

    @Override
    protected void onUpdate(float dt) {
        super.onUpdate(dt);
        camera.update(dt);
        // The lock can end slightly below zero, which the listeners treat as unlocked because they
        // test inputLock <= 0.
        if (inputLock > 0)
            inputLock -= dt;
    }

    /**
     * Before the swap, the outgoing listener is notified through onStart. A null type leaves no
     * listener active and skips start; otherwise the new manipulation copies the owner's last
     * touch position and time.
     */
    protected void setManipulation(BuildingItem building, BuildingManipulation type) {
        if (listener != null)
            listener.onStart();
        listener = type;
        if (listener != null)
            type.start(building);
    }

    @Override
    public void stop() {
        super.stop();
        SpriteGroup.INSTANCE.clear();
        GameManager.instance.getActivity().attachScaleDetector(null);
        GameManager.instance.getActivity().attachRotateDetector(null);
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

    public CityScene getCity() {
        return city;
    }
}
