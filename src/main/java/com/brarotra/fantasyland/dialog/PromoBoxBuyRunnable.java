/*
 * Sends the buy request for the promo box shown in the dialog, which it reaches through the click
 * listener. PromoBoxBuyCallback handles the reply.
 */
package com.brarotra.fantasyland.dialog;

import com.brarotra.fantasyland.server.ServerRequest;

class PromoBoxBuyRunnable implements Runnable 
{
	final PromoBoxBuyClickListener buyClickListener;
	PromoBoxBuyRunnable(PromoBoxBuyClickListener buyClickListener)
	{
		this.buyClickListener = buyClickListener;
	}
	
	@Override
	public void run() 
	{
		int boxId = buyClickListener.promoBox.rewardBox.id;
		ServerRequest.nbBuy(boxId, new PromoBoxBuyCallback(this)).start();
	}

}
