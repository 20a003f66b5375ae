/*
 * Fling handler whose hold routes input: a hold on the building selects the scene's refreshAction,
 * and a hold elsewhere, or with no building, selects tapListener.
 */
package com.brarotra.fantasyland.manipulation.gesture;

class TapConfirmHandler extends FlingManipulation {
    final BuildingPlacement scene;

    TapConfirmHandler(BuildingPlacement scene) {
        super(scene);

        this.scene = scene;
    }

    @Override
    public void onTouchHold(float touchX, float touchY, long milliSceonds) {
        if (scene.building == null || !scene.building.containsPoint(CameraManipulation.camera.screenToWorld(touchX, touchY))) {
            scene.setListener(scene.tapListener);
        } else {
            scene.setListener(scene.refreshAction);
        }
    }
}
