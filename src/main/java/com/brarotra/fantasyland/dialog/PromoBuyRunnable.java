/*
 * Asks DataManager to buy the dialog's promotion by its id, with PromoBuyCallback applying the
 * result.
 */
package com.brarotra.fantasyland.dialog;

import com.brarotra.fantasyland.data.DataManager;

class PromoBuyRunnable implements Runnable 
{
	final PromoBuyClickListener buyClickListener;
	PromoBuyRunnable(PromoBuyClickListener buyClickListener)
	{
		this.buyClickListener = buyClickListener;
	}
	
	@Override
	public void run() 
	{
		DataManager.instance.buyPromotion(buyClickListener.dialog.promotion.getPromoId(), new PromoBuyCallback(this));
	}
}
