/*
 * Part of the game-server stand-in (LocalGameServer), not of the game: the hero calls. It keeps
 * the player's hero (the city's "army" block as ArmyData.load reads it) in memory and answers
 * army/hero_u (spend ability points), army/hero_re (reset them, for the game config's p_conf
 * "heroreset_mojo"), hero/in_alli (is the hero in an alliance war), army/ch_hero and hero/cha
 * (choose and re-choose the hero, the re-choice for "herochoose_mojo"; short of the mojo, error 300,
 * the client's buy-mojo dialog), hero/level_up_medal
 * (the medal one level up, for the hero level and the stones its level needs, the stones taken
 * from LocalItemRoutes). Ability costs follow the "hero_ab" block of the game config's war config
 * ("w_conf"), medal levels the hero's "heromet_l" levels there.
 */
package com.brarotra.fantasyland.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalHeroRoutes {
	private static final String[] ADD_KEYS = { "hp_add", "at_add", "de_add" };

	private final JSONObject hero = new JSONObject();
	private final JSONArray abilities;
	private final JSONArray medals;
	private boolean inAllianceWar;
	private LocalItemRoutes items;

	LocalHeroRoutes(LocalItemRoutes items) {
		this();
		this.items = items;
	}

	LocalHeroRoutes() {
		try {
			JSONObject war = LocalGameServer.gameConfig().getJSONObject("w_conf");
			abilities = war.getJSONObject("hero_ab").getJSONArray("ab_l");
			medals = war.getJSONArray("heromet_l");
			hero.put("type", 150);
			hero.put("level", 1);
			hero.put("score", 0);
			for (String name : ADD_KEYS)
				hero.put(name, 0);
		}
		catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** The medal levels of the hero's type: the hero level (title) and the stones each needs. */
	JSONArray medalLevels() throws JSONException {
		for (int i = 0; i < medals.length(); i++)
			if (medals.getJSONObject(i).getInt("t") == hero.getInt("type"))
				return medals.getJSONObject(i).getJSONArray("v");
		return new JSONArray();
	}

	static boolean handles(String module, String action) {
		return "army".equals(module) && ("hero_u".equals(action) || "hero_re".equals(action) || "ch_hero".equals(action))
				|| "hero".equals(module) && ("in_alli".equals(action) || "cha".equals(action) || "level_up_medal".equals(action));
	}

	JSONObject getHero() {
		return hero;
	}

	void setHero(JSONObject values) throws JSONException {
		for (java.util.Iterator<String> names = values.keys(); names.hasNext();) {
			String name = names.next();
			hero.put(name, values.get(name));
		}
	}

	/**
	 * A research building's (smithy, shooting, magic: 27-29) harvested upgrade ("rew": type, count)
	 * in the hero's soldier levels ("so_lvls": type, level): the soldier one level up; a reborn type
	 * (its base's id + 100) joins at level 0, and the held soldiers of its base become it.
	 */
	boolean research(JSONObject harvested) throws JSONException {
		int building = harvested.getJSONObject("building").optInt("type"), type = harvested.getJSONArray("rew").getInt(0);
		if (building < 27 || building > 29)
			return false;
		JSONArray levels = hero.has("so_lvls") ? hero.getJSONArray("so_lvls") : new JSONArray();
		int i = 0;
		while (i < levels.length() && levels.getInt(i) != type)
			i += 2;
		levels.put(i, type).put(i + 1, type >= 200 ? 0 : levels.optInt(i + 1) + 1);
		JSONArray soldiers = hero.optJSONArray("soldiers");
		for (int j = 0; type >= 200 && soldiers != null && j < soldiers.length(); j += 2)
			if (soldiers.getInt(j) == type - 100)
				soldiers.put(j, type);
		hero.put("so_lvls", levels);
		// A rebirth is flagged ("so_reb"): the client then remaps its soldier items to the reborn types.
		hero.put("so_reb", type >= 200);
		return true;
	}

	/** The hero's level of this soldier type ("so_lvls"), 0 if none. */
	int soldierLevel(int type) {
		JSONArray levels = hero.optJSONArray("so_lvls");
		for (int i = 0; levels != null && i + 1 < levels.length(); i += 2)
			if (levels.optInt(i) == type)
				return levels.optInt(i + 1);
		return 0;
	}

	void setInAllianceWar(boolean inWar) {
		inAllianceWar = inWar;
	}

	void answer(String module, String action, JSONObject body, JSONObject json) throws Exception {
		if ("hero_u".equals(action)) {
			// "hero_ab": the steps added to hp, attack and armor; each step costs the value at
			// the level before it.
			JSONArray steps = body.getJSONArray("hero_ab");
			int[] levels = new int[ADD_KEYS.length];
			int cost = 0;
			for (int i = 0; i < levels.length; i++) {
				JSONObject rule = abilities.getJSONObject(i);
				levels[i] = hero.getInt(ADD_KEYS[i]);
				for (int n = steps.getInt(i); n > 0; n--) {
					cost += valueAt(rule, levels[i]);
					levels[i] += rule.getInt("bs_vl");
				}
			}
			if (cost > hero.getInt("score")) {
				json.put("success", false);
				json.put("error", 1);
				return;
			}
			for (int i = 0; i < levels.length; i++)
				hero.put(ADD_KEYS[i], levels[i]);
			hero.put("score", hero.getInt("score") - cost);
		}
		else if ("hero_re".equals(action)) {
			if (!pay("heroreset_mojo", json))
				return;
			refundAbilities();
		}
		else if ("level_up_medal".equals(action)) {
			JSONArray levels = medalLevels();
			int next = hero.optInt("medal") + 1;
			JSONObject level = levels.optJSONObject(next);
			if (level == null || hero.getInt("level") < level.getInt("level") || !items.takeStone(level.getInt("stone"))) {
				json.put("success", false);
				json.put("error", 1);
				return;
			}
			hero.put("medal", next);
		}
		else if ("in_alli".equals(action)) {
			json.put("alli", inAllianceWar);
		}
		else if ("ch_hero".equals(action) || "cha".equals(action)) {
			int type = body.getInt("type");
			if (type < 150 || type > 152) {
				json.put("success", false);
				json.put("error", 1);
				return;
			}
			if ("cha".equals(action)) {
				if (!pay("herochoose_mojo", json))
					return;
				refundAbilities();
			}
			hero.put("type", type);
		}
	}

	// The game config's price of this name (p_conf) from the player's mojo; short of it, error 300, taking nothing.
	private boolean pay(String price, JSONObject json) throws Exception {
		int mojo = LocalGameServer.gameConfig().getJSONObject("p_conf").optInt(price);
		if (items.getMojo() < mojo) {
			json.put("success", false);
			json.put("error", 300);
			return false;
		}
		items.setMojo(items.getMojo() - mojo);
		return true;
	}

	private void refundAbilities() throws JSONException {
		int refund = 0;
		for (int i = 0; i < ADD_KEYS.length; i++) {
			JSONObject rule = abilities.getJSONObject(i);
			for (int level = 0; level < hero.getInt(ADD_KEYS[i]); level += rule.getInt("bs_vl"))
				refund += valueAt(rule, level);
			hero.put(ADD_KEYS[i], 0);
		}
		hero.put("score", hero.getInt("score") + refund);
	}

	private static int valueAt(JSONObject rule, int level) throws JSONException {
		double value = rule.getInt("bs_pt");
		for (int i = level / rule.getInt("bs_vl"); i > 0; i--)
			value *= rule.getDouble("radis");
		return (int) value;
	}
}
