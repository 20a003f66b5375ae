/*
 * Tap handler for building placement that switches the scene to refreshAction when a touch-down or
 * hold lands on the building; a missing building is ignored.
 */
package com.brarotra.fantasyland.manipulation.gesture;

class TapActionHandler extends TapManipulation {
    final BuildingPlacement scene;

    TapActionHandler(BuildingPlacement scene) {
        super(scene);

        this.scene = scene;
    }

    @Override
    public void onTouchDown(float touchX, float touchY) {
        if (scene.building != null && scene.building.containsPoint(CameraManipulation.camera.screenToWorld(touchX, touchY))) {
            scene.setListener(scene.refreshAction);
        }
    }

    @Override
    public void onTouchHold(float touchX, float touchY, long milliSceonds) {
        if (scene.building != null && scene.building.containsPoint(CameraManipulation.camera.screenToWorld(touchX, touchY))) {
            scene.setListener(scene.refreshAction);
        }
        // The base hold handling still runs, even after the listener has been switched.
        super.onTouchHold(touchX, touchY, milliSceonds);
    }
}
