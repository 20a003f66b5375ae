/*
 * Purchase callback that passes the chosen rate, along with the adapter's options and payment key
 * read at click time, to PaymentManager.requestPayment.
 */
package com.brarotra.fantasyland.store.controls;

import com.brarotra.fantasyland.payments.PaymentManager;
import com.brarotra.fantasyland.payments.PaymentRate;

class PaymentListener implements PurchaseCallback
{
	final ProductGridAdapter item;

	PaymentListener(ProductGridAdapter item)
	{
		this.item = item;
	}

	@Override
	public void onPurchase(PaymentRate paymentRate)
	{
		PaymentManager.instance.requestPayment(
			paymentRate,
			item.options,
			item.paymentKey);
	}
}
