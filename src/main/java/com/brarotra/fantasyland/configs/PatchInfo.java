/*
 * Parses one patch rule: type comes from "t", and key and amount come from the first pair of the
 * "rs" array.
 */
package com.brarotra.fantasyland.configs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PatchInfo
{
    public int type;

    public int key;

    public int amount;

    public static PatchInfo parse(JSONObject jsonObject)
    {
        PatchInfo patchInfo = null;
        if (jsonObject != null)
        {
            try
            {
                patchInfo = new PatchInfo();
                patchInfo.type = jsonObject.getInt("t");
                JSONArray rs = jsonObject.getJSONArray("rs");
                // Only the first pair is read; any further pairs in "rs" are ignored.
                JSONArray r = rs.getJSONArray(0);
                patchInfo.key = r.getInt(0);
                patchInfo.amount = r.getInt(1);
            }
            catch (JSONException e)
            {
                // A missing "t", empty "rs" or short pair discards the object; a null input also
                // returns null.
                patchInfo = null;
            }
        }

        return patchInfo;
    }
}
