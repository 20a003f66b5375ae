/*
 * Handles the server reply to a share request. It runs the dialog's success callback when one was
 * given, then dismisses the share dialog whatever the reply holds.
 */
package com.brarotra.fantasyland.activities.alliance;

import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class ShareResultCallback extends ResponseHandler
{
	final ShareConfirmRunnable shareTask;
	ShareResultCallback(ShareConfirmRunnable shareTask)
	{
		this.shareTask = shareTask;
	}
	
	@Override
	public void onResponse(JSONObject jsonObj)
	{
		if (shareTask.listener.dialog.successCallback != null)
			shareTask.listener.dialog.successCallback.run();
		shareTask.listener.dialog.dismiss();
	}
}
