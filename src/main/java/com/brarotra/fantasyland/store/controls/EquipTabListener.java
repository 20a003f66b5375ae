/*
 * Click handler for the equip tab: shows the equip content in the shared StoreLayout and hides the
 * layout's bottom panel.
 */
package com.brarotra.fantasyland.store.controls;

import android.view.View;

import com.brarotra.fantasyland.store.controls.StoreLayout.Tab;

class EquipTabListener implements View.OnClickListener
{
	final StoreLayout layout;

	EquipTabListener(StoreLayout layout)
	{
		this.layout = layout;
	}

	@Override
	public void onClick(View v)
	{
		layout.showTabContent(Tab.EquipTab);
		layout.bottomPanel.setVisibility(View.GONE);
	}
}
