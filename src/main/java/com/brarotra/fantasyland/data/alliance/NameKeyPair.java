/*
 * A numeric key paired with a name, set directly or from a JSON object.
 */
package com.brarotra.fantasyland.data.alliance;

import org.json.JSONObject;

public class NameKeyPair {
    public long key;
    public String name;

    public NameKeyPair() {
    }

    public NameKeyPair(long key, String name) {
        this.key = key;
        this.name = name;
    }

    public void fromJson(JSONObject object) {
        // Each current value is passed as the default, so missing JSON fields leave the field
        // unchanged.
        this.key = object.optLong("key", key);
        this.name = object.optString("name", name);
    }
}
