/*
 * Dismisses its BackRewardDialog as soon as the server answers, without reading the JSON body.
 */
package com.brarotra.fantasyland.dialog.operation;

import org.json.JSONObject;

import com.brarotra.fantasyland.server.ResponseHandler;

class BackRewardDismissResponseHandler extends ResponseHandler
{
	final BackRewardDialog dialog;
	BackRewardDismissResponseHandler(BackRewardDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onResponse(JSONObject jsonObject)
	{
		dialog.dismiss();
	}
}
