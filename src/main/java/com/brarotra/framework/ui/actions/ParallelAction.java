/*
 * Runs several child actions at once on a shared target: start starts every child, update advances
 * each child still running, and the group completes on the first tick in which no child remains
 * running. Children are not registered with the manager and their callbacks are cleared, so only
 * the group's callback fires.
 */
package com.brarotra.framework.ui.actions;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;
import java.util.ArrayList;

public class ParallelAction extends Action
{
    private ArrayList actions;
    
    public ParallelAction()
    {
        actions = new ArrayList();
    }

    @Override
    protected void start()
    {
        for (int i = 0; i < actions.size(); ++i)
        {
            ((Action)actions.get(i)).start();
        }
        super.start();
    }
    
    public void addAction(final Action action)
    {
        if (!actions.contains(action))
        {
            // The child takes the group's current target; a target set later is forwarded by
            // setTarget.
            action.set(target, null);
            actions.add(action);
        }
    }
    
    @Override
    public void setCallback(DragCallback listener)
    {
        callback = listener;
        
        for (int i = 0; i < actions.size(); ++i)
        {
            ((Action)actions.get(i)).setCallback((DragCallback)null);
        }
    }
    
    @Override
    public void setTarget(UiEvent target)
    {
        this.target = target;
        for (int i = 0; i < actions.size(); ++i)
        {
            ((Action)actions.get(i)).setTarget(target);
        }
    }
    
    @Override
    public void update(float delta)
    {
        if (!status.equals(Status.Running))
        {
            return;
        }
        
        elapsed += delta;
        
        // A child that finished earlier is Stopped and skipped; one that finishes on this tick is
        // updated but leaves any false, so completion is seen in the same tick the last child
        // ends.
        boolean any = false;
        for (int i = 0; i < actions.size(); ++i)
        {
            final Action action = (Action)actions.get(i);
            if (action.isRunning())
            {
                action.update(delta);
                if (action.isRunning())
                {
                    any = true;
                }
            }
        }
        
        // With no children, the first update completes the group at once.
        if (!any)
        {
            if (callback != null)
            {
                callback.onComplete(target);
            }
            reset();
        }
    }
    
    @Override
    void reset()
    {
        // Children are reset too, so a later start begins all of them from zero.
        for (int i = 0; i < actions.size(); ++i)
        {
            ((Action)actions.get(i)).reset();
        }
        super.reset();
    }
}
