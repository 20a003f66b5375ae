/*
 * Click handler that asks its BackRewardDialog to purchase slot 0.
 */
package com.brarotra.fantasyland.dialog.operation;

import android.view.View;

class PurchaseSlot0ClickListener implements View.OnClickListener
{
	final BackRewardDialog dialog;
	
	PurchaseSlot0ClickListener(BackRewardDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		dialog.purchaseSlot(0);
	}
}
