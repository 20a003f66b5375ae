/*
 * On click, reloads the fighting list and stores the activity's current startHour under preference
 * key "a_s_t", so the chosen hour persists.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.view.View;

import com.brarotra.framework.PreferenceStore;

class RefreshButtonListener implements View.OnClickListener
{
	final AllianceWarActivity activity;
	RefreshButtonListener(AllianceWarActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view)
	{
		activity.requestFightingList();
		PreferenceStore.instance.putInt("a_s_t", activity.startHour);
	}
}
