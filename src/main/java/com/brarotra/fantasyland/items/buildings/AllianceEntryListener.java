/*
 * Click callback for an alliance menu sprite, holding the battle mode, map mode and building it
 * was made for. On each click it either stores both modes under "mo" and "map" and posts dialog
 * 365, or queues a BuildingEventTask that removes the item's sprite.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.alliance.AllianceBattlePlan.Mode;
import com.brarotra.fantasyland.war.alliance.configs.MapConfig;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class AllianceEntryListener implements DragCallback
{
	private final Mode mode;
	private final MapConfig.Mode mapMode;
	private final BuildingItem item;
	
	AllianceEntryListener(Mode mode, MapConfig.Mode mapMode, BuildingItem item)
	{
		this.mode = mode;
		this.mapMode = mapMode;
		this.item = item;
	}
	
	@Override
	public void onEvent(UiEvent uiEvent)
	{
		// isBattleActive is checked again at click time, since it can have changed after the menu opened.
		if (DataManager.instance.isBattleActive(mode, mapMode))
		{
			HandlerActivity.putValue("mo", mode);
			HandlerActivity.putValue("map", mapMode);
			HandlerActivity.postDialog(365);
		}
		else
		{
			// Removal is queued as a UI command rather than done here, with this listener passed
			// as the task's parent.
			EventManager.instance.enqueue(new BuildingEventTask(this, item));
		}
	}
}
