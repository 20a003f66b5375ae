/*
 * Steers a player unit's route by touch. While the finger moves, the unit is sent toward the
 * touched world point, and the camera creeps when the touch nears the screen edge; on release the
 * move order is sent. The handler also registers itself as a renderable so the route is drawn. Any
 * missing target hands control back to the idle handler.
 */
package com.brarotra.fantasyland.manipulation;

import com.brarotra.fantasyland.war.alliance.battlesea.boss.PlayerBattleUnit;
import com.brarotra.fantasyland.war.alliance.battlesea.node.SeaNode;
import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.framework.graphics.Renderable;
import com.brarotra.framework.graphics.Renderable.PRIORITY;
import com.brarotra.framework.graphics.RenderableBase;

import javax.microedition.khronos.opengles.GL10;

class SeaSetupTouchHandler extends BaseTouchHandler implements Renderable {

    /**
     * The inner box spans 10% to 90% of the screen on each axis; edgeStep is a pan of 1% of screen
     * width per move event.
     */
    private final float edgeStep, minX, maxX, minY, maxY;
    private RenderableBase renderState;
    private PlayerBattleUnit target;
    final BattleSeaManipulation manipulation;

    SeaSetupTouchHandler(BattleSeaManipulation manipulation) {
        super(manipulation);
        this.manipulation = manipulation;
        minX = GraphicsContext.scaleWidth(0.1f);
        maxX = GraphicsContext.scaleWidth(0.9f);
        minY = GraphicsContext.scaleHeight(0.1f);
        maxY = GraphicsContext.scaleHeight(0.9f);
        edgeStep = GraphicsContext.scaleWidth(0.01f);
        renderState = new RenderableBase();
    }

    /**
     * True only when there is a target whose current node is null or not isVisible2.
     */
    private boolean hasActiveTarget() {
        if (target == null)
            return false;
        SeaNode targetNode = target.getCurrentTarget();
        return targetNode == null || !targetNode.isVisible2();
    }

    /**
     * Without a target, control goes straight back to the idle handler.
     */
    @Override
    public void update() {
        if (target != null) {
            target.refreshRoute();
            setVisible(true);
        }
        else
            manipulation.setListener(manipulation.idleHandler);
    }

    @Override
    public void onTouchMove(float screenX, float screenY, long time) {
        float cameraX = screenX;
        float cameraY = screenY;
        // pan the camera while the touch is near the screen border
        if (screenX < minX || screenX > maxX || screenY < minY || screenY > maxY) {
            float dx = 0;
            if (manipulation.lastX < minX)
                dx = -edgeStep;
            else if (manipulation.lastX > maxX)
                dx = edgeStep;
            float dy = 0;
            if (manipulation.lastY < minY)
                dy = -edgeStep;
            else if (manipulation.lastY > maxY)
                dy = edgeStep;
            CameraManipulation.camera.translate(dx, dy);
        }
        // Converted after panning so the world point reflects this event's camera shift.
        cameraX = CameraManipulation.camera.pixelToWorldX(cameraX);
        cameraY = CameraManipulation.camera.pixelToWorldY(cameraY);

        if (hasActiveTarget())
            target.moveTo(cameraX, cameraY);
        else
            manipulation.setListener(manipulation.idleHandler);
    }

    public void setTarget(PlayerBattleUnit target) {
        this.target = target;
    }

    @Override
    public void draw(GL10 gl, float screenPos) {
        if (target != null)
            target.drawRoute(gl, screenPos);
    }

    @Override
    public void setVisible(boolean visible) {
        renderState.setRegistered(this, visible);
    }

    /**
     * Clears the target, so a target set before onStart runs is lost.
     */
    @Override
    public void onStart() {
        target = null;
        setVisible(false);
    }

    @Override
    public void onTouchUp(float x, float y, long time) {
        if (hasActiveTarget()) {
            target.sendMoveOrder();
        }
        manipulation.setListener(manipulation.idleHandler);
    }

    @Override
    public boolean isVisible() {
        return renderState.isRegistered(this);
    }

    @Override
    public PRIORITY getPriority() {
        return renderState.getPriority();
    }
}
