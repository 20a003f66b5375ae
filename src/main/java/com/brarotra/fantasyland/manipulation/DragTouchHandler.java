package com.brarotra.fantasyland.manipulation;

/**
 * Pans the camera by finger movement and estimates velocity for the fling that follows on release.
 */
class DragTouchHandler extends BaseTouchHandler {

    final BattleSeaManipulation owner3;

    DragTouchHandler(BattleSeaManipulation owner3) {
        super(owner3);
        this.owner3 = owner3;
    }

    @Override
    public void update() {
        owner3.velocityX = 0;
        owner3.velocityY = 0;
        owner3.flinging = false;
    }

    @Override
    public void onTouchMove(float screenX, float screenY, long time) {
        // Skips moves with no change, and any moves during the post-pinch pause.
        if ((screenX == owner3.lastX && screenY == owner3.lastY) || owner3.pauseTimer > 0)
            return;

        float deltaX = owner3.lastX - screenX;
        float deltaY = owner3.lastY - screenY;

        if (deltaX != 0 || deltaY != 0) {
            CameraManipulation.camera.translate(deltaX, deltaY);
        }
        // Timestamps are in milliseconds. Gaps of 10 ms or less are skipped to avoid huge
        // velocities. The estimate is an even blend of the new rate and the old velocity.
        float dt = (time - owner3.lastTime) * 0.001f;
        if (dt > 0.01f) {
            owner3.velocityX = deltaX * 0.5f / dt + owner3.velocityX * 0.5f;
            owner3.velocityY = deltaY * 0.5f / dt + owner3.velocityY * 0.5f;
        }
    }

    @Override
    public void onTouchUp(float x, float y, long time) {
        owner3.setListener(owner3.idleHandler);
        // A release during the pinch pause does not start a fling.
        if (owner3.pauseTimer <= 0)
            owner3.flinging = true;
    }

}
