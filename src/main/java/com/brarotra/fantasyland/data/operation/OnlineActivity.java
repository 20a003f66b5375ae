/*
 * Reads one server activity entry into its common fields and, for each optional section present in
 * the JSON, into a typed part: exchange rules, lucky draw, new-player boxes, check-in days, live
 * ranking, returning-player data and payment return. loadJson fills the object and the getters
 * read it back. A section missing from the JSON is not touched, so it is null on a fresh object
 * but keeps its old value if loadJson runs again on the same object. ExchangeRule is Serializable,
 * which lets ExchangeRuleDialog read it from a Bundle under "rule".
 */
package com.brarotra.fantasyland.data.operation;

import android.util.SparseArray;

import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.server.JsonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * An operation activity announced by the server (check-in, lucky draw, exchange, gift packages,
 * rankings ...). Its type is a GlobalType id; the parts that only some types have are null for
 * the others.
 */
public class OnlineActivity
{
	/**
	 * An exchange offer: the resources it costs as (type, amount) pairs and what it gives.
	 */
	public static class ExchangeRule implements Serializable
	{
		private static final long serialVersionUID = 1L;

		private int id;
		private String name;
		private int targetType;
		private int[] resource;
		/**
		 * Kept as raw (type, amount) int pairs; they are turned into Reward objects only when
		 * getRewards is called.
		 */
		private int[] rewards;

		public void loadJson(JSONObject json)
		{
			id = json.optInt("id", 0);
			name = json.optString("name", null);
			targetType = json.optInt("target", 0);
			resource = JsonUtils.optIntArray(json, "res");
			rewards = JsonUtils.optIntArray(json, "rew");
		}

		public int getId()
		{
			return id;
		}

		public String getName()
		{
			return name;
		}

		public int getTargetType()
		{
			return targetType;
		}

		public int[] getResource()
		{
			return resource;
		}

		/**
		 * Builds a new list on every call. It returns an empty list, never null, when there are no
		 * pairs or the conversion gives null.
		 */
		public List<Reward> getRewards()
		{
			List<Reward> list = new ArrayList<Reward>();
			Reward[] parsed = rewards != null ? Reward.fromIntArray(rewards) : null;
			if (parsed != null)
			{
				for (int i = 0; i < parsed.length; ++i)
					list.add(parsed[i]);
			}
			return list;
		}
	}

	public String title;
	public String startTime;
	public String endTime;

	private int activityId;
	private int type;
	private String description;
	private boolean visible;
	private boolean finished;
	private int lotteryCount;
	private ExchangeRule exchangeRule;
	/**
	 * Keyed by each rule's own id, so a later rule with the same id replaces the earlier one.
	 */
	private SparseArray<ExchangeRule> multiExchangeRules;
	private LuckyDrawData luckyDraw;
	private NewPlayerBoxData[] newPlayerBoxes;
	private CheckinDay[] checkinDays;
	private RealTimeRankingData realTimeRanking;
	private PlayerReturnData playerReturnData;
	private TripleCounter paymentReturnData;

