/*
 * Part of the game-server stand-in (LocalGameServer, test scope): the ladder ("tianti") and the
 * champion tournament calls. The ladder's opponents are the players whose arena layouts
 * putArenaLayout stored (LocalWarRoutes). tianti/g answers the player's ladder stats ("self": the fights "count" and
 * the refreshes "refresh_count") and the opponents with their layouts ("users"); a refresh ("type" false, the ladder's
 * first showing sends true) counts, free for the game config's p_conf "tianti_refresh_count", then at its
 * "tianti_refresh_cost". tianti/fight takes the player's layout against a known opponent and counts the fight, free
 * for "tianti_fight_count" fights, the n-th after them sent as paid ("type" false) at the n-th price of
 * "tianti_fight_cost", none past that list (error 1). Prices take the coupons ("cop") first, then the mojo (the
 * ladder's "Coupons are spent before mojo"); short of both, error 300 (the client's buy-mojo dialog). Fights
 * the server plays are played here: the game's own
 * battle code (BattleManager, with the battle config the game holds, that of the data file) plays the
 * first army of each layout against the other from a new seed to its end; a win scores SCORE. The
 * answer ("re") names the winner's key and carries the replay ("play_b": both players and the battle
 * record). tianti/save_l keeps the player's ladder defence layout.
 * champion/g_s answers the tournament state ("cmp_state": status 0 with layouts taken ("lay"), the time left, in ms,
 * to its end ("timeLeft") and to the close of its sign-up ("t_o"), and whether the player has joined); champion/attack
 * takes the player's layout as the entry and joins while the sign-up is open.
 * Layouts with no army are refused. The event running (setActivityType) goes with the player's data as "act_t".
 * A final between two players with stored layouts (setChampionFinal): champion/g_s answers status 2, the ms to the
 * tournament's end ("timeLeft"), and the two
 * finalists ("cmp_top_users": account, votes "count", the final's replay key "play_k"); champion/vote takes the
 * player's one vote for a finalist ("user_k"); champion/play_b plays the final named ("id") with the battle code and
 * answers its replay ("play_b"), its winner becoming a champion; champion/history_tops lists the champions ("users").
 * champion/users answers the outstanding players (the final's two, "cmp_top_users") and their fight's replay ("play_b");
 * champion/army answers the stored layout ("battleLay") of the player named ("user_k"), to fight, behind its wall ("hp": the
 * layout's own, or the level 1 wall the fights here give it); an unknown one is refused.
 */
