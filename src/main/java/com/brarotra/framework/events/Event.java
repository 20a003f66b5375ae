/*
 * Event with a type, a countdown delay and a consumed flag. EventManager's queues tick the delay,
 * and dispatch stops once the event is consumed.
 */
package com.brarotra.framework.events;

public class Event
{
    private EventType type;
    private float delay;
    private boolean consumed;

    public Event(EventType type)
    {
        this.type = type;
    }

    public void setDelay(float delay)
    {
        this.delay = delay;
    }

    public void setType(EventType type)
    {
        this.type = type;
    }

    public void setConsumed(boolean consumed)
    {
        this.consumed = consumed;
    }

    /**
     * Returns true once delay is zero or less; otherwise it subtracts dt and returns false. So
     * delay 0.1 with dt 0.1 waits one call and is ready on the next.
     */
    public boolean tickDelay(float dt)
    {
        if (delay > 0)
        {
            delay -= dt;
            return false;
        }
        return true;
    }

    public EventType getType()
    {
        return type;
    }

    public boolean isConsumed()
    {
        return consumed;
    }
}
