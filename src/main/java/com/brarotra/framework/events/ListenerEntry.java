/*
 * Pairs a type with a handler and an enabled flag; two entries are equal when their types are
 * equal and the handler is the same instance.
 */
package com.brarotra.framework.events;

class ListenerEntry
{
    public ListenerEntry(EventType type, EventHandler handler)
    {
        this.type = type;
        this.handler = handler;
    }

    public EventType type;
    public EventHandler handler;
    public boolean enabled = true;

    @Override
    public boolean equals(Object o)
    {
        ListenerEntry rhs = (ListenerEntry) o;
        return type.equals(rhs.type) && (handler == rhs.handler);
    }
}
