/*
 * Callback a store cell invokes with the payment rate the user picked to buy.
 */
package com.brarotra.fantasyland.store.controls;

import com.brarotra.fantasyland.payments.PaymentRate;

public interface PurchaseCallback
{
	public void onPurchase(PaymentRate rate);
}
