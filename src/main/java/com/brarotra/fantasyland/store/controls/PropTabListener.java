/*
 * Click handler for the prop tab: shows the prop content in the shared StoreLayout and hides the
 * layout's bottom panel.
 */
package com.brarotra.fantasyland.store.controls;

import android.view.View;

import com.brarotra.fantasyland.store.controls.StoreLayout.Tab;

class PropTabListener implements View.OnClickListener
{
	final StoreLayout layout;

	PropTabListener(StoreLayout layout)
	{
		this.layout = layout;
	}

	@Override
	public void onClick(View v)
	{
		layout.showTabContent(Tab.PropTab);
		layout.bottomPanel.setVisibility(View.GONE);
	}
}
