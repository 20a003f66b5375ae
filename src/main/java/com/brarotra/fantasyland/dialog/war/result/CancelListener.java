/*
 * Runs an optional action when a war result dialog is cancelled. With no action it does nothing;
 * WarResultDialog2 only installs it when the "cancel" value holds a Runnable.
 */
package com.brarotra.fantasyland.dialog.war.result;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener
{
	final WarResultDialog2 dialog;
	
	private final Runnable cancelAction;
	
	CancelListener(WarResultDialog2 dlg, Runnable cancelAction_)
	{
		dialog = dlg;
		cancelAction = cancelAction_;
	}

	@Override
	public void onCancel(DialogInterface dialog)
	{
		if (cancelAction != null)
			cancelAction.run();
	}
}
