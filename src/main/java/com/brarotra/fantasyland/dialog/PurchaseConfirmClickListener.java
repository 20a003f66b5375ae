/*
 * Confirm button of PurchaseCountDialog: buys or sells the entered count according to isBuy, then
 * cancels the dialog, which also clears DialogFlags.busy.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;

class PurchaseConfirmClickListener implements View.OnClickListener 
{
	final PurchaseCountDialog dialog;
	PurchaseConfirmClickListener(PurchaseCountDialog dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) 
	{
		if (dialog.isBuy)
			dialog.confirmBuy();
		else
			dialog.confirmSell();
		
		dialog.cancel();
	}
}
