/*
 * UICommand event whose subclasses supply the work to perform in run.
 */
package com.brarotra.framework.events;

public abstract class UICommandEvent extends Event implements Runnable
{
    public UICommandEvent()
    {
        super(EventType.UICommand);
    }

    @Override
    public abstract void run();
}
