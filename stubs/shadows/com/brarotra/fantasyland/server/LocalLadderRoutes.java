/*
 * Part of the game-server stand-in (LocalGameServer, test scope): the ladder ("tianti") and the
 * champion tournament calls. The ladder's opponents are the players whose arena layouts
 * putArenaLayout stored (LocalWarRoutes). tianti/g answers the player's ladder stats ("self") and
 * the opponents with their layouts ("users"); tianti/fight takes the player's layout against a
 * known opponent and counts the fight, as fights the server plays are played here: the game's own
 * battle code (BattleManager, with the battle config the game holds, that of the data file) plays the
 * first army of each layout against the other from a new seed to its end; a win scores SCORE. The
 * answer ("re") names the winner's key and carries the replay ("play_b": both players and the battle
 * record). tianti/save_l keeps the player's ladder defence layout.
 * champion/g_s answers the tournament state ("cmp_state": status 0 with layouts taken ("lay"), and
 * whether the player has joined); champion/attack takes the player's layout as the entry and joins.
 * Layouts with no army are refused. The event running (setActivityType) goes with the player's data as "act_t".
 */
package com.brarotra.fantasyland.server;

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
	private JSONArray ladderLayout;
	private JSONArray championLayout;

	private int activityType;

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
			return "g_s".equals(action) || "attack".equals(action);
		return false;
	}

	/** Answers the call; false (and "success": false) when it is refused. */
	boolean answer(String module, String action, JSONObject body, JSONObject json, String playerKey) throws JSONException {
		boolean done = true;
		if ("g".equals(action))
			putLadder(json);
		else if ("fight".equals(action))
			done = fight(body, json, playerKey);
		else if ("save_l".equals(action))
			done = (ladderLayout = armyOf(body)) != null;
		else if ("g_s".equals(action))
			json.put("cmp_state", new JSONObject().put("status", 0).put("cmp_join", championLayout != null).put("lay", true));
		else if ((championLayout = armyOf(body)) == null)
			done = false;
		if (!done) {
			json.put("success", false);
			json.put("error", 1);
		}
		return done;
	}

	private void putLadder(JSONObject json) throws JSONException {
		json.put("self", new JSONObject().put("rank_i", 0).put("score", score).put("win", wins).put("count", fights));
		JSONArray users = new JSONArray();
		for (Map.Entry<String, JSONObject> entry : war.getArenaLayouts().entrySet()) {
			JSONObject layout = entry.getValue();
			JSONObject user = new JSONObject(layout.getJSONArray("b_seg").getJSONObject(0).getJSONObject("user_account").toString());
			users.put(user.put("rank_i", users.length() + 1).put("score", 0).put("lay", new JSONObject(layout.toString())));
		}
		json.put("users", users);
	}

	private boolean fight(JSONObject body, JSONObject json, String playerKey) throws JSONException {
		String target = body.optString("user_k", null);
		JSONObject defence = target == null ? null : war.getArenaLayouts().get(target);
		JSONArray army = armyOf(body);
		if (defence == null || army == null)
			return false;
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
		return true;
	}

	private final java.util.Random seeds = new java.util.Random();

	/**
	 * Plays the first army of the attacker's layout against the defender's with the game's battle code:
	 * "win" (the attacker's), "play_b" (WarReplayData's JSON: "attackUser", "de_user", the record "play_b").
	 */
	synchronized JSONObject play(JSONArray attack, JSONArray defence) throws JSONException {
		JSONObject record = new JSONObject().put("s", seeds.nextInt(Integer.MAX_VALUE)).put("cf", 0).put("v", 8)
				.put("al", army(attack)).put("rl", army(defence)).put("m", new JSONArray());
		com.brarotra.fantasyland.battle.BattleData battle = new com.brarotra.fantasyland.battle.BattleData();
		battle.load(record);
		com.brarotra.fantasyland.battle.BattleManager manager = new com.brarotra.fantasyland.battle.BattleManager(10f, 6, 7, 1, 0f, 0f);
		manager.playRecord(battle, false);
		manager.start();
		boolean win = manager.runToEnd().isWin();
		JSONObject replay = new JSONObject().put("attackUser", attack.getJSONObject(0).getJSONObject("user_account"))
				.put("de_user", defence.getJSONObject(0).getJSONObject("user_account")).put("play_b", record);
		return new JSONObject().put("win", win).put("play_b", replay.toString());
	}

	// The army of a layout's first segment, behind a level 1 wall, as BattleData reads it: its units' int arrays.
	private static JSONArray army(JSONArray segments) throws JSONException {
		JSONObject segment = segments.getJSONObject(0);
		com.brarotra.fantasyland.battle.armys.Army2 army = new com.brarotra.fantasyland.battle.armys.Army2(
				JsonUtils.splitByLengths(JsonUtils.toIntegerArray(segment.getJSONArray("layout"))), segment.optInt("v"));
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
