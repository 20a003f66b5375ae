/*
 * Handles the server reply to a paid revive: it runs the success callback first, then dismisses
 * the ReviveDialog it reaches through the confirm listener.
 */
package com.brarotra.fantasyland.dialog.war.result;

import org.json.JSONObject;

import com.brarotra.fantasyland.server.ResponseHandler;

class ReviveMojoCallback extends ResponseHandler {
	final ReviveConfirmListener owner;
	private final Runnable onSuccess;

	ReviveMojoCallback(ReviveConfirmListener owner0,Runnable onSuccess0)
	{
		super();
		owner = owner0;
		onSuccess = onSuccess0;
	}

	@Override
	public void onResponse(JSONObject response)
	{
		onSuccess.run();
		owner.owner.dismiss();
	}
}
