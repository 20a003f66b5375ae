/*
 * Click handler that switches the alliance war activity to its rival list; the clicked view is not
 * used.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.view.View;

class RecordButtonListener implements View.OnClickListener
{
	final AllianceWarActivity activity;
	RecordButtonListener(AllianceWarActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view)
	{
		activity.showRivalList();
	}
}
