/*
 * A city building that subscribes to SyncData events through its own registry and notifies its
 * listeners each time one arrives. The static showAllianceEntry attaches an alliance menu sprite
 * to any building item. It picks the menu from battle-plan state and wires clicks to an
 * AllianceEntryListener. Touching the building posts a start of AllianceActivity. Detaching it
 * calls showAllianceEntry with both modes null.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.alliance.AllianceActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.alliance.AllianceBattlePlan.Mode;
import com.brarotra.fantasyland.items.CityScene;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.war.alliance.configs.MapConfig;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.base.EventRegistry;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventHandler;
import com.brarotra.framework.events.EventType;

public class AllianceBuildingItem extends BuildingItem implements EventHandler
{
	/**
	 * Bound to this item as handler; the subscription added in the constructor stays until
	 * onRelease unregisters it.
	 */
	private EventRegistry eventHandler = new EventRegistry(this);

	protected AllianceBuildingItem(GlobalType type, int level, CityScene parent)
	{
		super(type, level, parent);
		eventHandler.add(EventType.SyncData);
		eventHandler.registerAll();
	}

	public static void showAllianceEntry(BuildingItem item, Mode mode, MapConfig.Mode mapMode)
	{
		// When isBattleActive(mode, mapMode) is false no menu is shown at all.
		if (!DataManager.instance.isBattleActive(mode, mapMode))
			return;

		// The menu set depends on whether getPlan(mode, mapMode) returns null: null selects the
		// before-war entries, anything else the in-war entries.
		final int resId = DataManager.instance.getPlan(mode, mapMode) == null
				? R.array.altas1_alli_beforewar
				: R.array.altas1_alli_inwar;

		// The listener keeps the same mode, mapMode and item, so a click rechecks this battle and
		// can remove this item's sprite.
		item.uiManager.addItemSprite(resId, item, new AllianceEntryListener(mode, mapMode, item));
	}

	@Override
	public boolean isFloating()
	{
		// Floating state follows plan data, not anything stored on this building.
		return DataManager.instance.hasCurrentPlan();
	}

	@Override
	public void openActivity()
	{
		DataManager.instance.setMode(2);
	}

	@Override
	public void onEvent(Event event)
	{
		switch (event.getType())
		{
			case SyncData:
				// SyncData is the only event type acted on; any other type falls through to the
				// empty default.
				notifyListener();
				break;
			default:
				break;
		}
	}

	@Override
	protected void onRelease()
	{
		// Unregistering before super.onRelease means no SyncData event is handled here once
		// release begins.
		eventHandler.unregisterAll();
		super.onRelease();
	}

	@Override
	protected void onDetach()
	{
		// Both modes are null, so whether an entry appears depends on how isBattleActive and
		// getPlan treat null.
		showAllianceEntry(this, null, null);
	}

	@Override
	public void onTouchAction()
	{
		HandlerActivity.postStartActivityOfClass(AllianceActivity.class);
	}
}
