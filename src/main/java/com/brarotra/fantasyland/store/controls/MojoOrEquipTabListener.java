/*
 * Click handler that opens the mojo tab with its payment list when the PaymentManager reports
 * payment options. Otherwise it selects the equip tab through the layout's selectTab.
 */
package com.brarotra.fantasyland.store.controls;

import android.view.View;

import com.brarotra.fantasyland.payments.PaymentManager;
import com.brarotra.fantasyland.store.controls.StoreLayout.Tab;

class MojoOrEquipTabListener implements View.OnClickListener
{
	final StoreLayout layout;

	MojoOrEquipTabListener(StoreLayout layout)
	{
		this.layout = layout;
	}

	@Override
	public void onClick(View v)
	{
		if (PaymentManager.instance.hasOptions())
		{
			layout.showTabContent(Tab.MojoTab);
			layout.showPaymentList();
		}
		else
		{
			layout.selectTab(Tab.EquipTab);
		}
	}
}
