/*
 * A building that asks its listeners to refresh on each data sync, opens the alliance entry screen
 * when detached, and guards its own sale. The constructor registers for SyncData events and
 * onRelease unregisters them, so each built instance should be released to stop getting events. A
 * sale is refused while a normal-mode alliance battle is active. Otherwise a confirmation dialog
 * runs a callback that holds the building, its level resources and its key.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.configs.items.ItemResourceBundle;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.alliance.AllianceBattlePlan;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.items.CityScene;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.war.alliance.configs.MapConfig;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.base.EventRegistry;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventHandler;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.ui.UiUtils;

public class AllianceCageBuilding extends ConditionalBuilding implements EventHandler
{
	/**
	 * Created with this building as handler, so events it receives are routed to onEvent below.
	 */
	private EventRegistry eventListener = new EventRegistry(this);
	
	protected AllianceCageBuilding(GlobalType type, int id, CityScene scene) {
		super(type, id, scene);
		eventListener.add(EventType.SyncData);
		eventListener.registerAll();
	}
	
	@Override
	public void onEvent(Event event) {
		// Only SyncData triggers work; any other event type falls to the default branch and is
		// ignored.
		switch (event.getType()) {
		case SyncData:
			notifyListener();
			break;
			
		default:
			break;
		}
	}
	
	@Override
	protected void onRelease() {
		// Balances the registration in the constructor; without it the registry could keep
		// delivering SyncData to a released building.
		eventListener.unregisterAll();
		super.onRelease();
	}
	
	@Override
	protected void onDetach() {
		AllianceBuildingItem.showAllianceEntry(this, AllianceBattlePlan.Mode.alli, MapConfig.Mode.Normal);
	}
	
	@Override
	public void showDescription() {
		final String priceKey = buildingData.getKey();
		final ItemResourceBundle resources = buildingData.getLevelConfig();
		// The check runs when the description is requested, so the sale is blocked before any
		// confirmation dialog appears.
		if (DataManager.instance.isBattleActive(AllianceBattlePlan.Mode.alli, MapConfig.Mode.Normal)) {
			ErrorDialogs.showText(UiUtils.getString2(R.string.alliance_cage_nosale));
			return;
		}
			
		ErrorDialogs.showTextWithCallback(UiUtils.getString2(R.string.alliance_cage_sale_msg), new CageSellConfirmRunnable(this, resources, priceKey));
	}
}
