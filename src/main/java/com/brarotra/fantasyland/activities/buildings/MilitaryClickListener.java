/*
 * Military tab listener that shows the activity's military list.
 */
package com.brarotra.fantasyland.activities.buildings;

import android.view.View;

class MilitaryClickListener implements View.OnClickListener
{
	final BuildingActivity activity;

	MilitaryClickListener(BuildingActivity tabActivity)
	{
		this.activity = tabActivity;
	}

	@Override
	public void onClick(View v)
	{
		activity.showItems(activity.militaryItems);
	}
}
