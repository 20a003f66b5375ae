/*
 * Single shared registry that drives all running actions: update steps each registered action by
 * delta and drops those that end Stopped, while add and remove are reached through Action.run and
 * Action.stop. Every list access locks on the instance.
 */
package com.brarotra.framework.ui.actions;

import java.util.ArrayList;

public class ActionManager
{
    public final static ActionManager INSTANCE = new ActionManager();
    
    private ArrayList actions = new ArrayList();
    
    private ActionManager()
    {
        
    }
    
    public void resetRepeats()
    {
        // Setting the count to zero makes each registered RepeatAction end after its current child
        // run, since executedCount will then be at least zero; repeats nested inside other
        // composites are not reached.
        synchronized (this)
        {
            for (int i = 0; i < actions.size(); i++)
            {
                final Action action = (Action)actions.get(i);
                if (action instanceof RepeatAction)
                {
                    ((RepeatAction) action).setRepeatCount(0);
                }
            }
        }
    }
    
    public void update(final float delta)
    {
        if (actions.isEmpty())
        {
            return;
        }
        
        synchronized (this)
        {
            // The index is not advanced after a removal because the next action shifts into slot
            // i; size is reread each pass, so an action added by a callback on this thread is
            // updated in the same pass.
            int i = 0;
            while (i < actions.size())
            {
                final Action action = (Action)actions.get(i);
                action.update(delta);
                
                if (action.isStopped())
                {
                    remove(action);
                }
                else
                {
                    ++i;
                }
            }
        }
    }
    
    void add(final Action action)
    {
        synchronized (this)
        {
            if (!actions.contains(action))
            {
                actions.add(action);
            }
        }
    }
    
    void remove(final Action action)
    {
        synchronized (this)
        {
            actions.remove(action);
        }
    }
}
