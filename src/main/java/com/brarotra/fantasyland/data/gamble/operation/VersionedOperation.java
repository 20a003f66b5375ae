/*
 * An operation with code 1 that adds a fixed version of 1 under "ver" and an integer payload under
 * "opedata" to the base map fields.
 */
package com.brarotra.fantasyland.data.gamble.operation;

import java.util.Map;

public class VersionedOperation extends Operation {

    protected int version = 1;
    protected int opeData = 0;

    public VersionedOperation(String key) {
        super(1, key);

    }

    public void setOpeData(int d) {
        this.opeData = d;
    }

    @Override
    public Map toMap() {
        Map map = super.toMap();
        map.put("ver", version);
        map.put("opedata", opeData);
        return map;
    }

    public int getOpeData() {
        return opeData;
    }
}
