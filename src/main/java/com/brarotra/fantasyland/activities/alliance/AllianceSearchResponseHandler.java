/*
 * Shows the result of an alliance name search. A reply with "alli2" is parsed into an AllianceInfo
 * and opened through the "AllianceInfo" value and dialog 351; otherwise a not-found message
 * appears.
 */
package com.brarotra.fantasyland.activities.alliance;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.alliance.AllianceInfo;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONException;
import org.json.JSONObject;

class AllianceSearchResponseHandler extends ResponseHandler {
    final AllianceSearchClickListener listener;

    AllianceSearchResponseHandler(AllianceSearchClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        if (!jsonObject.has("alli2")) {
            ErrorDialogs.showMessage(R.string.error_alliance_not_found);
            return;
        }

        AllianceInfo allianceInfo = new AllianceInfo();
        try {
            allianceInfo.update(jsonObject.getJSONObject("alli2"));
        } catch (JSONException e) {
            // A parse failure is handled like a missing alliance, so a partly filled info is never
            // shown.
            allianceInfo = null;
        }

        if (allianceInfo == null)
            ErrorDialogs.showMessage(R.string.error_alliance_not_found);
        else {
            HandlerActivity.putValue("AllianceInfo", allianceInfo);
            HandlerActivity.postDialog(351);
        }
    }
}
