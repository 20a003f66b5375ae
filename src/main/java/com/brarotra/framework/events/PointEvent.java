/*
 * Event carrying x and y coordinates along with its type.
 */
package com.brarotra.framework.events;

public class PointEvent extends Event
{
    private float x;
    private float y;

    public PointEvent(EventType type, float x, float y)
    {
        super(type);
        this.x = x;
        this.y = y;
    }

    public float getX()
    {
        return x;
    }

    /**
     * Lets one instance be reused with a new type and point; delay and consumed state stay as they
     * were.
     */
    public void reset(EventType type, float x, float y)
    {
        this.setType(type);
        this.x = x;
        this.y = y;
    }

    public float getY()
    {
        return y;
    }
}
