/*
 * Applies a champion reply to the shared ChampionConfig: rewards, settings, reward configs and top
 * users are each loaded only if their key is present, then the activity redraws from the updated
 * config.
 */
package com.brarotra.fantasyland.activities.arena;

import com.brarotra.fantasyland.configs.ChampionConfig;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class ChampionConfigResponseHandler extends ResponseHandler
{
	final ChampionActivity activity;
	
	ChampionConfigResponseHandler(ChampionActivity championActivity)
	{
		activity = championActivity;
	}

	@Override
	public void onResponse(JSONObject jsonData)
	{
		// Sections missing from the reply are not touched, so ChampionConfig keeps their earlier
		// contents.
		if (jsonData.has("cmp_rewds"))
			ChampionConfig.instance.loadRewardsById(jsonData.optJSONArray("cmp_rewds"));
		if (jsonData.has("cmp_state"))
			ChampionConfig.instance.loadSettings(jsonData.optJSONObject("cmp_state"));
		if (jsonData.has("cmp_fit_list"))
			ChampionConfig.instance.loadRewardConfigs(jsonData.optJSONArray("cmp_fit_list"));
		if (jsonData.has("cmp_top_users"))
			ChampionConfig.instance.loadOperations(jsonData.optJSONArray("cmp_top_users"));
		
		// Runs even when no key matched.
		activity.refreshView();
	}
}
