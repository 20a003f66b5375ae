/*
 * Event handler that reports its own event type and exposes an activate hook.
 */
package com.brarotra.framework.listeners;

import com.brarotra.framework.events.EventHandler;
import com.brarotra.framework.events.EventType;

public interface TypedListener extends EventHandler
{
    void activate();

    EventType getEventType();
}
