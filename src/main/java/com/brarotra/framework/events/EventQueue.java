/*
 * One half of EventManager's double buffer: pending events plus queued listener additions and
 * removals. process applies registrations, then removals, then drains pending. So a listener added
 * before the swap already receives that batch's events.
 */
package com.brarotra.framework.events;

import java.util.LinkedList;

class EventQueue
{
    final EventManager manager;
    LinkedList<Event> pending;
    private LinkedList addQueue;
    private LinkedList removeQueue;

    EventQueue(EventManager manager)
    {
        this.manager = manager;
        pending = new LinkedList<Event>();
        addQueue = new LinkedList();
        removeQueue = new LinkedList();
    }

    public void process(float dt)
    {
        // Process listener registration.
        ListenerEntry entry = (ListenerEntry) addQueue.poll();
        while (entry != null)
        {
            manager.registerListener(entry);
            entry = (ListenerEntry) addQueue.poll();
        }

        // Process listener removal.
        entry = (ListenerEntry) removeQueue.poll();
        while (entry != null)
        {
            manager.unregisterListener(entry);
            entry = (ListenerEntry) removeQueue.poll();
        }

        // Process events; those still delayed are queued again.
        Event event = pending.poll();
        while (event != null)
        {
            // Ready events are dispatched; still-delayed ones go back through enqueue into the now
            // active queue, and delayed ones already consumed are dropped. Example: delay 0.05
            // with dt 0.1 becomes -0.05 and is re-enqueued, then is dispatched on the next pass.
            if (event.tickDelay(dt))
            {
                // Sink the event.
                manager.dispatch(event);
            }
            else if (!event.isConsumed())
            {
                manager.enqueue(event);
            }
            event = pending.poll();
        }
    }

    public void markConsumed(EventType type)
    {
        try
        {
            for (Event event: pending)
            {
                if (event.getType().equals(type))
                {
                    event.setConsumed(true);
                }
            }
        }
        catch (Exception e)
        {
            markConsumed(type);

        }
    }

    public void addListener(EventType type, EventHandler listener)
    {
        ListenerEntry entry = new ListenerEntry(type, listener);
        // Cancels a queued removal of the same entry and re-enables it at once if it is already
        // registered; the registration itself waits for process.
        if (!addQueue.contains(entry))
        {
            addQueue.add(entry);
        }
        removeQueue.remove(entry);
        manager.setListenerEnabled(entry, true);
    }

    public void removeListener(EventType type, EventHandler listener)
    {
        ListenerEntry entry = new ListenerEntry(type, listener);
        // Mirror of addListener: the entry is disabled at once, so it stops receiving events
        // before its removal is applied.
        if (!removeQueue.contains(entry))
        {
            removeQueue.add(entry);
        }
        addQueue.remove(entry);
        manager.setListenerEnabled(entry, false);
    }
}
