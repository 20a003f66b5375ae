/*
 * Click handler for the decor tab: shows that tab's content in the shared StoreLayout, then hides
 * the layout's bottom panel.
 */
package com.brarotra.fantasyland.store.controls;

import android.view.View;

import com.brarotra.fantasyland.store.controls.StoreLayout.Tab;

class DecorTabListener implements View.OnClickListener
{
	final StoreLayout layout;

	DecorTabListener(StoreLayout layout)
	{
		this.layout = layout;
	}

	@Override
	public void onClick(View v)
	{
		layout.showTabContent(Tab.DecorTab);
		layout.bottomPanel.setVisibility(View.GONE);
	}
}
