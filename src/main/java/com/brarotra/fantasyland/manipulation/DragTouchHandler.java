/*
 * Pans the camera with the finger during a drag and records a smoothed velocity, which
 * BattleSeaManipulation.onUpdate turns into a fling after release.
 */
package com.brarotra.fantasyland.manipulation;

class DragTouchHandler extends BaseTouchHandler {

    final BattleSeaManipulation manipulation;

    DragTouchHandler(BattleSeaManipulation manipulation) {
        super(manipulation);
        this.manipulation = manipulation;
    }

    @Override
    public void update() {
        manipulation.velocityX = 0;
        manipulation.velocityY = 0;
        manipulation.flinging = false;
    }

    @Override
    public void onTouchMove(float screenX, float screenY, long time) {
        if ((screenX == manipulation.lastX && screenY == manipulation.lastY) || manipulation.pauseTimer > 0)
            return;

        float deltaX = manipulation.lastX - screenX;
        float deltaY = manipulation.lastY - screenY;

        if (deltaX != 0 || deltaY != 0) {
            CameraManipulation.camera.translate(deltaX, deltaY);
        }
        // Times are in milliseconds, and samples under 10 ms are skipped. Each sample averages the
        // new speed with the old one: 20 px over 50 ms gives 200 plus half the previous velocity.
        float dt = (time - manipulation.lastTime) * 0.001f;
        if (dt > 0.01f) {
            manipulation.velocityX = deltaX * 0.5f / dt + manipulation.velocityX * 0.5f;
            manipulation.velocityY = deltaY * 0.5f / dt + manipulation.velocityY * 0.5f;
        }
    }

    @Override
    public void onTouchUp(float x, float y, long time) {
        manipulation.setListener(manipulation.idleHandler);
        // No fling starts if the drag ends during a pinch pause.
        if (manipulation.pauseTimer <= 0)
            manipulation.flinging = true;
    }

}
