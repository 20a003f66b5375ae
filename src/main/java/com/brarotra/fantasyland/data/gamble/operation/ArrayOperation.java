/*
 * An operation whose payload is an integer array. It uses operation code 5, and toMap writes the
 * array under "opedata", replacing the integer the parent put there.
 */
package com.brarotra.fantasyland.data.gamble.operation;

import java.util.Map;

public class ArrayOperation extends ValueOperation {

    protected Integer[] dataArray;

    public ArrayOperation(String key) {
        super(5, key);
    }

    public void setDataArray(Integer[] data) {
        dataArray = data;
    }

    @Override
    public Map toMap() {
        Map map = super.toMap();
        map.put("opedata", dataArray);
        return map;
    }

    public Integer[] getDataArray() {
        return dataArray;
    }

}
