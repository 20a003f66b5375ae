/*
 * Handles the alliance reply for the member-state dialog. It updates the stored alliance info when
 * the reply carries it, caches the parsed member list on that info and hands the list to the
 * dialog to draw.
 */
package com.brarotra.fantasyland.dialog.alli;

import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.data.alliance.AllianceInfo;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

class MemberStateCallback extends ResponseHandler
{
    final MemberStateDialog dialog;
    MemberStateCallback(MemberStateDialog dialog, AllianceInfo info)
    {
        this.dialog = dialog;
        this.info = info;
    }

    private final AllianceInfo info;

    @Override
    public void onResponse(JSONObject json)
    {
        try
        {
            // A JSON error skips everything after it without notice. If it comes before memberList
            // is set, the list stays as it was and the dialog is not filled.
            if (json.has("alli2"))
            {
                info.update(json.getJSONObject("alli2"));
            }

            info.memberList = UserAccount.parseDraftInfos(json,"users");
            dialog.fillMembers(info.memberList);
        }
        catch (JSONException ignore)
        {
        }
    }
}
