/*
 * Parses the champion participant list and a list of key/value rows for one ChampionConfig. load
 * builds users from "users" first, then flattens every row of "re" into entries as consecutive
 * string pairs. Any exception stops parsing silently and keeps whatever was added up to that
 * point.
 */
package com.brarotra.fantasyland.configs;

import com.brarotra.fantasyland.data.operation.KeyValueItem;
import com.brarotra.fantasyland.data.operation.UserAccountData;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChampionUsers
{
    final ChampionConfig owner;

    public UserAccountData[] users;

    /**
     * Number of rows in "re", not the number of pairs in entries; it stays 0 when there are no
     * rows.
     */
    public int count;

    public LinkedList<KeyValueItem> entries;

    public ChampionUsers(ChampionConfig owner)
    {
        this.owner = owner;
        count = 0;
    }

    public void load(JSONObject jsonObject)
    {
        try
        {
            if (jsonObject == null)
                return;

            JSONArray jArray = jsonObject.getJSONArray("users");
            users = new UserAccountData[jArray.length()];
            for (int i = 0; i < users.length; ++i)
            {
                users[i] = new UserAccountData();
                users[i].readFromJson(jArray.getJSONObject(i));
            }

            entries = new LinkedList<KeyValueItem>();
            JSONArray rows = jsonObject.optJSONArray("re");
            // With no rows, users is filled, entries is empty and count keeps its earlier value.
            if (rows == null || rows.length() <= 0)
                return;

            count = rows.length();
            for (int i = 0; i < count; ++i)
            {
                JSONArray row = rows.getJSONArray(i);
                // Reads pairs at even and odd positions; an odd trailing element is dropped. For
                // example, a row of 5 strings yields 2 items.
                for (int index = 0; index < row.length() / 2; ++index)
                {
                    KeyValueItem keyValueItem = new KeyValueItem(row.getString(index * 2), row.getString(index * 2 + 1));
                    entries.add(keyValueItem);
                }
            }
        }
        catch (Exception e)
        {
        }
    }
}
