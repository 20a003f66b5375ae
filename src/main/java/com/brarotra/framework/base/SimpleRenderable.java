/*
 * A Renderable with visibility and draw priority kept in a private RenderableBase, but with no
 * scheduler and no release hook, so nothing here clears visibility; callers must call
 * setVisible(false) to take it off the render list.
 */
package com.brarotra.framework.base;

import com.brarotra.framework.graphics.Renderable;
import com.brarotra.framework.graphics.Renderable.PRIORITY;

public abstract class SimpleRenderable implements Renderable
{
    private com.brarotra.framework.graphics.RenderableBase renderList = new com.brarotra.framework.graphics.RenderableBase();

    public void addRenderPriority(PRIORITY priority)
    {
        renderList.setPriority(priority);
    }

    @Override
    public void setVisible(boolean visible)
    {
        renderList.setRegistered(this, visible);
    }

    @Override
    public boolean isVisible()
    {
        return renderList.isRegistered(this);
    }

    @Override
    public PRIORITY getPriority()
    {
        return renderList.getPriority();
    }
}
