/*
 * Draws queued renderables last, at HIGH_XX priority, as a screen overlay. It swaps in its own
 * Camera2D and, when depth is enabled, turns off depth testing and face culling. It then draws and
 * empties the queue and restores the previous camera and GL state. Items must be added again each
 * frame, as TurnRewardRenderer does from its update.
 */
package com.brarotra.fantasyland.items;

import com.brarotra.fantasyland.GLScreenView;
import com.brarotra.framework.base.SimpleRenderable;
import com.brarotra.framework.graphics.Camera;
import com.brarotra.framework.graphics.Camera2D;
import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.framework.graphics.Renderable;
import com.brarotra.ndk.graphics.Sprite2D;
import com.brarotra.ndk.graphics.Sprite3D;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class FrontRenderQueue extends SimpleRenderable
{
    /**
     * Camera used only during this pass; public and static, so one instance is shared by every
     * use.
     */
    public static Camera2D overlayState = new Camera2D();

    public static final FrontRenderQueue instance = new FrontRenderQueue();

    private ArrayList queue = new ArrayList();
    
    private FrontRenderQueue()
    {
        addRenderPriority(Renderable.PRIORITY.HIGH_XX);
        setVisible(true);
    }
    
    public void add(Renderable renderable)
    {
        queue.add(renderable);
    }

    @Override
    public void draw(GL10 gl, float deltaTime)
    {
        if (queue.isEmpty())
            return;

        // Both sprite batches are flushed so nothing drawn earlier ends up under the overlay
        // camera.
        Sprite3D.flush(true);
        Sprite2D.flush(true);
        final Camera previousCamera = GraphicsContext.INSTANCE.getCamera();
        GraphicsContext.INSTANCE.setCamera(overlayState);
        if (GLScreenView.depthEnabled)
        {
            gl.glDisable(GL10.GL_DEPTH_TEST);
            gl.glDisable(GL10.GL_CULL_FACE);
        }
        for (int i = 0; i < queue.size(); ++i)
            ((Renderable)queue.get(i)).draw(gl, deltaTime);
        // Emptied every frame.
        queue.clear();

        Sprite2D.flush(true);
        GraphicsContext.INSTANCE.setCamera(previousCamera);
        if (GLScreenView.depthEnabled)
        {
            gl.glEnable(GL10.GL_DEPTH_TEST);
            gl.glEnable(GL10.GL_CULL_FACE);
        }
    }
}
