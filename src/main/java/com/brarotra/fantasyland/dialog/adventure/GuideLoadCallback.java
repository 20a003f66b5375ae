/*
 * Parses the server's guide list, caches a non-empty result and hands the list to the dialog.
 */
package com.brarotra.fantasyland.dialog.adventure;

import java.util.LinkedList;

import com.brarotra.fantasyland.data.cache.TimedCache;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GuideLoadCallback extends ResponseHandler
{
	final AdventureGuideDialog dialog;
	private final int level;
	private final int playerLevel;
	/**
	 * Level and hero id are kept so the callback can rebuild the same cache key the dialog read
	 * from.
	 */
	GuideLoadCallback(AdventureGuideDialog dialog, final int level, final int playerLevel)
	{
		this.dialog = dialog;
		this.level = level;
		this.playerLevel = playerLevel;
	}

	@Override
	public void onResponse(JSONObject response)
	{
		// A response without "data" never reaches showList.
		if (response.has("data"))
		{
			try
			{
				JSONArray array = response.getJSONArray("data");
				LinkedList items = new LinkedList<>();
				for (int i = 0; i < array.length(); i++)
				{
					GuideEntry item = new GuideEntry();
					item.fromJson(array.getJSONObject(i));
					items.add(item);
				}

				if (items.size() > 0)
					TimedCache.INSTANCE.put(String.format(AdventureGuideDialog.cacheKeyFormat, level, playerLevel), items, 1800);
				dialog.showList(items);
			}
			catch (JSONException e)
			{
				// A JSON error drops the whole list, and entries already parsed are not shown.
				e.printStackTrace();
			}
		}
	}
}
