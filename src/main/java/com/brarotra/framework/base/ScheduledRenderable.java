/*
 * A ScheduledEntity that can be drawn, keeping visibility and draw priority in a private
 * RenderableBase that registers or unregisters this object.
 */
package com.brarotra.framework.base;

import com.brarotra.framework.graphics.Renderable;
import com.brarotra.framework.graphics.Renderable.PRIORITY;
import com.brarotra.framework.graphics.RenderableBase;

public abstract class ScheduledRenderable extends ScheduledEntity implements Renderable
{
    private RenderableBase renderList = new RenderableBase();

    public void addRenderPriority(PRIORITY priority)
    {
        renderList.setPriority(priority);
    }

    @Override
    public void setVisible(boolean value)
    {
        renderList.setRegistered(this, value);
    }
    
    @Override
    protected void onRelease()
    {
        // Hide first so the object leaves the render list before ScheduledEntity's release hands
        // it to the scheduler's destroy.
        setVisible(false);
        super.onRelease();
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
