/*
 * Callback that EventManager.dispatch invokes for each enabled listener registered for the event's
 * type.
 */
package com.brarotra.framework.events;

public interface EventHandler
{
    void onEvent(Event event);
}