	/**
	 * Reads one entry of the activity list. "start" and "end" are the display texts of the
	 * activity's time span.
	 */
	public void loadJson(JSONObject json)
	{
		activityId = json.optInt("id", 0);
		type = json.optInt("type", 0);
		title = json.optString("title", null);
		description = json.optString("desc", null);
		startTime = json.optString("start", null);
		endTime = json.optString("end", null);
		// Defaults to true when the key is absent, unlike "fin", which defaults to false.
		visible = json.optBoolean("visible", true);
		finished = json.optBoolean("fin", false);
		lotteryCount = json.optInt("lottery", 0);

		JSONObject ruleJson = json.optJSONObject("ex_rule");
		if (ruleJson != null)
		{
			exchangeRule = new ExchangeRule();
			exchangeRule.loadJson(ruleJson);
		}

		JSONArray rulesJson = json.optJSONArray("ex_rules");
		if (rulesJson != null)
		{
			// A new array replaces any rules from an earlier load. Entries that are not objects
			// are skipped, so the map can hold fewer rules than the JSON array has entries.
			multiExchangeRules = new SparseArray<ExchangeRule>();
			for (int i = 0; i < rulesJson.length(); ++i)
			{
				JSONObject item = rulesJson.optJSONObject(i);
				if (item != null)
				{
					ExchangeRule rule = new ExchangeRule();
					rule.loadJson(item);
					multiExchangeRules.put(rule.getId(), rule);
				}
			}
		}

		JSONObject luckyJson = json.optJSONObject("lucky");
		if (luckyJson != null)
		{
			luckyDraw = new LuckyDrawData();
			luckyDraw.loadJson(luckyJson);
		}

		JSONArray boxesJson = json.optJSONArray("np_boxes");
		if (boxesJson != null)
		{
			// One slot per JSON entry, and each slot gets an object even when its entry is not a
			// JSON object. Such a slot keeps the defaults (zero fields, null rewards, status
			// Locked), so indexes match the JSON positions.
			newPlayerBoxes = new NewPlayerBoxData[boxesJson.length()];
			for (int i = 0; i < newPlayerBoxes.length; ++i)
			{
				newPlayerBoxes[i] = new NewPlayerBoxData();
				JSONObject item = boxesJson.optJSONObject(i);
				if (item != null)
					newPlayerBoxes[i].loadJson(item);
			}
		}

		JSONArray daysJson = json.optJSONArray("checkin");
		if (daysJson != null)
		{
			// Same slot rule as the boxes: a non-object entry leaves a default day with null
			// rewards and claimed false, which counts as unclaimed.
			checkinDays = new CheckinDay[daysJson.length()];
			for (int i = 0; i < checkinDays.length; ++i)
			{
				checkinDays[i] = new CheckinDay();
				JSONObject item = daysJson.optJSONObject(i);
				if (item != null)
					checkinDays[i].loadJson(item);
			}
		}

		JSONObject rankJson = json.optJSONObject("rank");
		if (rankJson != null)
		{
			realTimeRanking = new RealTimeRankingData();
			realTimeRanking.loadJson(rankJson);
		}

		JSONObject returnJson = json.optJSONObject("p_ret");
		if (returnJson != null)
		{
			playerReturnData = new PlayerReturnData();
			playerReturnData.loadJson(returnJson);
		}

		JSONArray payJson = json.optJSONArray("pay_ret");
		if (payJson != null)
		{
			// Unlike the other sections, "pay_ret" is a JSON array of three numbers rather than an
			// object.
			paymentReturnData = new TripleCounter();
			paymentReturnData.loadJson(payJson);
		}
	}

	public int getActivityId()
	{
		return activityId;
	}

	public int getType()
	{
		return type;
	}

	public String getDescription()
	{
		return description;
	}

	public boolean isVisible()
	{
		return visible;
	}

	public boolean isFinished()
	{
		return finished;
	}

	/**
	 * The type id of the lottery ticket the activity hands out.
	 */
	public int getLotteryCount()
	{
		return lotteryCount;
	}

	public ExchangeRule getExchangeRule()
	{
		return exchangeRule;
	}

	public SparseArray<ExchangeRule> getMultiExchangeRules()
	{
		return multiExchangeRules;
	}

	public LuckyDrawData getLuckyDraw()
	{
		return luckyDraw;
	}

	public NewPlayerBoxData[] getNewPlayerBoxes()
	{
		return newPlayerBoxes;
	}

	public CheckinDay[] getCheckinDays()
	{
		return checkinDays;
	}

	/**
	 * Index of the first day not yet claimed; the number of days when all are claimed.
	 */
	public int getFirstUnclaimedDay()
	{
		// With no check-in section this reports day 0. Example: claimed flags true, true, false
		// return 2, while three true flags return 3.
		if (checkinDays == null)
			return 0;
		for (int i = 0; i < checkinDays.length; ++i)
		{
			if (!checkinDays[i].claimed)
				return i;
		}
		return checkinDays.length;
	}

	public RealTimeRankingData getRealTimeRanking()
	{
		return realTimeRanking;
	}

	public PlayerReturnData getPlayerReturnData()
	{
		return playerReturnData;
	}

	public TripleCounter getPaymentReturnData()
	{
		return paymentReturnData;
	}
}
