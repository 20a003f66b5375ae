/*
 * Watches a view group's children and stops the countdown of any GambleActivityActiveView removed
 * from it, so a view taken out of the hierarchy stops ticking.
 */
package com.brarotra.fantasyland.activities.gamble;

import android.view.View;
import android.view.ViewGroup;

class ChildViewListener implements ViewGroup.OnHierarchyChangeListener
{
	final GambleActivity owner;

	ChildViewListener(GambleActivity owner)
	{
		this.owner = owner;
	}

	@Override
	public void onChildViewAdded(View parent, View child)
	{
	}

	@Override
	public void onChildViewRemoved(View parent, View child)
	{
		if (child instanceof GambleActivityActiveView)
			((GambleActivityActiveView) child).stopCountdown();
	}
}
