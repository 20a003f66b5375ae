/*
 * An operation carrying one integer payload, written as "opedata" on top of the base map fields.
 * The payload stays 0 unless the three-argument constructor or setOpeData sets it.
 */
package com.brarotra.fantasyland.data.gamble.operation;

import com.brarotra.fantasyland.data.DataManager;

import java.util.Map;

public class ValueOperation extends Operation {

    protected int opeData = 0;

    public ValueOperation(int operation, String key) {
        super(operation, key);
    }

    public ValueOperation(int operation, String key, int data) {
        super(operation, key);
        setOpeData(data);
    }

    public void setOpeData(int d) {
        this.opeData = d;
    }

    @Override
    public Map toMap() {
        Map map = super.toMap();
        map.put("opedata", opeData);
        return map;
    }

    public int getOpeData() {
        return opeData;
    }

    /**
     * Compares this operation's key against the current user key from DataManager, calling equals
     * on that user key.
     */
    public boolean isCurrentUser() {
        return DataManager.instance.getUserKey().equals(key);
    }
}
