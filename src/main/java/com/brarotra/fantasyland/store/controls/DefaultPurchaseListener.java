/*
 * Purchase callback that hands the chosen payment rate straight to the shared PaymentSession to
 * begin payment; it also keeps the grid that created it.
 */
package com.brarotra.fantasyland.store.controls;

import com.brarotra.fantasyland.payments.PaymentRate;
import com.brarotra.fantasyland.payments.PaymentSession;

class DefaultPurchaseListener implements PurchaseCallback
{
	final MojoPackGrid grid;
	
	DefaultPurchaseListener(MojoPackGrid grid)
	{
		this.grid = grid;
	}
	
	@Override
	public void onPurchase(PaymentRate rate)
	{
		PaymentSession.instance.beginPayment(rate);
	}
	
}
