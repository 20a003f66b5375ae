/*
 * Click handler that forwards its fixed PaymentRate to the owning MojoPointView's callback, and
 * does nothing when that view has none.
 */
package com.brarotra.fantasyland.store.controls;

import android.view.View;

import com.brarotra.fantasyland.payments.PaymentRate;

class MojoPointClickListener implements View.OnClickListener
{
	final MojoPointView view;

	private final PaymentRate item;

	MojoPointClickListener(MojoPointView view, PaymentRate item)
	{
		this.view = view;
		this.item = item;
	}

	@Override
	public void onClick(View v)
	{
		if (view.listener != null)
			view.listener.onPurchase(item);
	}
}
