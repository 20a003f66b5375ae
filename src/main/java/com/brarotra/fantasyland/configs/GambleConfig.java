/*
 * Holds the gamble event config and its runtime state. loadConfig reads numeric settings with
 * defaults, the bet, sell and optional all-in chip configs, the level thresholds and the odds
 * pairs; other loaders fill the shop items and the ranking. Setters record the state code, the
 * selected odds index, the end time and a countdown target. getBetConfig finds a chip config by
 * its extra code, getLevelIndexOf maps a value onto the thresholds, and getState maps the stored
 * int onto State.
 */
package com.brarotra.fantasyland.configs;

import com.brarotra.fantasyland.data.Ranking;
import com.brarotra.fantasyland.data.gamble.GambleStats;
import com.brarotra.fantasyland.server.JsonUtils;
import com.brarotra.framework.resources.ResourceManager;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GambleConfig
{
	public static final GambleConfig instance = new GambleConfig();
	
	private int wallHp;
	private int rate;
	private int operationExp;
	private int fastExp;
	private int minValue;
	private int state;
	private int selectedIndex;
	private int rankCount;
	
	private int[] levelThresholds;
	private IntPair[] oddsRates;
	
	private LinkedList betConfigs;
	private GambleStats allInConfig;
	private LinkedList shopItems;
	private Ranking ranking;

	private long startTime;
	private long endTime;
	
	private GambleConfig()
	{
	}
	
	public void loadConfig(JSONObject json)
	{
		if (json == null)
		{
			return;
		}
		
		wallHp = json.optInt("wallhp", 1000);
		rate = json.optInt("rate", 5);
		operationExp = json.optInt("opeexp", 20);
		fastExp = json.optInt("ftexp", 90);
		minValue = json.optInt("min", 0);
		rankCount = json.optInt("rc", 5);
		
		try
		{
			// betConfigs is replaced on each load, holding bet (extra 0) then sell (extra 2). A
			// missing "b" or "s" throws, leaving the list partial and skipping the all-in,
			// threshold and odds parsing.
			betConfigs = new LinkedList();
			JSONObject bObj = json.getJSONObject("b");
			GambleStats bet = new GambleStats();
			bet.extra = 0;
			loadChipConfig(bet, bObj);
			betConfigs.add(bet);
			
			JSONObject sObj = json.getJSONObject("s");
			GambleStats sell = new GambleStats();
			sell.extra = 2;
			loadChipConfig(sell, sObj);
			betConfigs.add(sell);
			
			allInConfig = null;
			JSONObject aObj = json.optJSONObject("oa");
			if (aObj != null)
			{
				allInConfig = new GambleStats();
				allInConfig.extra = 10;
				loadChipConfig(allInConfig, aObj);
			}
			
			levelThresholds = JsonUtils.optIntArray(json, "lvs");
			
			// flat list of value pairs
			JSONArray array = json.optJSONArray("oa_p");
			if (array != null && array.length() > 0)
			{
				// Pairs are read from a flat array, e.g. [1, 2, 3, 4, 5] gives (1,2) and (3,4)
				// with the odd last value ignored, and a one-value array gives a zero-length
				// array. An absent or empty "oa_p" keeps the previous pairs.
				oddsRates = new IntPair[array.length() / 2];
				for (int i = 0; i < oddsRates.length; ++i)
				{
					IntPair pair = new IntPair();
					pair.first = array.optInt(i * 2);
					pair.second = array.optInt(i * 2 + 1);
					oddsRates[i] = pair;
				}
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}
	
	public void setState(int iState)
	{
		state = iState;
	}
	
	public void loadRanking(JSONObject json)
	{
		if (json != null)
		{
			if (ranking == null)
			{
				ranking = new Ranking();
			}
			
			ranking.loadFromJson(json);
		}
	}
	
	public void setSelectedIndex(int value)
	{
		selectedIndex = value;
	}
	
	/**
	 * Null when there are no pairs or the index is out of range.
	 */
	public IntPair getSelectedOdds()
	{
		return oddsRates != null && selectedIndex >= 0 && selectedIndex < oddsRates.length ? oddsRates[selectedIndex] : null;
	}
	
	public boolean hasSelectedOdds()
	{
		return oddsRates != null && selectedIndex < oddsRates.length;
	}
	
	public void setEndTime(long endMillis)
	{
		endTime = endMillis;
	}
	
	/**
	 * Stores now plus millis as the countdown target that getRemainingTime measures against.
	 */
	public void startCountdown(long millis)
	{
		startTime = System.currentTimeMillis() + millis;
	}
	
	/**
	 * Null or empty input keeps the current list; otherwise it is replaced by the entries
	 * RangeReward.parse accepts.
	 */
	public void loadShopItems(JSONArray json)
	{
		if (json == null || json.length() <= 0)
		{
			return;
		}
		
		if (shopItems == null)
		{
			shopItems = new LinkedList();
		}
		else
		{
			shopItems.clear();
		}
		
		for (int i = 0; i < json.length(); ++i)
		{
			RangeReward reward = RangeReward.parse(json.optJSONObject(i));
			if (reward != null)
			{
				shopItems.add(reward);
			}
		}
	}
	
	/**
	 * Scans from the highest threshold down and returns one past the first threshold the value
	 * exceeds. Example with [10, 50, 100]: 60 gives 2, 100 gives 2, 101 gives 3, and 10 or less
	 * gives 0, as does a missing array.
	 */
	public int getLevelIndexOf(int value)
	{
		if (levelThresholds == null || levelThresholds.length < 1)
		{
			return 0;
		}
		
		for (int i = levelThresholds.length - 1; i >= 0; --i)
		{
			if (value > levelThresholds[i])
			{
				return i + 1;
			}
		}
		
		return 0;
	}
	
	public int getLevelResId(int index)
	{
		return ResourceManager.instance.getStringResId("gamble_level_" + index);
	}
	
	public int getOddsCount()
	{
		return oddsRates == null ? 0 : oddsRates.length;
	}
	
	/**
	 * Returns 0 when there are no pairs. An empty "oa_p" leaves the array null.
	 */
	public int getFirstOddsRate()
	{
		return oddsRates != null && oddsRates.length > 0 ? oddsRates[0].second : 0;
	}
	
	public String getFirstShopName()
	{
		return shopItems != null && shopItems.size() > 0 ? ((RangeReward) shopItems.get(0)).rewardText : null;
	}
	
	public long getRemainingTime()
	{
		// Positive before the countdown target and negative once it has passed.
		return startTime - System.currentTimeMillis();
	}
	
	public int getWallHp()
	{
		return wallHp;
	}
	
	public int getRate()
	{
		return rate;
	}
	
	public int getOperationExp()
	{
		return operationExp;
	}
	
	public int getFastExp()
	{
		return fastExp;
	}
	
	public int getMinValue()
	{
		return minValue;
	}
	
	public int getRankCount()
	{
		return rankCount;
	}
	
	public int getSelectedIndex()
	{
		return selectedIndex;
	}
	
	public long getEndTime()
	{
		return endTime;
	}
	
	/**
	 * A stored 1 is Active, 2 is WaitingBegin, and any other value is Inactive.
	 */
	public State getState()
	{
		State gs = State.Inactive;
		switch (state)
		{
		case 1:
			gs = State.Active;
			break;
		case 2:
			gs = State.WaitingBegin;
			break;
		default:
			break;
		}
		
		return gs;
	}
	
	public boolean hasShopItems()
	{
		return shopItems != null && shopItems.size() > 0;
	}
	
	public LinkedList getShopItems()
	{
		return shopItems;
	}
	
	public LinkedList getBetConfigs()
	{
		return betConfigs;
	}
	
	public Ranking getRanking()
	{
		return ranking;
	}
	
	/**
	 * The all-in config (extra 10) is checked first, then bet (0) and sell (2); an unmatched code
	 * gives null.
	 */
	public GambleStats getBetConfig(int lotteryType)
	{
		if (allInConfig != null && allInConfig.extra == lotteryType)
		{
			return allInConfig;
		}
		
		if (betConfigs != null)
		{
			for (int i = 0; i < betConfigs.size(); ++i)
			{
				if (((GambleStats) betConfigs.get(i)).extra == lotteryType)
				{
					return (GambleStats) betConfigs.get(i);
				}
			}
		}
		
		return null;
	}
	
	/**
	 * "chips" holds the base, then three multipliers; a shorter array throws to loadConfig. The
	 * cap defaults to the base times 50, e.g. base 20 gives 1000, and the tax defaults to 9.
	 */
	private void loadChipConfig(GambleStats config, JSONObject json) throws JSONException
	{
		JSONArray array = json.getJSONArray("chips");
		config.base = array.getInt(0);
		config.multipliers = new int[] {array.getInt(1), array.getInt(2), array.getInt(3)};
		config.count = json.optInt("maxin", config.base * 50);
		config.setPercent(json.optInt("tax", 9));
	}

	public enum State
	{
		Active,
		Inactive,
		WaitingBegin
	}
}
