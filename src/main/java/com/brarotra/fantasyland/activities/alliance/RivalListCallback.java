/*
 * Parses the "rival" array of a server reply into AllianceInfo objects, caches the list in
 * TimedCache and shows it in the activity's list control without battle start times. A reply
 * without "rival" is ignored. A JSON error anywhere in the array drops the whole update, because
 * caching and display happen only after the loop completes.
 */
package com.brarotra.fantasyland.activities.alliance;

import com.brarotra.fantasyland.data.alliance.AllianceInfo;
import com.brarotra.fantasyland.data.cache.TimedCache;
import com.brarotra.fantasyland.server.ResponseHandler;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RivalListCallback extends ResponseHandler
{
	final AllianceWarActivity activity;
	RivalListCallback(AllianceWarActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onResponse(JSONObject jsonObj)
	{
		if (!jsonObj.has("rival"))
			return;
		
		try
		{
			LinkedList<AllianceInfo> rivals = new LinkedList<AllianceInfo>();
			JSONArray rivalJson = jsonObj.getJSONArray("rival");
			for (int i = 0; i < rivalJson.length(); ++i)
			{
				AllianceInfo info = new AllianceInfo();
				info.update(rivalJson.getJSONObject(i));
				rivals.add(info);
			}
			// cached for 30 minutes
			TimedCache.INSTANCE.put("alliance_rival_list", rivals, 60 * 30);
			activity.listControl.setShowBattleStartTime(false);
			activity.listControl.setAlliances(rivals, activity.listClickListener);
		}
		catch (JSONException e) {}
	}
}
