/*
 * On click, sets the activity's tab index to this tab's index, read at click time, and then has
 * the activity show its alliance list.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.view.View;

import com.brarotra.fantasyland.controls.MyToggleTab;

class TabSwitchListener implements View.OnClickListener
{
	final AllianceActivity activity;
	private final MyToggleTab tab;
	
	TabSwitchListener(AllianceActivity activity, MyToggleTab tab)
	{
		this.activity = activity;
		this.tab = tab;
	}
	
	@Override
	public void onClick(View v)
	{
		activity.setTabIndex(tab.getIndex());
		activity.showAllianceList();
	}
}
