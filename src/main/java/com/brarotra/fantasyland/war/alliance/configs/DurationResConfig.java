/*
 * Loads a duration, converted from minutes to seconds, and a resource amount from JSON.
 */
package com.brarotra.fantasyland.war.alliance.configs;

import org.json.JSONObject;

public class DurationResConfig
{
    public int durationSeconds;
    public int resource;

    public void load(JSONObject json)
    {
        durationSeconds = json.optInt("dur") * 60;
        resource = json.optInt("res");
    }
}
