/*
 * A building that redraws itself when game data is synced and, on touch, leads into the castle
 * activity. It owns an event registry subscribed to SyncData, which is registered at construction
 * and unregistered on release, and it attaches a spinning decor as a listener. Clicks report true
 * only for registered players. On detach, an unregistered player gets a resource sprite whose
 * callback saves the city.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.castle.CastleActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.items.CityScene;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.base.EventRegistry;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventHandler;
import com.brarotra.framework.events.EventType;

public class EventBuilding extends BuildingItem implements EventHandler
{
	private EventRegistry eventHandler = new EventRegistry(this);

	protected EventBuilding(GlobalType type, int id, CityScene scene)
	{
		super(type, id, scene);
		addListener(new SpinningTopDecor(this));
		
		eventHandler.add(EventType.SyncData);
		eventHandler.registerAll();
	}

	@Override
	public boolean onClick()
	{
		return DataManager.instance.isRegistered();
	}

	@Override
	public void onEvent(Event event)
	{
		switch (event.getType())
		{
		case SyncData:
			notifyListener();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onRelease()
	{
		// Unregister before the parent release so that no SyncData event reaches a released
		// building.
		eventHandler.unregisterAll();
		super.onRelease();
	}

	@Override
	protected void onDetach()
	{
		// Only players who are not registered get the save sprite; a registered player's detach
		// adds nothing.
		if (!DataManager.instance.isRegistered())
			uiManager.addBuildingSprite(R.array.altas3_rescurse, 0, 0, this, new SaveCityListener(this));
	}

	@Override
	public void openActivity()
	{
		CastleActivity.enterCastle(null);
	}

	@Override
	public void onTouchAction()
	{
		HandlerActivity.postStartActivityOfClass(CastleActivity.class);
	}
}
