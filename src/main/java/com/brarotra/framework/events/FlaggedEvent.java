/*
 * Event that carries one fixed boolean alongside its type, read through getFlag.
 */
package com.brarotra.framework.events;

public class FlaggedEvent extends Event
{
    private final boolean flag;

    public FlaggedEvent(EventType type, boolean flag)
    {
        super(type);
        this.flag = flag;
    }

    public boolean getFlag()
    {
        return flag;
    }
}
