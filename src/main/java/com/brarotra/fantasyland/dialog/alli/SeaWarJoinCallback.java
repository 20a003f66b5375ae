/*
 * Handles the server reply to a sea war join request. It reloads the dialog's seaWarData from
 * DataManager and, when data exists, shows the joined message with the remaining time. The dialog
 * is dismissed whether or not data was found.
 */
package com.brarotra.fantasyland.dialog.alli;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONObject;

class SeaWarJoinCallback extends ResponseHandler
{
	final SeaWarButtonListener owner;
	
	SeaWarJoinCallback(SeaWarButtonListener owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onResponse(final JSONObject response)
	{
		owner.owner.seaWarData = DataManager.instance.getSeaData();
		if (owner.owner.seaWarData != null)
		{
			UiUtils.showTextToast(UiUtils.formatResource(R.string.seawar_joined_msg, UiUtils.formatDateTime(owner.owner.seaWarData.getRemainingTime())), true);
		}
		owner.owner.dismiss();
	}
}
