/*
 * Record that adds a count and a time left, both read from JSON after the base fields; count
 * defaults to 1 and time left to 0 when absent.
 */
package com.brarotra.fantasyland.data;

import org.json.JSONException;
import org.json.JSONObject;

public class CountedRecord extends Record
{
    private int count;
    private int timeLeft;

    @Override
    public void loadJson(JSONObject json) throws JSONException
    {
        super.loadJson(json);

        count = json.optInt("count", 1);
        timeLeft = json.optInt("timeLeft", 0);
    }

    public void setCount(int count)
    {
        this.count = count;
    }

    public int getCount()
    {
        return count;
    }

    public int getTimeLeft()
    {
        return timeLeft;
    }
}
