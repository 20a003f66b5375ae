/*
 * Builds the group leader's friend list from a reply: each entry of "users" becomes a
 * PVPUserAccount, the array is sorted with PvpScoreComparator, stored in TimedCache under the PVP
 * friends key with a lifetime of 1800, then handed to the view.
 */
package com.brarotra.fantasyland.activities.arena;

import com.brarotra.fantasyland.data.PVPUserAccount;
import com.brarotra.fantasyland.data.cache.TimedCache;
import com.brarotra.fantasyland.server.ResponseHandler;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

class GroupLeaderFriendsResponseHandler extends ResponseHandler
{
	final GroupLeaderView view;
	
	GroupLeaderFriendsResponseHandler(GroupLeaderView groupLeaderView)
    {
    	view = groupLeaderView;
    }

	@Override
    public void onResponse(JSONObject jsonData)
    {
	    try
	    {
			JSONArray jsonFriends = jsonData.optJSONArray("users");
			// A missing or empty array leaves both the cache and the view unchanged.
			if (jsonFriends != null && jsonFriends.length() > 0)
			{
				PVPUserAccount[] friends = new PVPUserAccount[jsonFriends.length()];
				for (int i = 0; i < friends.length; i++)
				{
					friends[i] = new PVPUserAccount();
					friends[i].parseJson(jsonFriends.getJSONObject(i));
				}
				Arrays.sort(friends, new PvpScoreComparator(this));
				// Cached before the view is updated, so the cache holds the sorted order.
				TimedCache.INSTANCE.put(GroupLeaderView.getPVPFriendsCacheKey(), friends, 1800);
				view.setFriendsData(friends);
				return;
			}
	    }
	    catch (Exception exception)
	    {
	    }
    }
}
