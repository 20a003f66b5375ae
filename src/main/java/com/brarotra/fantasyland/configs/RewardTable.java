/*
 * Keeps the reward entries from the "eup_conf" array, keyed by each entry's "s" id, and looks them
 * up by id or by type.
 */
package com.brarotra.fantasyland.configs;

import android.util.SparseArray;

import com.brarotra.fantasyland.server.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class RewardTable
{
    public static final RewardTable instance = new RewardTable();
    private RewardTable()
    {
    }

    private SparseArray entries = new SparseArray();
    public RewardEntry2 getEntry(int id)
    {
        return (RewardEntry2)entries.get(id);
    }

    public void load(JSONArray rewardData)
    {
        // Cleared first, so null or empty data leaves the table empty. A later entry with the same
        // "s" id replaces the earlier one, "c" defaults to 1 and "t" to 0.
        entries.clear();
        if (rewardData == null || rewardData.length() <= 0)
        {
            return;
        }
        try
        {
            for (int i = 0; i < rewardData.length(); i++)
            {
                JSONObject json = rewardData.getJSONObject(i);
                RewardEntry2 entry = new RewardEntry2();
                entry.type = json.optInt("t");
                entry.id = json.optInt("s");
                entry.count = json.optInt("c", 1);
                entry.rewards = JsonUtils.toIntArray(json.getJSONArray("rs"));
                entries.put(entry.id, entry);
            }
        }
        catch (Exception e)
        {

        }
    }

    /**
     * Scans in ascending id order, which is the order SparseArray keeps, and returns the id of the
     * first entry with a matching type, or -1 when none matches.
     */
    public int findIdByType(int type)
    {
        if (entries != null)
        {
            for (int i = 0; i < entries.size(); i++)
            {
                RewardEntry2 entry = (RewardEntry2)entries.valueAt(i);
                if (entry.type == type)
                {
                    return entry.id;
                }
            }
        }
        return -1;
    }
}
