/*
 * Runs one child action repeatedly: start starts the child, update steps it, and each time it ends
 * the optional listener is told and the child restarts until the repeat count is reached, when the
 * callback fires and this action stops. The child is never registered with the manager and is
 * driven only from here.
 */
package com.brarotra.framework.ui.actions;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

public class RepeatAction extends Action
{
    private int repeatCount;
    private int executedCount;
    
    private Action action;
    private DragCallback listener;
    
    @Override
    protected void start()
    {
        executedCount = 0;
        action.start();
        super.start();
    }
    
    public void setRepeatCount(final int repeatCount)
    {
        this.repeatCount = repeatCount;
    }
    
    /**
     * Must be called before setTarget or setCallback, which both reach into the child; the child
     * takes the current target and loses its own callback.
     */
    public void setAction(final Action action)
    {
        this.action = action;
        this.action.set(target, null);
    }
    
    public void init(final Action action, final int repeatCount)
    {
        setAction(action);
        setRepeatCount(repeatCount);
    }
    
    @Override
    public void setCallback(DragCallback listener)
    {
        callback = listener;
        action.setCallback((DragCallback)null);
    }
    
    @Override
    public void setTarget(UiEvent target)
    {
        this.target = target;
        action.setTarget(target);
    }
    
    /**
     * Fired after every finished run of the child, while callback fires once at the very end.
     */
    public void setListener(DragCallback listener)
    {
        this.listener = listener;
    }
    
    @Override
    public void update(float delta)
    {
        if (!status.equals(Status.Running))
        {
            return;
        }
        
        elapsed += delta;
        action.update(delta);
        // With repeatCount 3 the child runs three times: after the third end executedCount is 3
        // and the callback fires; a count of 0 or 1 stops after the first run.
        if (action.isStopped())
        {
            if (listener != null)
            {
                listener.onComplete(target);
            }
            ++executedCount;
            // a repeat count of -1 repeats forever
            if (repeatCount == -1)
            {
                action.start();
            }
            else if (executedCount >= repeatCount)
            {
                if (callback != null)
                {
                    callback.onComplete(target);
                }
                reset();
            }
            else
            {
                action.start();
            }
        }
    }
    
    @Override
    void reset()
    {
        executedCount = 0;
        action.reset();
        super.reset();
    }
}
