/*
 * Keeps the GL state disabled for this scene, turning it off on entry and again each time graphics
 * are recreated.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.fantasyland.GLScreenView;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventType;

public abstract class EventDrivenScene extends BaseScene
{
	public EventDrivenScene(Class activityClass, Class parentActivityClass)
	{
		super(activityClass, parentActivityClass);
		// Subscribing in the constructor lets every later GraphicsCreated event reach onEvent,
		// where other event types fall through unhandled.
		subscribe(EventType.GraphicsCreated);
	}

	@Override
	protected void onEnter2()
	{
		super.onEnter2();
		GLScreenView.disableGlState();
	}

	@Override
	public void onEvent(Event event)
	{
		switch (event.getType())
		{
		case GraphicsCreated:
			GLScreenView.disableGlState();
			break;
		}
	}
}
