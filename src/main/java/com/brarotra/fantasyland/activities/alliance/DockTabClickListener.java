/*
 * Handles a tap on a dock ship tab by selecting the ship whose index is stored as the tab's tag.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.view.View;

class DockTabClickListener implements View.OnClickListener
{
	final AllianceDockActivity dock;
	
	DockTabClickListener(AllianceDockActivity dock)
	{
		this.dock = dock;
	}

	@Override
	public void onClick(View v)
	{
		// The tag must be an Integer; any other type fails the cast, and a null tag fails on
		// unboxing.
		dock.selectShip((Integer)v.getTag());
	}
}
