/*
 * Click handler that asks its BackRewardDialog to purchase slot 2.
 */
package com.brarotra.fantasyland.dialog.operation;

import android.view.View;

class PurchaseSlot2ClickListener implements View.OnClickListener
{
	final BackRewardDialog dialog;
	
	PurchaseSlot2ClickListener(BackRewardDialog dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v)
	{
		dialog.purchaseSlot(2);
	}
}
