/*
 * Handles the reply to an alliance name search. A missing or unparsable "alli2" object shows the
 * not-found error. A result whose key is == to the key of the activity's own alliance shows the
 * can't-play-self message. Any other alliance is handed to dialog 351 through HandlerActivity's
 * value store.
 */
package com.brarotra.fantasyland.activities.alliance;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.alliance.AllianceInfo;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONException;
import org.json.JSONObject;

class SearchAllianceCallback extends ResponseHandler
{
	final SearchAllianceClickListener listener;
	SearchAllianceCallback(SearchAllianceClickListener listener)
	{
		this.listener = listener;
	}
	
	@Override
	public void onResponse(JSONObject jsonObj)
	{
		if (!jsonObj.has("alli2"))
		{
			ErrorDialogs.showMessage(R.string.error_alliance_not_found);
			return;
		}
		
		AllianceInfo info = new AllianceInfo();
		try
		{
			info.update(jsonObj.getJSONObject("alli2"));
		}
		catch (JSONException e)
		{
			// Nulling info sends parse failures to the same not-found message as a missing result.
			info = null;
		}
		if (info == null)
			ErrorDialogs.showMessage(R.string.error_alliance_not_found);
		else if (info.key == listener.activity.myAlliance.key)
			ErrorDialogs.showMessage(R.string.dont_play_self);
		else
		{
			HandlerActivity.putValue("AllianceInfo", info);
			HandlerActivity.postDialog(351);
		}
	}
}
