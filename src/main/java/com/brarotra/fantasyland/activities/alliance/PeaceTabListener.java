/*
 * Click handler that forwards to the held AllianceWarActivity's showPeaceSettings; which view was
 * clicked does not matter.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.view.View;

/**
 * Shows the peace time settings.
 */
class PeaceTabListener implements View.OnClickListener
{
	final AllianceWarActivity activity;
	PeaceTabListener(AllianceWarActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view)
	{
		activity.showPeaceSettings();
	}
}
