/*
 * Starts the revive flow for the reward dialog's filtered soldiers, passing a runnable that hides
 * the revive button when it runs.
 */
package com.brarotra.fantasyland.dialog.adventure;

import android.view.View;

import com.brarotra.fantasyland.dialog.war.result.ReviveDialog;

class AdventureReviveClickListener implements android.view.View.OnClickListener
{
	final AdventureRewardDialog dialog;
	
	AdventureReviveClickListener(AdventureRewardDialog dialog)
	{
		this.dialog = dialog;
	}
	
	public void onClick(View view)
	{
		ReviveDialog.startRevive(dialog.soldiers, new AdventureReviveRunnable(this));
	}
}
