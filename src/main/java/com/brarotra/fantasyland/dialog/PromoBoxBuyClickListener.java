/*
 * Buy button handler of PromoDialog: runs PromoBoxBuyRunnable only if the player holds the box's
 * newPrice in mojo, and closes the dialog either way.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;

class PromoBoxBuyClickListener implements View.OnClickListener 
{
	final PromoBoxDialog promoBox;
	PromoBoxBuyClickListener(PromoBoxDialog promoBox)
	{
		this.promoBox = promoBox;
	}
	
	@Override
	public void onClick(View v) 
	{
		PurchaseHelper.ensureMojo(promoBox.rewardBox.newPrice, new PromoBoxBuyRunnable(this), null);
		promoBox.dismiss();
	}
}
