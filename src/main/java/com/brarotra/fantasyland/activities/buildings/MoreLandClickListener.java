/*
 * More-land button listener that hands off to BuildingActivity.openBuildings.
 */
package com.brarotra.fantasyland.activities.buildings;

import android.view.View;

class MoreLandClickListener implements View.OnClickListener
{
	final BuildingActivity activity;

	MoreLandClickListener(BuildingActivity tabActivity)
	{
		this.activity = tabActivity;
	}

	@Override
	public void onClick(View v)
	{
		BuildingActivity.openBuildings();
	}
}
