/*
 * Server response handler that keeps a level id, an adventure mode and a flag, and passes them
 * with the returned JSON to SelectLevelActivity.onLevelConfigLoaded; it does nothing else.
 */
package com.brarotra.fantasyland.activities.adventure;

import com.brarotra.fantasyland.data.AdventureData.AdventureMode;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class EnterLevelCallback extends ResponseHandler
{
	private final int levelId;

	private final AdventureMode mode;
	private final boolean flag;

	EnterLevelCallback(int levelId, AdventureMode stage, boolean flag)
	{
		this.levelId = levelId;
		this.mode = stage;
		this.flag = flag;
	}

	@Override
	public void onResponse(JSONObject jsonObject)
	{
		SelectLevelActivity.onLevelConfigLoaded(levelId, mode, flag, jsonObject);
	}
}
