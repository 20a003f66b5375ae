/*
 * Click handler for the alliance title view. It stores the current alliance info under the
 * "AllianceInfo" key before posting dialog 351, so the value is already in place when the dialog
 * is posted.
 */
package com.brarotra.fantasyland.ui.building;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;

class AllianceClickListener implements View.OnClickListener
{
	final AllianceTitleAttacher attacher;

	AllianceClickListener(AllianceTitleAttacher attacher) 
	{
		this.attacher = attacher;
	}

	public void onClick(View v) 
	{
		HandlerActivity.putValue("AllianceInfo", DataManager.instance.getAllianceInfo());
		// alliance info dialog
		HandlerActivity.postDialog(351);
	}
}
