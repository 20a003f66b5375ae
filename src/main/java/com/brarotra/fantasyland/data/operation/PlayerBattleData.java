package com.brarotra.fantasyland.data.operation;

import com.brarotra.fantasyland.configs.war.WarriorFactory;
import com.brarotra.fantasyland.data.PlayerData;
import com.brarotra.fantasyland.data.PlayerData2;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.battle.warriors.AbilityWarrior;

import org.json.JSONObject;

/**
 * One finalist of the champion contest: the player, the votes for them, the replay of their last
 * fight and their cities, whose heroes are shown.
 */
public class PlayerBattleData
{
	public UserAccount.DraftInfo player = new UserAccount.DraftInfo();
	public UserAccount.DraftInfo draftInfo = player;
	public int count;
	private String replay;
	private PlayerData data = new PlayerData();

	/**
	 * The player's summary is read from the object itself, the votes from "count", the replay key
	 * from "play_k" and the cities from "data" (read the way PlayerData reads the player's own).
	 */
	public void readFromJson(JSONObject json)
	{
		player.parseJson(json);
		count = json.optInt("count", 0);
		replay = json.optString("play_k", null);
		JSONObject cities = json.optJSONObject("data");
		if (cities != null)
		{
			try
			{
				data.load(cities);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	public String getReplay()
	{
		return replay;
	}

	public void addVote()
	{
		++count;
	}

	/**
	 * The hero of the city at the index, or null when that city is missing.
	 */
	public AbilityWarrior createWarrior(int cityIndex)
	{
		PlayerData2 city = data.getCityAt(cityIndex);
		return city != null ? WarriorFactory.createWarrior(city) : null;
	}

	/**
	 * The medal level of the hero of the main city (player side) or of the side city.
	 */
	public int getMedalValue(boolean playerSide)
	{
		PlayerData2 city = data.getCityAt(playerSide ? 0 : 1);
		return city != null ? city.getArmyData().getMedal() : 0;
	}
}
