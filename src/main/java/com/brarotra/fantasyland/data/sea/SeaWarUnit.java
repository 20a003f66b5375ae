/*
 * Reads one sea war unit from a JSON object, defaulting a missing or unknown type to ship1 and
 * treating status 1 as active.
 */
package com.brarotra.fantasyland.data.sea;

import com.brarotra.fantasyland.items.GlobalType;

import org.json.JSONObject;

public class SeaWarUnit
{
    private GlobalType type;
    private String key;
    private String name;
    private boolean active;

    public GlobalType getType()
    {
        return type;
    }

    public void loadFromJson(JSONObject json)
    {
        // optInt gives 0 when "type" is absent, and the null check covers any id that fromId does
        // not resolve.
        type = GlobalType.fromId(json.optInt("type"));

        if (type == null)
        {
            type = GlobalType.ship1;
        }

        // optString gives an empty string, not null, for a missing key.
        key = json.optString("key");
        name = json.optString("name");
        active = json.optInt("status", 0) == 1;
    }

    public String getKey()
    {
        return key;
    }

    public String getName()
    {
        return name;
    }

    public boolean isActive()
    {
        return active;
    }
}
