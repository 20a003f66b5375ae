/*
 * Collects renderables during a frame and draws them in one late pass, at HIGH_X priority, with
 * depth writes off, then empties the queue. The constructor is private, so the shared instance is
 * the only way in.
 */
package com.brarotra.fantasyland.items;

import com.brarotra.framework.base.SimpleRenderable;
import com.brarotra.framework.graphics.Renderable;
import com.brarotra.ndk.graphics.Sprite3D;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class DepthMaskedRenderQueue extends SimpleRenderable
{
    public static final DepthMaskedRenderQueue instance = new DepthMaskedRenderQueue();

    private ArrayList queue = new ArrayList();
    
    private DepthMaskedRenderQueue()
    {
        addRenderPriority(Renderable.PRIORITY.HIGH_X);
        setVisible(true);
    }
    
    public void add(Renderable renderable)
    {
        if (renderable != null)
            queue.add(renderable);
    }

    @Override
    public void draw(GL10 gl, float deltaTime)
    {
        if (queue.isEmpty())
            return;

        // Flushing here draws sprites batched earlier while depth writes are still on; the second
        // flush commits queued sprites before the mask is turned back on.
        Sprite3D.flush(true);
        gl.glDepthMask(false);

        for (int i = 0; i < queue.size(); ++i)
            ((Renderable)queue.get(i)).draw(gl, deltaTime);
        // Cleared after drawing, so each renderable must be added again every frame.
        queue.clear();

        Sprite3D.flush(true);
        gl.glDepthMask(true);
    }
}
