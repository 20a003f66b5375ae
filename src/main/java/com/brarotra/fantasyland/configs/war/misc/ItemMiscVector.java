/*
 * Item config that also carries a float array read from the "v" key, on top of the base ItemMisc
 * fields.
 */
package com.brarotra.fantasyland.configs.war.misc;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemMiscVector extends ItemMisc
{
    private float[] values;
    
    public ItemMiscVector(final int id)
    {
        super(id);
    }

    @Override
    public void load(final JSONObject jsonData) throws JSONException
    {
        super.load(jsonData);
        // values stays null when "v" is absent. Each element is read as a double and narrowed to
        // float, and a non-numeric element makes getDouble throw JSONException.
        if (jsonData.has("v"))
        {
            final JSONArray array = jsonData.getJSONArray("v");
            values = new float[array.length()];
            for (int i = 0; i < array.length(); ++i)
            {
                values[i] = (float)array.getDouble(i);
            }
        }
    }
    
    public float[] getValues()
    {
        return values;
    }
}
