/*
 * Confirm-button handler for DepositDialog whose clicks end in a submission with deposit set to
 * true.
 */
package com.brarotra.fantasyland.dialog.alli;

import android.view.View;

import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.configs.items.ItemResourceBundle;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.battle.BattleLayout;
import com.brarotra.fantasyland.dialog.PurchaseHelper;

class DepositConfirmListener implements View.OnClickListener
{
	final DepositDialog owner;
	private final BattleLayout layout;
	private final int index;
	
	DepositConfirmListener(DepositDialog owner, BattleLayout layout, int index)
	{
		this.owner = owner;
		this.layout = layout;
		this.index = index;
	}
	
	@Override
	public void onClick(View v)
	{
		// When the deposit info is already marked paid, the submission goes straight through
		// without a purchase.
		if (DataManager.instance.getDepositInfo().isPaid())
		{
			owner.submitDeposit(layout, index, true);
		}
		else
		{
			// Pay the deposit in mojo first, then submit
			ItemResourceBundle ebPrice = new ItemResourceBundle();
			ebPrice.mojo = GameConfig.alliDeportCost;
			// The task holds this listener so it can reach the owning dialog through owner.owner
			// when it runs.
			PurchaseHelper.buyItem(ebPrice, new DepositConfirmTask(this, layout, index), null);
		}
	}
}
