/*
 * Base for the three placement modes held by DragController. enter/exit bracket a mode's army
 * reservations, refresh recomputes them after each move, canCommit/commit test and perform
 * placement, and render draws the pointer ghost.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import javax.microedition.khronos.opengles.GL10;

abstract class DragState
{
    final DragController owner;

    DragState(DragController controller)
    {
        this.owner = controller;
    }

    public abstract void enter();

    public abstract void exit();

    public abstract boolean canCommit();

    public abstract boolean commit();

    public void render(GL10 gl, float deltaTime)
    {
        owner.skeleton.setPosition(owner.targetX, owner.targetY + owner.offsetY);
        owner.dragAnimation.advance(deltaTime);
        owner.skeleton.setRootVisible(false);
        owner.skeleton.draw(gl, deltaTime);
    }

    public abstract void refresh();
}
