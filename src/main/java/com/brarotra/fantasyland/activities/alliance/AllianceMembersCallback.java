/*
 * Applies a server reply holding alliance details and its member list to MyAllianceControl's
 * allianceInfo, then refreshes that control.
 */
package com.brarotra.fantasyland.activities.alliance;

import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

class AllianceMembersCallback extends ResponseHandler
{
    final MyAllianceControl outer;

    AllianceMembersCallback(MyAllianceControl outer)
    {
        this.outer = outer;
    }

    @Override
    public void onResponse(JSONObject response)
    {
        try
        {
            // The alli2 block is optional; without it the existing alliance fields are kept, but
            // the member list is still replaced from the users array.
            if (response.has("alli2"))
            {
                outer.allianceInfo.update(response.getJSONObject("alli2"));
            }
            // If parsing throws, refreshInfo is skipped and the control keeps showing its previous
            // data.
            outer.allianceInfo.memberList = UserAccount.parseDraftInfos(response, "users");
            outer.refreshInfo();
        }
        catch (JSONException e)
        {
            // a malformed response is ignored
        }
    }
}
