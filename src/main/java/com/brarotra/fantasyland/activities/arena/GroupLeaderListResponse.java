/*
 * Parses the team list returned for GroupLeaderView into ScoreState entries. It hands the view the
 * current shared multi-PVP state first, then the entries. A missing or empty users array, or any
 * exception while parsing, leaves the view unchanged. Error code 94 also marks the server session
 * inactive and closes the sub-activity before the default error handling runs.
 */
package com.brarotra.fantasyland.activities.arena;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.ScoreState;
import com.brarotra.fantasyland.server.JsonUtils;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.server.ServerSession;
import com.brarotra.fantasyland.ui.UiUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class GroupLeaderListResponse extends ResponseHandler
{
    final GroupLeaderView view;

    @Override
    public void onResponse(JSONObject response)
    {
        try
        {
            if(!response.has("users"))
                return;
            JSONArray usersJson = response.getJSONArray("users");
            if(usersJson != null && usersJson.length() > 0)
            {
                // There is one entry per JSON user, in the server's order; for example, three
                // users fill members[0] to members[2].
                ScoreState members[] = new ScoreState[usersJson.length()];
                for(int i = 0; i < usersJson.length(); i++)
                    members[i] = ScoreState.fromJson(usersJson.getJSONObject(i));

                view.updateState(DataManager.instance.getMultiPvpState().getState());
                view.setMemberData(members);
                return;
            }
        }
        catch(Exception ignored)
        {
            return;
        }
    }

    @Override
    public void handleError(JSONObject response)
    {
        if(JsonUtils.getError(response) == 94)
        {
            ServerSession.setActive(false);
            UiUtils.finishSubActivity();
        }
        // The inherited error handling runs for every error, including 94.
        super.handleError(response);
    }

    GroupLeaderListResponse(GroupLeaderView groupLeaderView)
    {
        view = groupLeaderView;
    }
}
