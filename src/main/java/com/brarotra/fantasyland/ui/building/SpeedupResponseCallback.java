/*
 * Handles the speedup reply. When its "nas" array is present and not empty, the entries are joined
 * and shown in a toast built from alli_speedup_done, with the list wrapped in dark blue.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONArray;
import org.json.JSONObject;

class SpeedupResponseCallback extends ResponseHandler {

    final SpeedupButtonListener owner;

    SpeedupResponseCallback(SpeedupButtonListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject responseObject) {
        JSONArray nas = responseObject.optJSONArray("nas");
        if (nas != null && nas.length() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < nas.length(); i++) {
                sb.append(nas.optString(i));
                sb.append(",");
            }
            // Replaces the trailing comma with a space, so ["a","b"] builds "a,b," and becomes
            // "a,b ". The non-empty check guarantees that a character exists here.
            sb.setCharAt(sb.length() - 1, ' ');
            UiUtils.showTextToast(UiUtils.toHtml(UiUtils.formatResource(R.string.alli_speedup_done, UiUtils.wrapDarkBlue(sb.toString()))), true);
        }
    }
}
