/*
 * Click handler that switches the alliance war activity to its fighting list; the clicked view is
 * not used.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.view.View;

class BattleButtonListener implements View.OnClickListener
{
	final AllianceWarActivity activity;
	BattleButtonListener(AllianceWarActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view)
	{
		activity.showFightingList();
	}
}
