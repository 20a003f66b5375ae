/*
 * Handles the reply to an alliance creation request. On success it sends message 10000 and closes
 * CreateAllianceDialog. Error 8 shows a name-unavailable message, and any other error goes to the
 * default handling.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.os.Message;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.server.JsonUtils;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONObject;

class CreateAllianceCallback extends ResponseHandler
{
	final CreateRunnable owner;
	
	CreateAllianceCallback(CreateRunnable owner)
	{
		this.owner = owner;
	}

	@Override
	public void onResponse(JSONObject jsonObject)
	{
		Message msg = new Message();
		msg.what = 10000;
		HandlerActivity.sendMessage(msg);
		
		// Walks back through CreateRunnable and CreateClickListener to reach CreateAllianceDialog.
		owner.owner.owner.dismiss();
	}
	
	@Override
	public void handleError(JSONObject jsonObject)
	{
		int error = JsonUtils.getError(jsonObject);
		// For error 8 the dialog stays open, so the player can enter another name.
		if (error == 8)
		{
			ErrorDialogs.showMessage(R.string.error_alli_name_not_available);
		}
		else
		{
			super.handleError(jsonObject);
		}
	}
}
