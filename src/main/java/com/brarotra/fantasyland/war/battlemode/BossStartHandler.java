/*
 * Handles the server's reply to a boss start request: it parses the level configuration, builds a
 * boss FightingInfoData from the level number and the parsed left and right armies, and queues a
 * FightingScene bound to BossActivity before finishing the current sub-activity.
 */
package com.brarotra.fantasyland.war.battlemode;

import com.brarotra.fantasyland.activities.adventure.AdventureLevelParser;
import com.brarotra.fantasyland.activities.zombiewar.BossActivity;
import com.brarotra.fantasyland.data.battle.FightingInfoData;
import com.brarotra.fantasyland.scenes.FightingScene;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;

import org.json.JSONException;
import org.json.JSONObject;

class BossStartHandler extends ResponseHandler
{
	@Override
	public void onResponse(JSONObject response)
	{
		try
		{
			JSONObject levelJson = response.optJSONObject("lv_conf");
			AdventureLevelParser levelParser = new AdventureLevelParser();
			levelParser.parse(levelJson);
			// optInt yields 0 when "level" is missing or not a number.
			int level = response.optInt("level");
			FightingInfoData fightingData = new FightingInfoData();
			fightingData.setBossEnemy(level, levelParser.getLeftArmy(), levelParser.getRightArmy());
			fightingData.enemyTypeMap = levelParser.getEnemyTypeMap();
			FightingScene scene = new FightingScene(fightingData, BossActivity.class, null);
			EventManager.instance.enqueue(new SceneChangeEvent(scene));
			UiUtils.finishSubActivity();
		}
		catch (JSONException e)
		{
			// A JSONException from any step above is only printed, so neither the scene change nor
			// finishSubActivity takes place.
			e.printStackTrace();
		}
	}
}
