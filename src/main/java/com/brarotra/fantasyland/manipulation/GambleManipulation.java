/*
 * Runs a camera manipulation that shows a gamble table scene and registers itself for rendering
 * while active. start builds a new scene, restarts it and turns on visibility. draw hands each
 * frame to the scene, so it needs the scene that start creates. stop turns visibility off and
 * drops the scene.
 */
package com.brarotra.fantasyland.manipulation;

import com.brarotra.fantasyland.ui.gamble.GambleScene;
import com.brarotra.framework.graphics.Renderable;
import com.brarotra.framework.graphics.RenderableBase;

import javax.microedition.khronos.opengles.GL10;

public class GambleManipulation extends CameraManipulation implements Renderable
{
    private GambleScene gambleTable;

    /**
     * Visibility is stored as registration of this object in the helper, and the helper also
     * supplies the render priority.
     */
    private RenderableBase renderVisibility = new RenderableBase();

    @Override
    public void start()
    {
        super.start();
        // A new scene on every start means no table state is kept from an earlier session.
        gambleTable = new GambleScene();
        gambleTable.restart();

        setVisible(true);
    }

    @Override
    public void draw(GL10 gl, float deltaTime)
    {
        gambleTable.draw(gl, deltaTime);
    }

    @Override
    public void setVisible(boolean input)
    {
        renderVisibility.setRegistered(this, input);
    }

    @Override
    public void stop()
    {
        super.stop();
        setVisible(false);
        // Once this is cleared, draw would dereference null until start runs again.
        gambleTable = null;
    }

    @Override
    public boolean isVisible()
    {
        return renderVisibility.isRegistered(this);
    }

    @Override
    public PRIORITY getPriority()
    {
        return renderVisibility.getPriority();
    }

}
