/*
 * Holds one hero offset entry read from JSON: atlas ids for the name and the glow image, and an x,
 * y offset.
 */
package com.brarotra.fantasyland.war;

import com.brarotra.framework.resources.ResourceManager;

import org.json.JSONObject;

public class HeroOffset {
    public void loadFromJson(JSONObject jsonObject) {
        // Missing "name" or "glow" keys give null strings, which are passed on to getAtlasId.
        String nameString = jsonObject.optString("name", null);
        String glowString = jsonObject.optString("glow", null);
        // Missing coordinates read as 0.
        x = jsonObject.optInt("x");
        y = jsonObject.optInt("y");
        nameId = ResourceManager.instance.getAtlasId(nameString);
        glowId = ResourceManager.instance.getAtlasId(glowString);
    }

    public int nameId;
    public int glowId;
    public int x;
    public int y;
}
