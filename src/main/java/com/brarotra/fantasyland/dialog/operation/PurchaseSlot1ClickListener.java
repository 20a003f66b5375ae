/*
 * Click handler that asks its BackRewardDialog to purchase slot 1.
 */
package com.brarotra.fantasyland.dialog.operation;

import android.view.View;

class PurchaseSlot1ClickListener implements View.OnClickListener
{
	final BackRewardDialog dialog;
	
	PurchaseSlot1ClickListener(BackRewardDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		dialog.purchaseSlot(1);
	}
}
