/*
 * Part of the game-server stand-in (LocalGameServer, test scope): the ladder ("tianti") and the
 * champion tournament calls. The ladder's opponents are the players whose arena layouts
 * putArenaLayout stored (LocalWarRoutes). tianti/g answers the player's ladder stats ("self") and
 * the opponents with their layouts ("users"); tianti/fight takes the player's layout against a
 * known opponent and counts the fight. The stand-in plays no fight: the side whose layout holds
 * more entries (the larger army) wins, a tie goes to the defender; a win scores SCORE. The answer
 * ("re") names the winner's key and has no replay ("play_b"). tianti/save_l keeps the player's
 * ladder defence layout.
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
		boolean win = size(army) > size(defence.getJSONArray("b_seg"));
		fights++;
		if (win) {
			wins++;
			score += SCORE;
		}
		json.put("re", new JSONObject().put("win", win ? playerKey : target).put("score", win ? SCORE : 0)
				.put("rew", new JSONArray()));
		putLadder(json);
		return true;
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
