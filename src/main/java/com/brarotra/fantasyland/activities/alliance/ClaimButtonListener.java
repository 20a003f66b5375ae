package com.brarotra.fantasyland.activities.alliance;

import android.view.View;

/**
 * Shows the peace time settings.
 */
class ClaimButtonListener implements View.OnClickListener
{
	final AllianceWarActivity activity;
	ClaimButtonListener(AllianceWarActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view)
	{
		activity.showPeaceSettings();
	}
}
