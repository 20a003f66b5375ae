/*
 * Construction tab listener that shows the activity's construction list.
 */
package com.brarotra.fantasyland.activities.buildings;

import android.view.View;

class ConstructionClickListener implements View.OnClickListener
{
	final BuildingActivity activity;

	ConstructionClickListener(BuildingActivity tabActivity)
	{
		this.activity = tabActivity;
	}

	@Override
	public void onClick(View v)
	{
		activity.showItems(activity.constructionItems);
	}
}
