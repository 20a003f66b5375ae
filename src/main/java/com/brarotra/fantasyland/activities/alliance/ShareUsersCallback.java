/*
 * Keeps the item type, count and success callback from ShareProp.loadShareUsers until the server
 * replies. It then parses the "users" list and passes everything to ShareProp.shareProp.
 */
package com.brarotra.fantasyland.activities.alliance;

import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.data.UserAccount.DraftInfo;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class ShareUsersCallback extends ResponseHandler
{
	private final int propType;
	private final int propCount;
	private final Runnable callback;
	
	ShareUsersCallback(int type, int count, Runnable callback)
	{
		propType = type;
		propCount = count;
		this.callback = callback;
	}
	
	@Override
	public void onResponse(JSONObject jsonObj)
	{
		DraftInfo[] users = null;
		// Without a "users" key, users stays null, which makes shareProp show the no-use message
		// instead of posting the dialog.
		if (jsonObj.has("users"))
			users = UserAccount.parseDraftInfos(jsonObj, "users");
		ShareProp.shareProp(users, propType, propCount, callback);
	}
}
