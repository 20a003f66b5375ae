/*
 * When PromoDetailDialog is dismissed, it detaches the timeout callback and then stops the timer,
 * so a late timeout cannot reach the closed dialog.
 */
package com.brarotra.fantasyland.dialog;

import android.content.DialogInterface;

class PromoDismissListener implements DialogInterface.OnDismissListener 
{
	final PromoDetailDialog dialog;
	PromoDismissListener(PromoDetailDialog dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public void onDismiss(DialogInterface dialogInterface) 
	{
		dialog.timer.setTimeoutCallback(null);
		dialog.timer.stop();
	}
}
