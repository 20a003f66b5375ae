/*
 * Handles a successful change of the ship in use. It shows a toast with the ship's name, reloads
 * the dock and posts a global Refresh event.
 */
package com.brarotra.fantasyland.activities.alliance;

import com.brarotra.fantasyland.configs.ShipInfo;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.ui.UiUtils;

import org.json.JSONObject;

class SetShipCallback extends ResponseHandler
{
	final BuyShipClickListener owner;
	private final ShipInfo shipConfig;
	
	SetShipCallback(BuyShipClickListener owner, ShipInfo shipConfig)
	{
		this.owner = owner;
		this.shipConfig = shipConfig;
	}

	@Override
	public void onResponse(JSONObject jsonObject)
	{
		com.brarotra.fantasyland.ui.UiUtils.showTextToast(UiUtils.formatResource(R.string.set_ship_success, shipConfig.getName()), true);
		owner.dock.refreshData();
		// Unlike a purchase, a ship change also posts Refresh so that other event listeners
		// update; BuyShipCallback only reloads the dock.
		EventManager.instance.post(EventType.Refresh);
	}	
}
