/*
 * Part of the game-server stand-in (LocalGameServer), not of the game: the hero's runes and the
 * medal reset. It keeps each rune in memory as PlayerData2.loadRunes reads the city's "runes"
 * block ({"count": upgrades done, "<rune id>": {"tec": [id, level, code, value, ...], "status",
 * "te_upg"}}; code bit 0 a property at its top level, bit 1 a locked one) and answers rune/open
 * (the rune's first property), rune/enhance (one property more), rune/upgrade (the unlocked
 * properties one level up, kept pending), rune/c_upg (the pending upgrade taken or dropped),
 * rune/ret (the unlocked properties changed for others) and hero/reset_medal (the medal back to
 * level 0 for mojo, a part of its stones returned). The rules follow the "runes" block of the
 * game config (stubs/data/game_config.json): per rune the hero level (title)
 * each property needs ("level"), the properties it gives ("techs") and what opening and each
 * enhancement costs ("open_enhance"); the costs of a reset and an upgrade by the number of
 * locked properties ("cost"), the free upgrades ("free_count") and the most properties ("max");
 * the medal reset follows its "p_conf" ("medal_reset_cost", "medal_reset_return").
 */
package com.brarotra.fantasyland.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalRuneRoutes {
	// The top level of a property, and what one level adds to its value.
	static final int TOP_LEVEL = 3;
	static final double STEP = 0.05;
	private static final int GOLD = 80;

	private final JSONObject config;
	// What the medal reset costs in mojo and the part of the medal's stones it gives back.
	private final int medalResetCost;
	private final double medalResetReturn;
	private final JSONObject runes = new JSONObject();
	private final LocalHeroRoutes heroes;
	private final LocalItemRoutes items;

	LocalRuneRoutes(LocalHeroRoutes heroes, LocalItemRoutes items) {
		this.heroes = heroes;
		this.items = items;
		try {
			JSONObject game = LocalGameServer.gameConfig();
			config = game.getJSONObject("runes");
			medalResetCost = game.getJSONObject("p_conf").getInt("medal_reset_cost");
			medalResetReturn = game.getJSONObject("p_conf").getDouble("medal_reset_return");
			runes.put("count", 0);
		}
		catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static boolean handles(String module, String action) {
		return "rune".equals(module) || "hero".equals(module) && "reset_medal".equals(action);
	}

	/** The rune's properties as [id, level, code, value, ...], or null when it is not open. */
	public synchronized JSONArray getRune(int type) {
		JSONObject rune = runes.optJSONObject(Integer.toString(type));
		return rune == null ? null : rune.optJSONArray("tec");
	}

	/**
	 * Opens the rune with these properties (records of 4 values as getRune gives them) and puts
	 * the runes into the city (LocalGameServer.getCity), which the client reads with its next reply.
	 */
	public synchronized void setRune(int type, JSONArray tec, JSONObject city) throws JSONException {
		runes.put(Integer.toString(type), new JSONObject().put("tec", tec).put("status", 0));
		city.put("runes", new JSONObject(runes.toString()));
	}

	/** Answers the call (a refused one with "success" false and an error) and puts the runes into the city. */
	synchronized void answer(String module, String action, JSONObject body, JSONObject json, JSONObject city) throws JSONException {
		boolean done;
		if ("reset_medal".equals(action))
			done = resetMedal(json);
		else {
			int type = body.optInt("type");
			JSONObject rules = config.optJSONObject(Integer.toString(type));
			JSONObject rune = runes.optJSONObject(Integer.toString(type));
			if (rules == null)
				done = false;
			else if ("open".equals(action))
				done = rune == null && enhance(type, rules, new JSONArray());
			else if (rune == null)
				done = false;
			else if ("enhance".equals(action))
				done = enhance(type, rules, rune.getJSONArray("tec"));
			else if ("upgrade".equals(action))
				done = upgrade(type, rune, locked(body), json);
			else if ("c_upg".equals(action))
				done = confirmUpgrade(rune, body.optBoolean("confirm"));
			else if ("ret".equals(action))
				done = reset(type, rules, rune, locked(body), json);
			else
				done = false;
		}
		if (!done) {
			json.put("success", false);
			json.put("error", LocalItemRoutes.REFUSED);
		}
		city.put("runes", new JSONObject(runes.toString()));
	}

	// One property more (the first opens the rune): the next of the rune's properties not held,
	// at the hero level and for the cost its place in "level" and "open_enhance" sets.
	private boolean enhance(int type, JSONObject rules, JSONArray tec) throws JSONException {
		int count = tec.length() / 4;
		JSONArray levels = rules.getJSONArray("level");
		JSONArray costs = rules.getJSONArray("open_enhance");
		if (count >= config.optInt("max", 3) || count >= levels.length() || count >= costs.length()
				|| heroes.getHero().optInt("level") < levels.getInt(count) || !pay(costs.getJSONArray(count)))
			return false;
		tec.put(unheld(rules, tec)).put(0).put(0).put(STEP);
		if (count == 0)
			runes.put(Integer.toString(type), new JSONObject().put("tec", tec).put("status", 0));
		return true;
	}

	// The unlocked properties not at their top level go one level up; the result waits (status 1)
	// for c_upg, and no other upgrade is taken until then. The first "free_count" upgrades without
	// locks cost nothing.
	private boolean upgrade(int type, JSONObject rune, JSONArray locked, JSONObject json) throws JSONException {
		JSONArray tec = rune.getJSONArray("tec");
		JSONArray old = marked(tec, locked);
		JSONArray upgraded = new JSONArray(old.toString());
		int levels = 0;
		int open = 0;
		for (int i = 0; i < upgraded.length(); i += 4) {
			levels += upgraded.getInt(i + 1);
			if ((upgraded.getInt(i + 2) & 3) != 0)
				continue;
			open++;
			int level = upgraded.getInt(i + 1) + 1;
			upgraded.put(i + 1, level);
			upgraded.put(i + 2, level >= TOP_LEVEL ? 1 : 0);
			upgraded.put(i + 3, Math.round((upgraded.getDouble(i + 3) + STEP) * 100) / 100.0);
		}
		int count = tec.length() / 4;
		// The level all properties have on average, rounded up: its pair of the base row.
		int average = count > 1 ? (levels + count - 1) / count : levels;
		boolean free = config.getInt("free_count") - runes.getInt("count") > 0;
		JSONArray table = config.getJSONObject("cost").getJSONArray("upgrade");
		int lockedCount = locked.length();
		JSONArray cost = new JSONArray();
		if (!free) {
			JSONArray base = table.getJSONArray(0);
			if (average * 2 + 1 < base.length())
				cost.put(base.getInt(average * 2)).put(base.getInt(average * 2 + 1));
		}
		if (lockedCount > 0)
			cost = merged(cost, table.optJSONArray(lockedCount));
		if (open == 0 || rune.optInt("status") == 1 || lockedCount >= table.length() || !pay(cost))
			return false;
		runes.put("count", runes.getInt("count") + 1);
		rune.put("status", 1);
		rune.put("te_upg", unmarked(upgraded));
		json.put("r_result", new JSONObject().put("id", type).put("old", old).put("new", upgraded));
		return true;
	}

	private boolean confirmUpgrade(JSONObject rune, boolean taken) throws JSONException {
		if (rune.optInt("status") != 1)
			return false;
		if (taken)
			rune.put("tec", rune.getJSONArray("te_upg"));
		rune.put("status", 0);
		rune.remove("te_upg");
		return true;
	}

	// Each unlocked property becomes the next of the rune's properties not held, at its level and
	// value; the cost is the base row of "reset" with the row of the locked count.
	private boolean reset(int type, JSONObject rules, JSONObject rune, JSONArray locked, JSONObject json) throws JSONException {
		JSONArray tec = rune.getJSONArray("tec");
		JSONArray old = marked(tec, locked);
		JSONArray table = config.getJSONObject("cost").getJSONArray("reset");
		int lockedCount = locked.length();
		if (lockedCount >= tec.length() / 4 || lockedCount >= table.length()
				|| !pay(lockedCount == 0 ? table.getJSONArray(0) : merged(table.getJSONArray(0), table.getJSONArray(lockedCount))))
			return false;
		JSONArray changed = new JSONArray(old.toString());
		for (int i = 0; i < changed.length(); i += 4)
			if ((changed.getInt(i + 2) & 2) == 0)
				changed.put(i, unheld(rules, changed));
		rune.put("tec", unmarked(changed));
		json.put("r_result", new JSONObject().put("id", type).put("old", old).put("new", changed));
		return true;
	}

	// The medal back to level 0 for its reset cost in mojo; a part of the stones its levels took
	// (LocalHeroRoutes.medalLevels) comes back, in "rew".
	private boolean resetMedal(JSONObject json) throws JSONException {
		JSONObject hero = heroes.getHero();
		int medal = hero.optInt("medal");
		if (medal <= 0 || items.getMojo() < medalResetCost)
			return false;
		JSONArray levels = heroes.medalLevels();
		int stones = 0;
		for (int i = 1; i <= medal && i < levels.length(); i++)
			stones += levels.getJSONObject(i).getInt("stone");
		int back = (int) (stones * medalResetReturn);
		items.setMojo(items.getMojo() - medalResetCost);
		items.setStone(items.getStone() + back);
		hero.put("medal", 0);
		json.put("rew", new JSONArray().put(87).put(back));
		return true;
	}

	// The locked ids of "lock" ("4,9,").
	private static JSONArray locked(JSONObject body) {
		JSONArray ids = new JSONArray();
		for (String id : body.optString("lock").split(","))
			if (id.trim().length() > 0)
				ids.put(Integer.parseInt(id.trim()));
		return ids;
	}

	// A copy of the properties with the locked ones' bit 1 set.
	private static JSONArray marked(JSONArray tec, JSONArray locked) throws JSONException {
		JSONArray copy = new JSONArray(tec.toString());
		for (int i = 0; i < copy.length(); i += 4)
			for (int k = 0; k < locked.length(); k++)
				if (copy.getInt(i) == locked.getInt(k))
					copy.put(i + 2, copy.getInt(i + 2) | 2);
		return copy;
	}

	private static JSONArray unmarked(JSONArray tec) throws JSONException {
		JSONArray copy = new JSONArray(tec.toString());
		for (int i = 0; i < copy.length(); i += 4)
			copy.put(i + 2, copy.getInt(i + 2) & 1);
		return copy;
	}

	// The first of the rune's properties that none of these records holds.
	private static int unheld(JSONObject rules, JSONArray tec) throws JSONException {
		JSONArray techs = rules.getJSONArray("techs");
		for (int t = 0; t < techs.length(); t++) {
			boolean held = false;
			for (int i = 0; i < tec.length(); i += 4)
				held |= tec.getInt(i) == techs.getInt(t);
			if (!held)
				return techs.getInt(t);
		}
		return techs.getInt(0);
	}

	// Two cost rows (id, count pairs) with the counts of one id added.
	private static JSONArray merged(JSONArray a, JSONArray b) throws JSONException {
		JSONArray sum = new JSONArray(a.toString());
		for (int i = 0; b != null && i + 1 < b.length(); i += 2) {
			boolean found = false;
			for (int k = 0; k + 1 < sum.length() && !found; k += 2)
				if (sum.getInt(k) == b.getInt(i)) {
					sum.put(k + 1, sum.getInt(k + 1) + b.getInt(i + 1));
					found = true;
				}
			if (!found)
				sum.put(b.getInt(i)).put(b.getInt(i + 1));
		}
		return sum;
	}

	// Takes the cost (gold only); false when short of it.
	private boolean pay(JSONArray cost) throws JSONException {
		int gold = 0;
		for (int i = 0; i + 1 < cost.length(); i += 2) {
			if (cost.getInt(i) != GOLD)
				return false;
			gold += cost.getInt(i + 1);
		}
		if (items.getGold() < gold)
			return false;
		items.setGold(items.getGold() - gold);
		return true;
	}
}
