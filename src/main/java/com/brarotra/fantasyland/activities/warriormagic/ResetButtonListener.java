/*
 * Handles the reset button. If the player lacks the reset cost item, it offers to buy it.
 * Otherwise it posts dialog 452 with the selected warrior type and a callback that reloads the
 * activity's warrior list.
 */
package com.brarotra.fantasyland.activities.warriormagic;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.PurchaseHelper;

class ResetButtonListener implements View.OnClickListener
{
	final WarriorMagicActivity activity;

	ResetButtonListener(WarriorMagicActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// Nothing is posted until the player owns the reset cost item, so the purchase prompt
		// comes first.
		if (!DataManager.instance.hasItem(GameConfig.magicResetCost))
			PurchaseHelper.showPropBuyConfirm(GameConfig.magicResetCost);
		else
		{
			HandlerActivity.putValue("type", activity.selectedTypeId);
			HandlerActivity.putValue("callback", new ResetCallback(this));
			HandlerActivity.postDialog(452);
		}
	}
}
