/*
 * Revive button handler: passes the win dialog's soldiers to ReviveDialog together with a task
 * that hides the revive button when run.
 */
package com.brarotra.fantasyland.dialog.adventure;

import android.view.View;

import com.brarotra.fantasyland.dialog.war.result.ReviveDialog;

class ReviveClickListener implements View.OnClickListener
{
	final AdventureWinDialog dialog;

	ReviveClickListener(AdventureWinDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view)
	{
		ReviveDialog.startRevive(dialog.soldiers, new ReviveRetryTask(this));
	}
}
