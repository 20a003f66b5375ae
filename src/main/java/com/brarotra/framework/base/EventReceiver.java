/*
 * Lets a subclass handle events through an EventRegistry bound to itself; subscribe only records a
 * type, registerEvents attaches every recorded type to EventManager, and unregisterEvents detaches
 * them.
 */
package com.brarotra.framework.base;

import com.brarotra.framework.events.EventHandler;
import com.brarotra.framework.events.EventType;

public abstract class EventReceiver implements EventHandler
{
    private EventRegistry eventRegistry = new EventRegistry(this);

    public void registerEvents()
    {
        eventRegistry.registerAll();
    }

    public void unregisterEvents()
    {
        eventRegistry.unregisterAll();
    }

    public void subscribe(EventType eventType)
    {
        eventRegistry.add(eventType);
    }
}
