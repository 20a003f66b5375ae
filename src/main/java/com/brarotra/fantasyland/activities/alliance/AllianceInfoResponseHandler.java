/*
 * Builds an AllianceInfo from the server reply to a letter's alliance link and shows it through
 * the "AllianceInfo" value and dialog 351.
 */
package com.brarotra.fantasyland.activities.alliance;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.data.alliance.AllianceInfo;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

class AllianceInfoResponseHandler extends ResponseHandler {
    final LetterAllianceInfoClickListener listener;

    AllianceInfoResponseHandler(LetterAllianceInfoClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        AllianceInfo allianceInfo = new AllianceInfo();
        try {
            // Without "alli2", the info keeps its default fields and only the member list is
            // filled.
            if (jsonObject.has("alli2"))
                allianceInfo.update(jsonObject.getJSONObject("alli2"));

            allianceInfo.memberList = UserAccount.parseDraftInfos(jsonObject, "users");
        } catch (JSONException e) {
        }

        // Posting happens after the catch, so on a JSON error the partly filled info is still
        // shown.
        HandlerActivity.putValue("AllianceInfo", allianceInfo);
        HandlerActivity.postDialog(351);
    }
}
