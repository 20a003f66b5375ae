/*
 * Tagged EventType.PetUpdate; level, visible and changed are public and hold 0 and false until the
 * sender assigns them.
 */
package com.brarotra.fantasyland.events;

import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventType;

public class PetUpdateEvent extends Event
{
    public int level;
    public boolean visible;
    public boolean changed;

    public PetUpdateEvent()
    {
        super(EventType.PetUpdate);
    }
}
