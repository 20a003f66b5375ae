/*
 * Click handler for the promotion tab: shows its content in the shared StoreLayout, then asks the
 * layout to show its data list.
 */
package com.brarotra.fantasyland.store.controls;

import android.view.View;

import com.brarotra.fantasyland.store.controls.StoreLayout.Tab;

class PromotionTabListener implements View.OnClickListener
{
	final StoreLayout layout;

	PromotionTabListener(StoreLayout layout)
	{
		this.layout = layout;
	}

	@Override
	public void onClick(View v)
	{
		layout.showTabContent(Tab.PromotionTab);
		layout.showDataList();
	}
}
