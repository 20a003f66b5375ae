/*
 * Parses one visual effect description from JSON into a width, an optional particle image with its
 * life, and atlas ids for its images. Effect types accepted by needsLevelFrames get six images,
 * one per level, derived from the "lv1" image name; all other types get a single image.
 */
package com.brarotra.fantasyland.configs.war;

import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.framework.resources.ResourceManager;

import org.json.JSONException;
import org.json.JSONObject;

public class WarEffectConfig
{
    public int type;
    public float width;
    public int[] images = null;
    public int particleImage = 0;
    public float particleLife = 0;

    public WarEffectConfig(int type, JSONObject object) throws JSONException
    {
        this.type = type;
        // "wid" is required and is multiplied by the tile width and 0.6, so wid 2 with a tileWidth
        // of 64 gives 76.8.
        width = (float) object.getDouble("wid") * WarManager.tileWidth * 0.6f;
        if (object.has("par_img"))
        {
            particleImage = ResourceManager.instance.getAtlasId(object.getString("par_img"));
            // When "par_img" is present but "life" is not, the life defaults to 0.5. Without
            // "par_img", both particle fields stay 0.
            particleLife = (float) object.optDouble("life", 0.5);
        }

        // Without "img", images stays null.
        if (!object.has("img"))
            return;
        String imageString = object.getString("img");

        if (needsLevelFrames(type))
        {
            images = new int[6];
            images[0] = ResourceManager.instance.getAtlasId(imageString);
            for (int i = 1; i < 6; i++)
            {
                // Frame i replaces "lv1" with lv(i+1), so "fx_lv1" yields "fx_lv2" through
                // "fx_lv6". A name without "lv1" produces six identical ids.
                String tmp = imageString.replace("lv1", "lv" + (i + 1));
                images[i] = ResourceManager.instance.getAtlasId(tmp);
            }
        }
        else
        {
            images = new int[1];
            images[0] = ResourceManager.instance.getAtlasId(imageString);
        }
    }

    public static boolean needsLevelFrames(int type)
    {
        return (type == 1) || (type == 2) || (type == 3) || (type == 6) || (type == 8) || (type == 24);
    }
}
