/*
 * A base operation record that holds an operation code and a key. toMap turns it into a field map,
 * and each subclass extends that map by adding its own entries.
 */
package com.brarotra.fantasyland.data.gamble.operation;

import java.util.HashMap;
import java.util.Map;

public class Operation {

    protected int ope;
    protected String key;
    /**
     * The value -1 means unset, and toMap then leaves the "ssid" entry out.
     */
    protected int ssid = -1;

    public Operation(int operation, String key) {
        this.ope = operation;
        this.key = key;
    }

    public int getOperation() {
        return ope;
    }

    public void setSsid(int i) {
        ssid = i;
    }

    public String getKey() {
        return key;
    }

    public Map toMap() {
        HashMap<String, Object> ReturnStrMap = new HashMap<String, Object>();
        ReturnStrMap.put("ope", ope);
        ReturnStrMap.put("key", key);
        if (ssid != -1)
            ReturnStrMap.put("ssid", ssid);
        return ReturnStrMap;
    }

}
