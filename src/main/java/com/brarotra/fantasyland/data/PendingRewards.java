/*
 * Accumulates reward amounts per GlobalType and, on collection, turns them into a JSON object
 * wrapped under "p_rew", then empties the totals. addReward sums repeated types; collectRewards
 * calls buildRewardJson and then clears.
 */
package com.brarotra.fantasyland.data;

import com.brarotra.fantasyland.items.GlobalType;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class PendingRewards
{
    /**
     * Raw map of GlobalType keys to Integer running totals.
     */
    private HashMap amounts = new HashMap();

    private JSONObject buildRewardJson() throws JSONException
    {
        // Returns null when nothing is pending, so collectRewards returns null instead of an empty
        // wrapper.
        if (!amounts.isEmpty())
        {
            JSONObject jobj = new JSONObject();
            for (Map.Entry<GlobalType, Integer> entry: (Set<Map.Entry<GlobalType, Integer>>)amounts.entrySet())
            {
                GlobalType gType = entry.getKey();
                // Types without a case here are left out of the JSON, and coupon is written under
                // the key "cop".
                switch (gType)
                {
                case gold:
                    jobj.put("gold", entry.getValue());
                    break;
                case crystal:
                    jobj.put("crystal", entry.getValue());
                    break;
                case mojo:
                    jobj.put("mojo", entry.getValue());
                    break;
                case coupon:
                    jobj.put("cop", entry.getValue());
                    break;
                }
            }
            return jobj;
        }
        return null;
    }

    public JSONObject collectRewards()
    {
        JSONObject jObj = null;
        try
        {
            JSONObject rewJobj = buildRewardJson();
            if (rewJobj != null)
            {
                jObj = new JSONObject();
                jObj.put("p_rew", rewJobj);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        // Runs even after a JSONException, so pending rewards are dropped in that case.
        clear();
        return jObj;
    }

    public void addReward(GlobalType gType, int amount)
    {
        if (amounts.containsKey(gType))
        {
            // Adding gold 5 and then gold 3 stores 8.
            amounts.put(gType, (Integer)amounts.get(gType) + amount);
        }
        else
            amounts.put(gType, amount);
    }

    public void clear()
    {
        amounts.clear();
    }
}
