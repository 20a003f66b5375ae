/*
 * Reads battle settings from JSON. The "dur" value is taken as minutes and stored as seconds, and
 * missing keys give zero.
 */
package com.brarotra.fantasyland.war.alliance.configs;

import org.json.JSONObject;

public class BattleConfig
{
    public int pvp;
    public int durationSeconds;
    public int resource;
    public int formation;

    public void load(JSONObject json)
    {
        pvp = json.optInt("pvp");
        durationSeconds = json.optInt("dur") * 60;
        resource = json.optInt("res");
        formation = json.optInt("forma");
    }
}
