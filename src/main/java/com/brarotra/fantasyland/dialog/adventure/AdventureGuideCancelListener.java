/*
 * Cancel handler for the guide dialog: when the dialog is cancelled it calls
 * HandlerActivity.takeValue with the "fight" key and discards the returned value.
 */
package com.brarotra.fantasyland.dialog.adventure;

import android.content.DialogInterface;

import com.brarotra.fantasyland.activities.HandlerActivity;

class AdventureGuideCancelListener implements DialogInterface.OnCancelListener
{
	final AdventureGuideDialog dialog;
	AdventureGuideCancelListener(AdventureGuideDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onCancel(DialogInterface diDialogInterface)
	{
		HandlerActivity.takeValue("fight");
	}
}
