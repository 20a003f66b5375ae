/*
 * Handles the reply to a war declaration. On success it shows a confirmation message and passes
 * the reply to the open AllianceWarActivity to reload its fighting list. Error 66 updates the list
 * without the message, and any other error goes to the default handling.
 */
package com.brarotra.fantasyland.activities.alliance;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.server.JsonUtils;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONObject;

class DeclareWarCallback extends ResponseHandler
{
	final DeclareWarClickListener owner;
	
	DeclareWarCallback(DeclareWarClickListener owner)
	{
		this.owner = owner;
	}
	
	private void processResponse(JSONObject jsonObject)
	{
		// If the player has already left AllianceWarActivity, the reply updates nothing.
		if (HandlerActivity.getActiveActivity() instanceof AllianceWarActivity)
		{
			AllianceWarActivity warActivity = (AllianceWarActivity)HandlerActivity.getActiveActivity();
			warActivity.parseFightingList(jsonObject);
		}
	}
	
	@Override
	public void onResponse(JSONObject jsonObject)
	{
		ErrorDialogs.showMessage(R.string.alliance_declare_war_msg);
		processResponse(jsonObject);
	}
	
	@Override
	public void handleError(JSONObject jsonObject)
	{
		int error = JsonUtils.getError(jsonObject);
		// For error 66 the reply is parsed as a fighting list, with no success message and no
		// default error handling.
		if (error == 66)
		{
			processResponse(jsonObject);
		}
		else
		{
			super.handleError(jsonObject);
		}
	}
}
