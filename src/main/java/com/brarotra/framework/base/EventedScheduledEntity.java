/*
 * A ScheduledEntity that receives events through its own EventRegistry, with subscribe,
 * registerEvents and unregisterEvents kept protected for subclasses.
 */
package com.brarotra.framework.base;

import com.brarotra.framework.events.EventHandler;
import com.brarotra.framework.events.EventType;

public abstract class EventedScheduledEntity extends ScheduledEntity implements EventHandler
{
    private EventRegistry eventRegistry = new EventRegistry(this);

    protected void registerEvents()
    {
        eventRegistry.registerAll();
    }

    protected void unregisterEvents()
    {
        eventRegistry.unregisterAll();
    }

    protected void subscribe(EventType eventType)
    {
        eventRegistry.add(eventType);
    }

    @Override
    protected void onRelease()
    {
        // Detach listeners first, then let ScheduledEntity hand this object to the scheduler's
        // destroy.
        unregisterEvents();
        super.onRelease();
    }
}
