/*
 * Runs child actions one after another on a shared target: start starts the first child, update
 * steps only the child at index, and when it stops the next child is started, its first update
 * coming on the following tick. After the last child the callback fires and the sequence stops;
 * children are never registered with the manager.
 */
package com.brarotra.framework.ui.actions;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;
import java.util.ArrayList;

public class SequenceAction extends Action
{
    private ArrayList actions;
    private int index;
    
    public SequenceAction()
    {
        actions = new ArrayList();
    }

    @Override
    protected void start()
    {
        index = 0;
        
        // Only the first child starts here; each later one starts when its turn comes.
        if (!actions.isEmpty())
        {
            ((Action)actions.get(0)).start();
        }
        
        super.start();
    }
    
    public void addAction(final Action action)
    {
        if (!actions.contains(action))
        {
            // The child takes the current target and loses its own callback, so only the sequence
            // reports completion.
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
        
        // With two one-second children and 0.5 second ticks, the first ends on tick two, the
        // second starts then and ends on tick four, when the callback fires.
        final Action action = (Action)actions.get(index);
        action.update(delta);
        
        if (action.isStopped())
        {
            ++index;
            if (index >= actions.size())
            {
                if (callback != null)
                {
                    callback.onComplete(target);
                }
                reset();
            }
            else
            {
                ((Action)actions.get(index)).start();
            }
        }
    }
    
    @Override
    void reset()
    {
        // Rewinding the index and every child lets the next start replay from the first child.
        index = 0;
        for (int i = 0; i < actions.size(); ++i)
        {
            ((Action)actions.get(i)).reset();
        }
        super.reset();
    }

}
