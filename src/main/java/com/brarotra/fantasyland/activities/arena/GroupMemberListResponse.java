/*
 * Parses the team list returned for GroupMemberView into ScoreState entries, refreshes the view's
 * send button, then hands it the entries. A missing or empty users array, or any parsing
 * exception, leaves the view unchanged. Error code 94 also clears the active server session and
 * finishes the sub-activity before the inherited error handling.
 */
package com.brarotra.fantasyland.activities.arena;

import com.brarotra.fantasyland.data.ScoreState;
import com.brarotra.fantasyland.server.JsonUtils;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.server.ServerSession;
import com.brarotra.fantasyland.ui.UiUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class GroupMemberListResponse extends ResponseHandler
{
    final GroupMemberView view;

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
                ScoreState members[] = new ScoreState[usersJson.length()];
                for(int i = 0; i < usersJson.length(); i++)
                    members[i] = ScoreState.fromJson(usersJson.getJSONObject(i));

                // Unlike the leader list handler, this path does not push the multi-PVP state to
                // the view; it only refreshes the send button before setting the data.
                view.updateSendButton();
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
        // The default error handling follows in every case, including 94.
        super.handleError(response);
    }

    GroupMemberListResponse(GroupMemberView groupMemberView)
    {
        view = groupMemberView;
    }
}
