/*
 * Buy button handler of PromoDetailDialog: runs PromoBuyRunnable only if mojo covers the current
 * price, and closes the dialog straight away.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;

class PromoBuyClickListener implements View.OnClickListener 
{
	final PromoDetailDialog dialog;
	PromoBuyClickListener(PromoDetailDialog dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) 
	{
		PurchaseHelper.ensureMojo(dialog.promotion.getCurrPrice(), new PromoBuyRunnable(this), null);
		dialog.dismiss();
	}
}
