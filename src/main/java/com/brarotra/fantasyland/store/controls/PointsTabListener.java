/*
 * Click handler for the points tab: shows its content in the shared StoreLayout, then asks the
 * layout for the mojo list.
 */
package com.brarotra.fantasyland.store.controls;

import android.view.View;

import com.brarotra.fantasyland.store.controls.StoreLayout.Tab;

class PointsTabListener implements View.OnClickListener
{
	final StoreLayout layout;

	PointsTabListener(StoreLayout layout)
	{
		this.layout = layout;
	}

	@Override
	public void onClick(View v)
	{
		layout.showTabContent(Tab.PointsTab);
		layout.showMojoList();
	}
}
