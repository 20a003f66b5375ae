/*
 * Click handler for one arena tab: it stores the tab's index on ArenaActivity, clears the lower
 * layout's background and padding, hides the player's own row and refreshes the PVP view with
 * false.
 */
package com.brarotra.fantasyland.activities.arena;

import android.view.View;

import com.brarotra.fantasyland.controls.MyToggleTab;

class ArenaTabClickListener implements View.OnClickListener
{
	final ArenaActivity activity;
	private final MyToggleTab tab;
	
	ArenaTabClickListener(ArenaActivity arenaActivity, MyToggleTab toggleTab)
	{
		activity = arenaActivity;
		tab = toggleTab;
	}

	@Override
	public void onClick(View v)
	{
		activity.setTabIndex(tab.getIndex());
		// Resource id 0 removes the background rather than pointing at a drawable.
		activity.downLayout.setBackgroundResource(0);
		activity.downLayout.setPadding(0, 0, 0, 0);
		
		activity.selfItem.setVisibility(View.GONE);
		activity.updatePvpView(false);
	}
}
