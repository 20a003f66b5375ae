/*
 * Handles the dock's action button, which either buys the selected ship or sets it as the ship in
 * use, depending on dock.showBuyButton. A purchase is sent only after a local check that gold,
 * crystal and mojo cover the cost, and the reply goes to BuyShipCallback. Setting the ship is
 * refused locally while the player is part of a battle plan, and the reply goes to
 * SetShipCallback.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.view.View;

import com.brarotra.fantasyland.configs.ShipInfo;
import com.brarotra.fantasyland.configs.items.ItemResourceBundle;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.PlayerData;
import com.brarotra.fantasyland.data.alliance.AllianceBattlePlan;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class BuyShipClickListener implements View.OnClickListener
{
	final AllianceDockActivity dock;
	
	BuyShipClickListener(AllianceDockActivity dock)
	{
		this.dock = dock;
	}

	@Override
	public void onClick(View v)
	{
		// The ship at the dock's current selected index; the same ShipInfo is passed to the
		// callback for its success message.
		ShipInfo shipConfig =  dock.ships[dock.selectedIndex].getData();
		if (dock.showBuyButton)
		{
			int[] costs = shipConfig.cost;
			// With no cost, or fewer than two entries, the click does nothing, with no message.
			if (costs == null || costs.length < 2) return;
			
			PlayerData me = DataManager.instance.getMyPlayerData();
			if (me != null)
			{
				ItemResourceBundle bundle = new ItemResourceBundle(costs);
				// Each of the three amounts in the bundle must be no greater than what the player
				// holds: gold and crystal from the city, mojo from DataManager.
				if (bundle.gold <= me.getCityGold() && bundle.crystal <= me.getCityCrystal() && bundle.mojo <= DataManager.instance.getMojo())
				{
					ServerRequest.buyShip(shipConfig.type, DataManager.instance.getUserKey(), new BuyShipCallback(this, shipConfig)).start();
				}
				else
				{
					com.brarotra.fantasyland.ui.UiUtils.showTextToast(UiUtils.getString2(R.string.not_enough_resource), true);
				}
			}
		}
		else
		{
			AllianceBattlePlan battlePlan = DataManager.instance.getBattlePlan();
			// Changing ships is blocked only when a battle plan exists and the user's state in it
			// is anything other than NotJoin; with no plan, the change goes ahead.
			if (battlePlan != null && battlePlan.getUserState() != AllianceBattlePlan.UserState.NotJoin)
			{
				com.brarotra.fantasyland.ui.UiUtils.showTextToast(UiUtils.getString2(R.string.set_ship_disable), true);
			}
			else
			{
				ServerRequest.useShip(shipConfig.type, DataManager.instance.getUserKey(), new SetShipCallback(this, shipConfig)).start();
			}
		}
	}
}
