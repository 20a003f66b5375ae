/*
 * Pairs a key with an int array and writes them as JSON under "key" and "cs"; any failure during
 * put is swallowed, leaving a partly filled object.
 */
package com.brarotra.fantasyland.data.gamble;

import com.brarotra.fantasyland.server.JsonUtils;

import org.json.JSONObject;

class GambleRecord {
    public String key;
    public int[] values;

    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("key", key);
            object.put("cs", JsonUtils.toJSONArray(values));
        } catch (Exception e) {
        }

        return object;
    }
}
