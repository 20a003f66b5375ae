/*
 * Parses the "users" array of the response into the activity's random list, which also stores it
 * in the sub-cache, then touches and saves the list cache.
 */
package com.brarotra.fantasyland.activities.conquer;

import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class RandomUsersCallback extends ResponseHandler {
	
	final ConquerActivity activity;
	RandomUsersCallback(final ConquerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(JSONObject json) {
		activity.showRandomUsers(UserAccount.parseAccounts(json, "users"));
		ConquerActivity.getListCache().touchAndSave();
	}
}
