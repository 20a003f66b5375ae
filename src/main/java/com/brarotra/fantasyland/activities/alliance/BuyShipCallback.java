/*
 * Handles a successful ship purchase by showing a toast with the ship's name and reloading the
 * dock data.
 */
package com.brarotra.fantasyland.activities.alliance;

import com.brarotra.fantasyland.configs.ShipInfo;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

import org.json.JSONObject;

class BuyShipCallback extends ResponseHandler
{
	final BuyShipClickListener owner;
	private final ShipInfo shipConfig;
	
	BuyShipCallback(BuyShipClickListener owner, ShipInfo shipConfig)
	{
		this.owner = owner;
		this.shipConfig = shipConfig;
	}

	@Override
	public void onResponse(JSONObject jsonObject)
	{
		com.brarotra.fantasyland.ui.UiUtils.showTextToast(UiUtils.formatResource(R.string.buy_ship_success, shipConfig.getName()), true);
		// Reloads the dock, so its selection and buy or use state reflect the newly owned ship.
		owner.dock.refreshData();
	}
}
