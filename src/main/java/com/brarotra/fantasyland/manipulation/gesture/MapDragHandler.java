/*
 * Moves a building being placed so it follows the user's finger, and scrolls the camera when the
 * finger nears a screen edge. A hold on the building records the touch-down point. A move past the
 * scene's tapSlop starts the drag and fixes the grab offset. Later moves and per-frame edge
 * scrolling reposition the building, and touch-up ends the drag and calls savePending. A hold off
 * the building hands input back to the scene's tapListener.
 */
package com.brarotra.fantasyland.manipulation.gesture;

import com.brarotra.fantasyland.tutorial.TutorialManager;
import com.brarotra.framework.gesture.TimedUpdate;
import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.math.Vector2;

class MapDragHandler extends TimedUpdate {
    final BuildingPlacement scene;

    private float touchDownX;
    private float touchDownY;
    private boolean dragging;
    private float offsetX;
    private float offsetY;

    /**
     * The edge band is computed once, at construction; limitX and limitY mark where the right and
     * bottom bands begin.
     */
    private final float edgeMargin = GraphicsContext.scaleHeight(0.2f);
    private final float limitX = GraphicsContext.getViewportWidth() - edgeMargin;
    private final float limitY = GraphicsContext.getViewportHeight() - edgeMargin;

    MapDragHandler(BuildingPlacement scene) {
        this.scene = scene;
    }

    /**
     * The screen-to-world y becomes the building's z while its current y is kept, so it slides
     * along the ground, and the stored offset keeps the grabbed point under the finger.
     */
    private void dragTo(float touchX, float touchY) {
        Vector2 worldPosition = CameraManipulation.camera.screenToWorld(touchX, touchY);
        scene.building.setPosition(worldPosition.x + offsetX, scene.building.getY(), worldPosition.y + offsetY);
    }

    @Override
    public void update() {
        scene.city.addOverlay(scene.building);
        scene.building.setVisible(true);
        scene.building.removeDefaultAction();
    }

    @Override
    public void onUpdate(float dt) {
        if (!dragging || TutorialManager.instance.isRunning()) {
            return;
        }

        // Speed is the signed distance into an edge band, negative toward left or top. For
        // example, with a 100-unit margin and lastX at 40, speedX is -60, and with dt 0.016 it is
        // scaled below to -60*0.016*5 = -4.8.
        float speedX = 0f;
        if (scene.lastX < edgeMargin) {
            speedX = scene.lastX - edgeMargin;
        } else if (scene.lastX > limitX) {
            speedX = scene.lastX - limitX;
        }

        float speedY = 0f;
        if (scene.lastY < edgeMargin) {
            speedY = scene.lastY - edgeMargin;
        } else if (scene.lastY > limitY) {
            speedY = scene.lastY - limitY;
        }

        if (speedX != 0f || speedY != 0f) {
            speedX = speedX * dt * 5f;
            speedY = speedY * dt * 5f;
            Vector2 worldPosition = CameraManipulation.camera.screenToWorld(scene.offsetX + speedX, scene.offsetY + speedY);
            CameraManipulation.camera.moveTo(worldPosition.x, worldPosition.y);
            // The camera has moved, so the building is placed again under the unchanged finger
            // position.
            dragTo(scene.lastX, scene.lastY);
        }
    }

    @Override
    public void onTouchMove(float touchX, float touchY, long milliSceonds) {
        if (touchX == scene.lastX && touchY == scene.lastY) {
            return;
        }
        if (dragging) {
            dragTo(touchX, touchY);
        } else {
            if (MathUtils.lengthSquared(touchX - touchDownX, touchY - touchDownY) > scene.tapSlop) {
                dragging = true;
                Vector2 worldPosition = CameraManipulation.camera.screenToWorld(touchX, touchY);
                offsetX = scene.building.getX() - worldPosition.x;
                offsetY = scene.building.getZ() - worldPosition.y;
            }
        }
    }

    @Override
    public void onTouchUp(float touchX, float touchY, long milliSceonds) {
        dragging = false;
        scene.building.savePending();
    }

    @Override
    public void onTouchHold(float touchX, float touchY, long milliSceonds) {
        if (!scene.building.containsPoint(CameraManipulation.camera.screenToWorld(touchX, touchY))) {
            scene.setListener(scene.tapListener);
        } else {
            touchDownX = touchX;
            touchDownY = touchY;
        }
    }
}
