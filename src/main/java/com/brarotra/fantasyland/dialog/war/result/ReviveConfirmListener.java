/*
 * Sends the revive request when the ReviveDialog confirm button is pressed; won is true here once
 * the free revives are used up, so it selects a paid revive.
 */
package com.brarotra.fantasyland.dialog.war.result;

import android.view.View;

import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.PurchaseHelper;
import com.brarotra.fantasyland.server.ServerRequest;

class ReviveConfirmListener implements View.OnClickListener {
	final ReviveDialog owner;
	private final boolean won;
	private final int rewardIndex;
	private final Runnable onRevived;

	ReviveConfirmListener(ReviveDialog owner0,boolean won0,int rewardIndex0,Runnable onRevived0)
	{
		super();
		owner = owner0;
		won = won0;
		rewardIndex = rewardIndex0;
		onRevived = onRevived0;
	}

	@Override
	public void onClick(View v)
	{
		// Free revives go straight to the server. Paid ones need enough mojo for
		// reviveCosts[rewardIndex - warriorReviveTimes], so 3 free revives with 4 already done
		// uses reviveCosts[1]; if the mojo is short, the buy-mojo dialog opens and this dialog
		// closes.
		if (!won)
			ServerRequest.reviveArmy(false, new ReviveFreeCallback(this, onRevived)).start();
		else if (DataManager.instance.hasEnoughMojo(ReviveDialog.reviveCosts[rewardIndex - GameConfig.warriorReviveTimes]))
			ServerRequest.reviveArmy(true, new ReviveMojoCallback(this, onRevived)).start();
		else	{
			PurchaseHelper.createBuyMojoDialog().show();
			owner.dismiss();
		}
	}
}