package com.brarotra.fantasyland.server;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class LocalLadderRoutes {
	static final int SCORE = 10;

	private final LocalWarRoutes war;
	private int score;
	private int wins;
	private int fights;
	private int refreshes;
	private JSONArray ladderLayout;
	private JSONArray championLayout;

	private int activityType;
	// The final: the two finalists' keys, their votes, whether the player voted; the champions so far.
	private String[] finalists;
	private final int[] votes = new int[2];
	private boolean voted;
	private final JSONArray champions = new JSONArray();
	// When the tournament's sign-up closes (two days after the server started) and when the tournament ends (five days later).
	private final long signUpEnd = System.currentTimeMillis() + 2 * 86400000L;
	private final long end = signUpEnd + 5 * 86400000L;

	void setChampionFinal(String first, String second) {
		finalists = new String[] { first, second };
	}

	void setActivityType(int type) {
		activityType = type;
	}

	/** The event running, with the player's data ("act_t"). */
	void putActivity(JSONObject json) throws JSONException {
		json.put("act_t", activityType);
	}

	LocalLadderRoutes(LocalWarRoutes war) {
		this.war = war;
	}

	static boolean handles(String module, String action) {
		if ("tianti".equals(module))
			return "g".equals(action) || "fight".equals(action) || "save_l".equals(action);
		if ("champion".equals(module))
			return action != null && action.matches("g_s|attack|vote|play_b|history_tops|users|army");
		return false;
	}

	/** Answers the call; false (and "success": false) when it is refused. */
	boolean answer(String module, String action, JSONObject body, JSONObject json, String playerKey, LocalItemRoutes items, JSONObject account)
			throws Exception {
		boolean done = true;
		int error = 0;
		if ("g".equals(action))
			error = refresh(body, json, items, account);
		else if ("fight".equals(action))
			error = fight(body, json, playerKey, items, account);
		else if ("save_l".equals(action))
			done = (ladderLayout = armyOf(body)) != null;
		else if ("g_s".equals(action) && finalists != null)
			putFinal(json);
		else if ("g_s".equals(action))
			json.put("cmp_state", new JSONObject().put("status", 0).put("cmp_join", championLayout != null).put("lay", true)
					.put("timeLeft", end - System.currentTimeMillis()).put("t_o", signUpEnd - System.currentTimeMillis()));
		else if ("vote".equals(action))
			done = vote(body.optString("user_k"));
		else if ("play_b".equals(action))
			done = playFinal(body.optString("id"), json);
		else if ("history_tops".equals(action))
			json.put("users", new JSONArray(champions.toString()));
		else if ("users".equals(action))
			putTopUsers(json);
		else if ("army".equals(action) && war.getArenaLayouts().containsKey(body.optString("user_k")))
			json.put("battleLay", new JSONObject(war.getArenaLayouts().get(body.optString("user_k")).toString())
					.put("hp", Math.max(1, war.getArenaLayouts().get(body.optString("user_k")).optInt("hp"))));
		else if ("army".equals(action))
			done = false;
		else if (System.currentTimeMillis() > signUpEnd || (championLayout = armyOf(body)) == null)
			done = false;
		if (!done)
			error = 1;
		if (error != 0) {
			json.put("success", false);
			json.put("error", error);
		}
		return error == 0;
	}

	// The price from the account's coupons ("cop") first, then the mojo: 0, or the error (1 for a price not offered, below
	// 0; 300 when the coupons and mojo fall short), taking nothing. The gamble hall's tickets are paid so too.
	static int pay(int price, LocalItemRoutes items, JSONObject account) throws JSONException {
		int coupons = account.optInt("cop");
		if (price < 0 || price > coupons + items.getMojo())
			return price < 0 ? 1 : 300;
		if (coupons > 0)
			account.put("cop", coupons - Math.min(coupons, price));
		items.setMojo(items.getMojo() - Math.max(0, price - coupons));
		return 0;
	}

	private int refresh(JSONObject body, JSONObject json, LocalItemRoutes items, JSONObject account) throws Exception {
		if (!body.optBoolean("type", true)) {
			JSONObject rates = LocalGameServer.gameConfig().getJSONObject("p_conf");
			int error = pay(refreshes < rates.optInt("tianti_refresh_count") ? 0 : rates.optInt("tianti_refresh_cost"), items, account);
			if (error != 0)
				return error;
			refreshes++;
		}
		putLadder(json);
		return 0;
	}

	private JSONObject account(String key) throws JSONException {
		return new JSONObject(war.getArenaLayouts().get(key).getJSONArray("b_seg").getJSONObject(0).getJSONObject("user_account").toString());
	}

	private void putFinal(JSONObject json) throws JSONException {
		json.put("cmp_state", new JSONObject().put("status", 2).put("timeLeft", end - System.currentTimeMillis()).put("cmp_join", championLayout != null));
		JSONArray users = new JSONArray();
		for (int i = 0; i < 2; i++)
			users.put(account(finalists[i]).put("count", votes[i]).put("play_k", finalists[0] + "|" + finalists[1]));
		json.put("cmp_top_users", users);
	}

	// champion/users: the outstanding players, the last final's two ("cmp_top_users"), and the replay of their fight ("play_b").
	private void putTopUsers(JSONObject json) throws JSONException {
		JSONArray users = new JSONArray();
		for (int i = 0; finalists != null && i < 2; i++)
			users.put(account(finalists[i]));
		json.put("cmp_top_users", users);
		if (finalists != null)
			json.put("play_b", play(war.getArenaLayouts().get(finalists[0]).getJSONArray("b_seg"),
					war.getArenaLayouts().get(finalists[1]).getJSONArray("b_seg")).getString("play_b"));
	}

	private boolean vote(String key) {
		for (int i = 0; finalists != null && !voted && i < 2; i++)
			if (finalists[i].equals(key)) {
				votes[i]++;
				voted = true;
				return true;
			}
		return false;
	}

	private boolean playFinal(String id, JSONObject json) throws JSONException {
		if (finalists == null || !id.equals(finalists[0] + "|" + finalists[1]))
			return false;
		JSONObject played = play(war.getArenaLayouts().get(finalists[0]).getJSONArray("b_seg"),
				war.getArenaLayouts().get(finalists[1]).getJSONArray("b_seg"));
		json.put("play_b", played.getString("play_b"));
		if (champions.length() == 0)
			champions.put(account(finalists[played.getBoolean("win") ? 0 : 1]));
		return true;
	}

	private void putLadder(JSONObject json) throws JSONException {
		json.put("self", new JSONObject().put("rank_i", 0).put("score", score).put("win", wins).put("count", fights).put("refresh_count", refreshes));
		JSONArray users = new JSONArray();
		for (Map.Entry<String, JSONObject> entry : war.getArenaLayouts().entrySet()) {
			JSONObject layout = entry.getValue();
			JSONObject user = new JSONObject(layout.getJSONArray("b_seg").getJSONObject(0).getJSONObject("user_account").toString());
			users.put(user.put("rank_i", users.length() + 1).put("score", 0).put("lay", new JSONObject(layout.toString())));
		}
		json.put("users", users);
	}

	private int fight(JSONObject body, JSONObject json, String playerKey, LocalItemRoutes items, JSONObject account) throws Exception {
		String target = body.optString("user_k", null);
		JSONObject defence = target == null ? null : war.getArenaLayouts().get(target);
		JSONArray army = armyOf(body);
		if (defence == null || army == null)
			return 1;
		JSONObject rates = LocalGameServer.gameConfig().getJSONObject("p_conf");
		JSONArray costs = new JSONArray(rates.optString("tianti_fight_cost", "[]"));
		int paid = fights - rates.optInt("tianti_fight_count");
		int error = pay(paid < 0 ? 0 : paid < costs.length() && !body.optBoolean("type", true) ? costs.getInt(paid) : -1, items, account);
		if (error != 0)
			return error;
		JSONObject played = play(army, defence.getJSONArray("b_seg"));
		boolean win = played.getBoolean("win");
		fights++;
		if (win) {
			wins++;
			score += SCORE;
		}
		json.put("re", new JSONObject().put("win", win ? playerKey : target).put("score", win ? SCORE : 0)
				.put("rew", new JSONArray()).put("play_b", played.getString("play_b")));
		putLadder(json);
		return 0;
	}

	private final java.util.Random seeds = new java.util.Random();
	// A record's config flag as the client's own records carry it (BattleData): the battle config's max level.
	static int config() {
		return com.brarotra.fantasyland.battle.configs.GameConfig.INSTANCE.getMaxLevel();
	}

	/**
	 * Plays the attacker's layout against the defender's with the game's battle code: "win" (the attacker's),
	 * "play_b" (WarReplayData's JSON: "attackUser", "de_user", the record "play_b"), the record alone ("record"), the
	 * attacker's dead and the defender's killed soldiers ("soldiers_d", "kil": type, count, ...).
	 */
	synchronized JSONObject play(JSONArray attack, JSONArray defence) throws JSONException {
		return play(attack, defence, null);
	}

	/** As play, "soldiers_d" only the dead of the attacker's segments (a unit's tag, its segment's index) whose owner is among these keys (all when null). */
	synchronized JSONObject play(JSONArray attack, JSONArray defence, java.util.List<String> owners) throws JSONException {
		JSONObject record = new JSONObject().put("s", seeds.nextInt(Integer.MAX_VALUE)).put("cf", config()).put("v", 8)
				.put("al", army(attack)).put("rl", army(defence)).put("m", new JSONArray());
		com.brarotra.fantasyland.battle.BattleData battle = new com.brarotra.fantasyland.battle.BattleData();
		battle.load(record);
		com.brarotra.fantasyland.battle.BattleManager manager = new com.brarotra.fantasyland.battle.BattleManager(10f, 6, 7, 1, 0f, 0f);
		manager.playRecord(battle, false);
		manager.start();
		com.brarotra.fantasyland.battle.armys.BattleResult result = manager.runToEnd();
		java.util.List<Object> dead = new ArrayList<Object>();
		for (Object unit : result.getAliveUnits())
			if (owners == null || owners.contains(attack.getJSONObject(((com.brarotra.fantasyland.battle.armys.ArmyUnit) unit).getTag()).getJSONObject("user_account").optString("key")))
				dead.add(unit);
		JSONObject replay = new JSONObject().put("attackUser", attack.getJSONObject(0).getJSONObject("user_account"))
				.put("de_user", defence.getJSONObject(0).getJSONObject("user_account")).put("play_b", record);
		return new JSONObject().put("win", result.isWin()).put("play_b", replay.toString()).put("record", record.toString())
				.put("soldiers_d", LocalWarRoutes.counts(dead)).put("kil", LocalWarRoutes.counts(result.getEnemyUnits()));
	}

	// The army of a layout's segments, behind a level 1 wall, as BattleData reads it: its units' int arrays. As
	// BattleLayout.toArmy joins them, the units of the segment at index n are tagged n and moved 7n columns on.
	static JSONArray army(JSONArray segments) throws JSONException {
		com.brarotra.fantasyland.battle.armys.Army2 army = null;
		for (int i = 0; i < segments.length(); i++) {
			JSONObject segment = segments.getJSONObject(i);
			if (!segment.has("layout") && (army != null || i + 1 < segments.length()))
				continue;
			com.brarotra.fantasyland.battle.armys.Army2 part = new com.brarotra.fantasyland.battle.armys.Army2(
					JsonUtils.splitByLengths(JsonUtils.toIntegerArray(segment.getJSONArray("layout"))), segment.optInt("v"));
			if (army == null)
				army = part;
			else for (Object unit : new ArrayList<Object>(part.getUnits())) {
				((com.brarotra.fantasyland.battle.armys.ArmyUnit) unit).setTag(i);
				((com.brarotra.fantasyland.battle.armys.ArmyUnit) unit).setX(((com.brarotra.fantasyland.battle.armys.ArmyUnit) unit).getX() + 7 * i);
				army.addUnit((com.brarotra.fantasyland.battle.armys.ArmyUnit) unit);
			}
		}
		army.setCommanderLevel(1);
		JSONArray units = new JSONArray();
		for (Integer[] unit : army.toIntegerArrays())
			units.put(new JSONArray(java.util.Arrays.asList(unit)));
		return units;
	}

	/** The layout sent ("battleLay"), or null when none of its segments holds an army. */
	private static JSONArray armyOf(JSONObject body) {
		JSONArray layout = body.optJSONArray("battleLay");
		return layout != null && size(layout) > 0 ? layout : null;
	}

	private static int size(JSONArray segments) {
		int size = 0;
		for (int i = 0; i < segments.length(); i++) {
			JSONArray units = segments.optJSONObject(i) == null ? null : segments.optJSONObject(i).optJSONArray("layout");
			size += units == null ? 0 : units.length();
		}
		return size;
	}
}
