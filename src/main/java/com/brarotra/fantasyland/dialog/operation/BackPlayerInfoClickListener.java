/*
 * Click handler for the panel's info view. When the panel holds return data, it stores that data's
 * codeProvider flag under the key "type" and posts dialog id 449 through HandlerActivity.
 */
package com.brarotra.fantasyland.dialog.operation;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;

class BackPlayerInfoClickListener implements View.OnClickListener
{
	final BackPlayerPanel panel;
	
	BackPlayerInfoClickListener(BackPlayerPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public void onClick(View view)
	{
		// Clicks do nothing before bindActivity has stored data, or when the bound activity had no
		// return data.
		if (panel.playerReturnData != null)
		{
			HandlerActivity.putValue("type", Boolean.valueOf(panel.playerReturnData.codeProvider));
			HandlerActivity.postDialog(449);
		}
	}
}
