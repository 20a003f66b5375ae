/*
 * Maps each item id from a "type" field to the key type and count read from the chest_key array of
 * a JSON object.
 */
package com.brarotra.fantasyland.configs;

import android.util.SparseArray;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChestKeyConfig
{
	public static ChestKeyConfig instance = new ChestKeyConfig();
	
	/**
	 * Static, so entries from every load call collect in one table, and a repeated item id
	 * overwrites the earlier entry.
	 */
	private static SparseArray chestKeys = new SparseArray();
	
	public void loadChestKeys(JSONObject json) throws JSONException
	{	
		JSONArray itemArray = json.getJSONArray("chest_key");
		for (int i = 0; i < itemArray.length(); i++)
		{
			JSONObject obj = itemArray.getJSONObject(i);
			int itemId = obj.getInt("type");
			int keyType = obj.getInt("key");
			int num = obj.getInt("count");
			chestKeys.put(itemId, new int[] { keyType, num });
		}
	}
	
	public int[] getChestKey(int itemId)
	{
		// Returns {key type, count}, or null for an item with no entry.
		return chestKeys.get(itemId) != null ? (int[])chestKeys.get(itemId) : null;
	}
}
