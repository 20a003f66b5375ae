/*
 * Receives the full alliance data requested by AllianceDetailDialog.populate. It updates the
 * dialog's AllianceInfo and member list, then renders the members and the summary.
 */
package com.brarotra.fantasyland.activities.alliance;

import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

class LoadAllianceCallback extends ResponseHandler
{
	final AllianceDetailDialog dialog;
	
	LoadAllianceCallback(AllianceDetailDialog dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public void onResponse(JSONObject jsonObject)
	{
		// A JSONException is ignored, so any fields already updated are kept and the dialog is
		// still redrawn.
		try
		{
			if (jsonObject.has("alli2"))
			{
				dialog.allianceInfo.update(jsonObject.getJSONObject("alli2"));
			}
			dialog.allianceInfo.memberList = UserAccount.parseDraftInfos(jsonObject, "users");
		}
		catch (JSONException e)
		{
		}
		
		// The summary is rebuilt as well, because "alli2" may have changed the level, member count
		// or score.
		dialog.showMembers();
		dialog.showSummary();
	}
}
