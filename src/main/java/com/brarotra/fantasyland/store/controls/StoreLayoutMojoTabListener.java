/*
 * Click handler that only asks the shared StoreLayout to select the mojo tab and makes no other
 * view changes itself.
 */
package com.brarotra.fantasyland.store.controls;

import android.view.View;

import com.brarotra.fantasyland.store.controls.StoreLayout.Tab;

class StoreLayoutMojoTabListener implements View.OnClickListener
{
	final StoreLayout layout;

	StoreLayoutMojoTabListener(StoreLayout layout)
	{
		this.layout = layout;
	}

	@Override
	public void onClick(View v)
	{
		layout.selectTab(Tab.MojoTab);
	}
}
