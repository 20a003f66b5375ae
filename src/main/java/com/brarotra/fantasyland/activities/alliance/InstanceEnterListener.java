/*
 * On click, stores the dialog's selected instance id under "inst" and then posts dialog 385, which
 * can read it from there.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;

class InstanceEnterListener implements View.OnClickListener
{
	final AllianceInstanceDialog owner;
	
	InstanceEnterListener(AllianceInstanceDialog owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v)
	{
		HandlerActivity.putValue("inst", Integer.valueOf(owner.selectedIndex));
		HandlerActivity.postDialog(385);
	}
}
