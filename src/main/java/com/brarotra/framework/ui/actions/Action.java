/*
 * Base of every UI animation: an action holds a target, an optional completion callback, an
 * elapsed time and a status. run() starts it and registers it with ActionManager.INSTANCE, whose
 * update steps it each tick until it reports Stopped. Composite actions start and update their
 * children themselves instead of registering them.
 */
package com.brarotra.framework.ui.actions;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

public abstract class Action
{
    public enum Status
    {
        Stopped,
        Running,
        Paused,
    }
    
    protected float elapsed;
    
    protected UiEvent target;
    protected DragCallback callback;
    
    protected Status status;
    
    public Action()
    {
        status = Status.Stopped;
    }
    
    protected void start()
    {
        elapsed = 0;
        status = Status.Running;
    }
    
    public void setCallback(DragCallback listener)
    {
        callback = listener;
    }
    
    public void setTarget(UiEvent target)
    {
        this.target = target;
    }
    
    public void set(UiEvent target, DragCallback listener)
    {
        setTarget(target);
        setCallback(listener);
    }
    
    /**
     * Starting sets elapsed to zero, and add ignores an action already listed, so calling run on a
     * running action restarts it without a second entry.
     */
    public final void run()
    {
        start();
        ActionManager.INSTANCE.add(this);
    }
    
    public void setElapsed(float elapsed)
    {
        this.elapsed = elapsed;
    }
    
    public final void stop()
    {
        reset();
        ActionManager.INSTANCE.remove(this);
    }
    
    abstract public void update(final float delta);
    
    public boolean isRunning()
    {
        return status.equals(Status.Running);
    }
    
    public boolean isStopped()
    {
        return status.equals(Status.Stopped);
    }
    
    /**
     * Package-private so composites can return their children to Stopped; the manager drops any
     * action it finds Stopped after its update.
     */
    void reset()
    {
        elapsed = 0;
        status = Status.Stopped;
    }
}
