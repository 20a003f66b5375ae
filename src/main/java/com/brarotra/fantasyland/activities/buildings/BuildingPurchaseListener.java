/*
 * Callback for catalogue items that starts a purchase from the item type's config stats.
 */
package com.brarotra.fantasyland.activities.buildings;

import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.controls.ItemActionCallback;
import com.brarotra.fantasyland.dialog.PurchaseHelper;
import com.brarotra.fantasyland.items.GlobalType;

class BuildingPurchaseListener implements ItemActionCallback
{
	final BuildingActivity activity;

	BuildingPurchaseListener(BuildingActivity tabActivity)
	{
		this.activity = tabActivity;
	}

	@Override
	public void onItemAction(GlobalType type, int id)
	{
		// The PurchaseRunnable passed here calls placeBuilding on the owning activity for this
		// type when it is run.
		PurchaseHelper.buyItem(ItemConfigs.INSTANCE.getConfigOf(type).createStats(), new PurchaseRunnable(this, type), null);
	}
}
