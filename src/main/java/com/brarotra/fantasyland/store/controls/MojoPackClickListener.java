/*
 * Click handler tied to one MojoPackView and the PaymentRate it shows. When the view has a
 * callback, it forwards the rate or shows a toast.
 */
package com.brarotra.fantasyland.store.controls;

import android.view.View;

import com.brarotra.fantasyland.payments.PaymentManager;
import com.brarotra.fantasyland.payments.PaymentRate;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class MojoPackClickListener implements View.OnClickListener
{
	final MojoPackView view;

	private final PaymentRate item;

	MojoPackClickListener(MojoPackView view, PaymentRate item)
	{
		this.view = view;
		this.item = item;
	}

	@Override
	public void onClick(View v)
	{
		// With no callback on the view, a click does nothing at all, and no toast is shown either.
		if (view.listener != null)
		{
			// Purchases go ahead only when the currency is RMB
			if (PaymentManager.instance.getCurrencyCode().toUpperCase().equals("RMB"))
			{
				if (view.listener != null)
					view.listener.onPurchase(item);
			}
			else
				com.brarotra.fantasyland.ui.UiUtils.showTextToast(UiUtils.getString2(R.string.is_usd), true);
		}
			
	}
}
