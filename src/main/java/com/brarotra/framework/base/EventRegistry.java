/*
 * Keeps the set of event types one handler wants and connects them to the shared EventManager on
 * demand. add and remove change only the set. register and unregister change the set and, when the
 * set really changed, the listener too. registerAll and unregisterAll walk the set without
 * changing it, so the same types can be detached and attached again.
 */
package com.brarotra.framework.base;

import com.brarotra.framework.events.EventHandler;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;

import java.util.HashSet;
import java.util.Iterator;

public class EventRegistry
{
    private HashSet registeredEvents = new HashSet();
    private final EventHandler dispatcher;

    public EventRegistry(EventHandler dispatcher)
    {
        this.dispatcher = dispatcher;
    }

    public void registerAll()
    {
        for (Iterator i = registeredEvents.iterator(); i.hasNext();)
        {
            EventType eventType = (EventType) i.next();
            EventManager.instance.addListener(eventType, dispatcher);
        }
    }

    public void register(EventType eventType)
    {
        // A type already stored by add makes add return false here, so register does not attach
        // it; registerAll is what attaches such types.
        if (add(eventType))
        {
            EventManager.instance.addListener(eventType, dispatcher);
        }
    }

    public void unregisterAll()
    {
        for (Iterator i = registeredEvents.iterator(); i.hasNext();)
        {
            EventType eventType = (EventType) i.next();
            EventManager.instance.removeListener(eventType, dispatcher);
        }
    }

    public void unregister(EventType eventType)
    {
        if (remove(eventType))
        {
            EventManager.instance.removeListener(eventType, dispatcher);
        }
    }

    public boolean add(EventType eventType)
    {
        return registeredEvents.add(eventType);
    }

    public boolean remove(EventType eventType)
    {
        return registeredEvents.remove(eventType);
    }
}
