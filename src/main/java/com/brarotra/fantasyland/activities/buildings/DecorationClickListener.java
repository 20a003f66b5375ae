/*
 * Decoration tab listener that shows the activity's decoration list.
 */
package com.brarotra.fantasyland.activities.buildings;

import android.view.View;

class DecorationClickListener implements View.OnClickListener
{
	final BuildingActivity activity;

	DecorationClickListener(BuildingActivity tabActivity)
	{
		this.activity = tabActivity;
	}

	@Override
	public void onClick(View v)
	{
		activity.showItems(activity.decorationItems);
	}
}
