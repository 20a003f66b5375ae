/*
 * Confirm callback for the dialog opened by CityResetHandler; running it posts EventType.Reset to
 * the global event manager.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;

class CityResetConfirmHandler implements Runnable
{
	final CityResetHandler handler;
	
	CityResetConfirmHandler(CityResetHandler handler)
	{
		this.handler = handler;
	}

	@Override
	public void run()
	{
		EventManager.instance.post(EventType.Reset);
	}
}
