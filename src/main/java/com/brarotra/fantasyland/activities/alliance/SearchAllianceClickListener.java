/*
 * Starts an alliance name search with the text of the war activity's input field, and
 * SearchAllianceCallback handles the reply.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.view.View;

import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland_cn.uc.R;

class SearchAllianceClickListener implements View.OnClickListener
{
	final AllianceWarActivity activity;
	SearchAllianceClickListener(AllianceWarActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		String inputString = activity.inputField.getText().toString();
		// Empty input shows the missing-info message, filled with the alliance name label, and
		// sends no request. Input made only of spaces has a length above zero and is still sent.
		if (inputString == null || inputString.length() <= 0)
		{
			ErrorDialogs.showText(com.brarotra.framework.ui.UiUtils.formatResource(R.string.miss_info, com.brarotra.framework.ui.UiUtils.getString2(R.string.alliance_name)));
			return;
		}
		
		ServerRequest.allianceSearchName(inputString, new SearchAllianceCallback(this)).start();
	}
}
