/*
 * Sweeps an adventure level from the quick dialog. Without enough mojo it hands the cost to the
 * mojo spending flow and sends nothing. Otherwise it starts a sweep request for the level, with
 * the bought plus extra count and the dialog's cost.
 */
package com.brarotra.fantasyland.dialog.adventure;

import android.view.View;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.PurchaseHelper;
import com.brarotra.fantasyland.server.ServerRequest;

class AdventureSweepClickListener implements android.view.View.OnClickListener
{
	final AdventureQuickDialog dialog;
	AdventureSweepClickListener(AdventureQuickDialog dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View view)
	{
		if (!DataManager.instance.hasEnoughMojo(dialog.cost))
		{
			PurchaseHelper.spendMojo(dialog.cost, null, null);
			return;
		}
		
		ServerRequest.sweepAdventure(dialog.level, dialog.bought + dialog.extra, dialog.cost, new AdventureSweepResponseHandler(this)).start();
	}
}
