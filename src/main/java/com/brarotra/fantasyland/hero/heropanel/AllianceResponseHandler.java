/*
 * Takes the reply to an alliance name search, builds an AllianceInfo from its "alli2" object and,
 * if that parses, stores it and posts dialog 351 through HandlerActivity.
 */
package com.brarotra.fantasyland.hero.heropanel;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.alliance.AllianceInfo;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

class AllianceResponseHandler extends ResponseHandler
{
    final AllianceClickListener click;

    AllianceResponseHandler(AllianceClickListener owner)
    {
        click = owner;
    }

    public void onResponse(JSONObject object)
    {
        // A reply without the "alli2" key shows nothing.
        if (!object.has("alli2"))
            return;
        AllianceInfo allianceInfo = new AllianceInfo();
        try
        {
            allianceInfo.update(object.getJSONObject("alli2"));
        }
        catch (JSONException e)
        {
            // A malformed object leaves nothing to show, so the dialog is skipped below.
            allianceInfo = null;
        }
        if (allianceInfo != null)
        {
            // The info is stored under the "AllianceInfo" key first, and only then is the dialog
            // posted.
            HandlerActivity.putValue("AllianceInfo", allianceInfo);
            HandlerActivity.postDialog(351);
        }
    }
}
