/*
 * Handles the reply with the top champion users. It caches the "play_b" string and the parsed user
 * list under their reply keys with 1800 as the cache duration, then passes the users to the view.
 */
package com.brarotra.fantasyland.activities.arena;

import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.data.cache.TimedCache;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TopUsersCallback extends ResponseHandler
{
    TopUsersCallback(OutstandingView view)
    {
        this.view = view;
    }

    final OutstandingView view;

    @Override
    public void onResponse(JSONObject object)
    {
        // Caching is skipped when "play_b" is absent, because the null default is checked.
        String pn = object.optString("play_b", null);
        if (pn != null)
            TimedCache.INSTANCE.put("play_b", pn, 1800);

        try
        {
            // If "cmp_top_users" is absent, the view is not updated.
            if (object.has("cmp_top_users"))
            {
                JSONArray usersJson = object.getJSONArray("cmp_top_users");
                UserAccount[] users = new UserAccount[usersJson.length()];
                for (int i = 0; i < users.length; i++)
                {
                    users[i] = new UserAccount();
                    users[i].parseJson(usersJson.getJSONObject(i));
                }

                // An empty list is not cached, but it is still passed to the view.
                if (users.length > 0)
                    TimedCache.INSTANCE.put("cmp_top_users", users, 1800);
                view.showTopUsers(users);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}
