/*
 * A RectangleSprite that also receives events through its own EventRegistry; subscribe records
 * types and registerEvents attaches them.
 */
package com.brarotra.framework.base;

import com.brarotra.framework.events.EventHandler;
import com.brarotra.framework.events.EventType;

public abstract class EventedRectangle extends RectangleSprite implements EventHandler
{
    private EventRegistry eventRegistry = new EventRegistry(this);

    public void subscribe(EventType eventType)
    {
        eventRegistry.add(eventType);
    }

    @Override
    protected void onRelease()
    {
        // Listeners are dropped before the parent release hides and destroys the sprite.
        eventRegistry.unregisterAll();
        super.onRelease();
    }

    public void registerEvents()
    {
        eventRegistry.registerAll();
    }
}
