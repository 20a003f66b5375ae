/*
 * Starts the revive flow with the owning WarResultDialog's soldier data and passes a
 * ReviveRetryTask that hides the revive button afterwards.
 */
package com.brarotra.fantasyland.dialog.war.result;

import android.view.View;

class ReviveButtonListener implements View.OnClickListener {
	final WarResultDialog owner;

	ReviveButtonListener(WarResultDialog owner0)
	{
		super();
		owner = owner0;
	}

	@Override
	public void onClick(View v)
	{
		ReviveDialog.startRevive(owner.soldierData, new ReviveRetryTask(this));
	}
}
