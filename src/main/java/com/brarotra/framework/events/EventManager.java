/*
 * Singleton event bus that buffers events in two alternating queues and hands each one to the
 * handlers registered for its type. Listener additions and removals are queued on the active queue
 * and applied only when that queue is processed, but the enabled flag of an already registered
 * entry changes at once. Each update, unless the global delay is running, advances the active
 * index and processes the previously active queue. Events enqueued during that pass therefore wait
 * for the next update.
 */
package com.brarotra.framework.events;

import java.util.ArrayList;
import java.util.HashMap;

public final class EventManager
{
    /**
     * Global pause: while positive, update only counts it down by dt and no queue is processed.
     */
    private float delay;
    private EventQueue[] queues;
    /**
     * Index of the queue that receives new events and listener requests; update advances it modulo
     * the queue count.
     */
    private int activeIndex = 0;
    /**
     * Registered entries per type, in registration order, which is also the order dispatch calls
     * them.
     */
    private HashMap<EventType, ArrayList<ListenerEntry>> listenersByType = new HashMap<EventType, ArrayList<ListenerEntry>>();


    public static final EventManager instance = new EventManager();

    private EventManager()
    {
        queues = new EventQueue[2];
        for (int i = 0; i < queues.length; i++)
        {
            queues[i] = new EventQueue(this);
        }
    }

    synchronized void registerListener(ListenerEntry entry)
    {
        if (listenersByType.containsKey(entry.type))
        {
            // Relies on ListenerEntry.equals, so the same handler instance is registered only once
            // per type.
            if (!listenersByType.get(entry.type).contains(entry))
            {
                listenersByType.get(entry.type).add(entry);
            }
        }
        else
        {
            listenersByType.put(entry.type, new ArrayList<ListenerEntry>());
            listenersByType.get(entry.type).add(entry);
        }
    }

    synchronized void setListenerEnabled(ListenerEntry entry, boolean enabled)
    {
        if (listenersByType.containsKey(entry.type))
        {
            ArrayList<ListenerEntry> entries = listenersByType.get(entry.type);
            int index = entries.indexOf(entry);
            if (index >= 0)
            {
                entries.get(index).enabled = enabled;
            }
        }
    }

    synchronized void unregisterListener(ListenerEntry entry)
    {
        if (listenersByType.containsKey(entry.type))
        {
            listenersByType.get(entry.type).remove(entry);
        }
    }
    
    public void setDelay(float delay)
    {
        this.delay = delay;
    }

    public void post(EventType type)
    {
        enqueue(new Event(type));
    }
    
    public void addListener(EventType type, EventHandler eventListener)
    {
        synchronized (this)
        {
            queues[activeIndex].addListener(type, eventListener);
        }
    }

    public void enqueue(Event evt)
    {
        // Clearing the flag lets an event that was consumed earlier be posted again.
        evt.setConsumed(false);
        synchronized (this)
        {
            queues[activeIndex].pending.add(evt);
        }
    }

    public void enqueueDelayed(Event evt, float delay)
    {
        evt.setDelay(delay);
        enqueue(evt);
    }

    public void update(float dt)
    {
        if (delay > 0)
        {
            delay -= dt;
        }
        else
        {
            EventQueue queue;
            synchronized (this)
            {
                queue = queues[activeIndex];
                // Advancing before processing sends events re-enqueued or posted during
                // queue.process to the other queue, not the one being drained.
                activeIndex = (activeIndex + 1) % queues.length;
            }
            queue.process(dt);
        }
    }

    public void consumeEvents(EventType type)
    {
        for (int i = 0; i < queues.length; i++)
        {
            queues[i].markConsumed(type);
        }
    }

    public void removeListener(EventType type, EventHandler listener)
    {
        synchronized (this)
        {
            queues[activeIndex].removeListener(type, listener);
        }
    }

    public void dispatch(Event evt)
    {
        if (!evt.isConsumed())
        {
            ArrayList<ListenerEntry> entries;
            synchronized (this)
            {
                ArrayList<ListenerEntry> registered = listenersByType.get(evt.getType());
                // The copy is taken under the lock, so handlers can add or remove listeners during
                // the loop without changing the list being walked.
                entries = registered != null ? new ArrayList<ListenerEntry>(registered) : null;
            }
            if (entries != null)
            {
                for (int i = 0; i < entries.size(); i++)
                {
                    if (evt.isConsumed())
                    {
                        break;
                    }

                    ListenerEntry entry = entries.get(i);
                    if (entry.enabled)
                    {
                        entry.handler.onEvent(evt);
                    }
                }
            }
        }
    }
}
