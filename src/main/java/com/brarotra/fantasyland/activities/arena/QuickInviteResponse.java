/*
 * Turns the server's users array into a String array. It stores that array in TimedCache under
 * g_p_team for QuickInviteClickListener to reuse, then shows the invite message for it. A missing
 * or empty array shows the quick-invite error toast. A parsing exception is swallowed and nothing
 * is shown.
 */
package com.brarotra.fantasyland.activities.arena;

import com.brarotra.fantasyland.data.cache.TimedCache;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONArray;
import org.json.JSONObject;

class QuickInviteResponse extends ResponseHandler
{
    final QuickInviteClickListener owner;

    @Override
    public void onResponse(JSONObject response)
    {
        try
        {
            JSONArray usersJson = response.optJSONArray("users");
            if(usersJson != null && usersJson.length() > 0)
            {
                String users[] = new String[usersJson.length()];
                for(int i = 0; i < users.length; i++)
                    users[i] = usersJson.getString(i);

                // Cache the list for two hours
                TimedCache.INSTANCE.put("g_p_team", users, 7200);
                // Because the list is cached first, later clicks go straight to showInviteMessage
                // without a request until the cached entry lapses.
                owner.view.showInviteMessage(users);
                return;
            } else
            {
                UiUtils.showResourceToast(R.string.mplayer_quick_invite_error, true);
                return;
            }
        }
        catch(Exception ignored)
        {
            return;
        }
    }

    QuickInviteResponse(QuickInviteClickListener quickInviteClickListener)
    {
        owner = quickInviteClickListener;
    }
}
