/*
 * Handles the upgrade button by posting dialog 450 with the current magic, the warrior type and a
 * reload callback. Dialog 450 is also posted by the detail dialog's confirm handler.
 */
package com.brarotra.fantasyland.activities.warriormagic;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;

class UpgradeButtonListener implements View.OnClickListener
{
	final WarriorMagicActivity activity;
	UpgradeButtonListener(WarriorMagicActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// selectedMagic must be non-null here. refreshDetail shows the upgrade button only when a
		// magic slot exists.
		HandlerActivity.putValue("magic", activity.selectedMagic.level);
		HandlerActivity.putValue("type", activity.selectedTypeId);
		HandlerActivity.putValue("callback", new UpgradeCallback(this));
		HandlerActivity.postDialog(450);
	}
}
