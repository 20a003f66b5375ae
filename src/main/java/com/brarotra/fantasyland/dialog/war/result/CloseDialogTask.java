/*
 * A Runnable that asks the dialog to close and marks that a replay was requested, so the dismissal
 * is not treated as an ordinary close.
 */
package com.brarotra.fantasyland.dialog.war.result;

class CloseDialogTask implements Runnable
{
	final WarResultDialog dialog;
	
	CloseDialogTask(WarResultDialog dlg)
	{
		dialog = dlg;
	}
	
	@Override
	public void run()
	{
		// This is set before dismissing because WarDismissListener checks this flag when the
		// dialog closes, and when it is true it skips GameManager.onStart.
		dialog.replayRequested = true;
		dialog.dismiss();
	}
}
