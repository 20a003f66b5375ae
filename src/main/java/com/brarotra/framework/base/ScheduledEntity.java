/*
 * Base for objects ticked by the Scheduler; the constructor registers each instance at once, and
 * release routes to Scheduler.destroy.
 */
package com.brarotra.framework.base;

import com.brarotra.framework.resources.AbstractReleasable;
import com.brarotra.framework.resources2.Schedulable;
import com.brarotra.framework.resources2.Scheduler;

public abstract class ScheduledEntity extends AbstractReleasable implements Schedulable
{
    // -1 means no id is assigned by the scheduler
    private int schedulerId = -1;
    /**
     * Starts false; Scheduler.update() destroys any entry whose isActive is false, so an entity
     * left with this default is destroyed by that method.
     */
    private boolean active;

    public ScheduledEntity()
    {
        register();
    }

    @Override
    public int getSchedulerId()
    {
        return schedulerId;
    }

    @Override
    public boolean isActive()
    {
        return active;
    }

    public void destroy()
    {
        Scheduler.instance.destroy(this);
    }

    public void remove()
    {
        Scheduler.instance.remove(this);
    }

    public void register()
    {
        Scheduler.instance.add(this);
    }

    public boolean isRegistered()
    {
        // True from the moment add assigns an id, even before the next flush; remove and destroy
        // reset the id to -1 immediately.
        return schedulerId != -1;
    }

    @Override
    protected void onRelease()
    {
        destroy();
    }

    public void setActive(boolean active)
    {
        this.active = active;
    }

    @Override
    public void setSchedulerId(int schedulerId)
    {
        this.schedulerId = schedulerId;
    }
}
