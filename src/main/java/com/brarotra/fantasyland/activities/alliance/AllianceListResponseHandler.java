/*
 * Turns the server's alliance list reply into the list control's rows. It caches the parsed
 * alliances, then puts the player's new alliances from DataManager at the top without duplicates,
 * and hands the result to the list control with the default listener.
 */
package com.brarotra.fantasyland.activities.alliance;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.alliance.AllianceInfo;
import com.brarotra.fantasyland.data.cache.TimedCache;
import com.brarotra.fantasyland.server.ResponseHandler;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AllianceListResponseHandler extends ResponseHandler {
    final AllianceList list;

    AllianceListResponseHandler(AllianceList list) {
        this.list = list;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        // A reply without "alli_l" leaves the shown list as it was.
        boolean hasAlliances = jsonObject.has("alli_l");

        try {
            if (hasAlliances) {
                LinkedList alliances = new LinkedList();
                // Cached alliances, as the server lists them.
                LinkedList cachedList = new LinkedList();
                JSONArray jsonArray = jsonObject.getJSONArray("alli_l");
                for (int i = 0; i < jsonArray.length(); ++i) {
                    AllianceInfo allianceInfo = new AllianceInfo();
                    allianceInfo.update(jsonArray.getJSONObject(i));
                    cachedList.add(allianceInfo);
                }

                // An empty reply puts nothing under "alli_l"; the shown list then holds only new
                // alliances, if there are any.
                if (cachedList.size() > 0) {
                    TimedCache.INSTANCE.put("alli_l", cachedList, 900);
                    alliances.addAll(cachedList);
                }

                LinkedList newAlliances = DataManager.instance.getNewAlliances();
                if (newAlliances != null) {
                    // Walking backwards with addFirst keeps DataManager's order at the top: new
                    // alliances [A, B] add B and then A, giving [A, B, ...].
                    for (int i = newAlliances.size() - 1; i >= 0; --i) {
                        // Removed from the copy shown, so it appears once and the cached list keeps it.
                        AllianceList.removeAlliance(alliances, ((AllianceInfo) newAlliances.get(i)).key);
                        alliances.addFirst(newAlliances.get(i));
                    }
                }

                // A JSONException from any entry jumps past this call, so a malformed reply
                // updates nothing on screen.
                list.listControl.setAlliances(alliances, AllianceListControl.DEFAULT_LISTENER);
            }
        } catch (JSONException e) {
        }
    }
}
