/*
 * Part of the game-server stand-in (LocalGameServer, test scope): the war calls of part P05.
 * army/layout_c stores the castle defence layout of one of the player's cities; the battle result
 * calls (adv/win|lose|run|unfinish, adv/win_b..., arena/..., battle/...) are recorded and answered
 * with "win" as the server decides it: a reported win is a win, anything else is not, and an
 * unfinished fight gets no verdict. The stand-in knows no game config: a won adventure level is
 * rated RATING and scores SCORE.
 */
package com.brarotra.fantasyland.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class LocalWarRoutes {
	static final int RATING = 3;
	static final int SCORE = 10;

	// Castle layouts by city key, as army/layout_c sent them.
	private final Map<String, JSONArray> castleLayouts = new HashMap<String, JSONArray>();
	// Every battle result reported: module, action, level or target.
	private final List<String[]> results = new ArrayList<String[]>();

	static boolean handles(String module, String action) {
		if ("army".equals(module))
			return "layout_c".equals(action);
		if ("adv".equals(module) || "arena".equals(module) || "battle".equals(module))
			return action != null && action.matches("(win|lose|run|unfinish)(_b)?");
		return false;
	}

	JSONArray getCastleLayout(String cityKey) {
		return castleLayouts.get(cityKey);
	}

	List<String[]> getResults() {
		return new ArrayList<String[]>(results);
	}

	/** Answers the call; false (and "success": false) when it is refused. */
	boolean answer(String module, String action, JSONObject body, JSONObject json, List<String> cityKeys)
			throws JSONException {
		boolean done;
		if ("army".equals(module))
			done = saveCastleLayout(body, cityKeys);
		else
			done = recordResult(module, action, body, json);
		if (!done) {
			json.put("success", false);
			json.put("error", 1);
		}
		return done;
	}

	private boolean saveCastleLayout(JSONObject body, List<String> cityKeys) throws JSONException {
		String cityKey = body.optString("tar_ci_k", null);
		JSONArray layout = body.optJSONArray("castleLay");
		if (cityKey == null || !cityKeys.contains(cityKey) || layout == null)
			return false;
		castleLayouts.put(cityKey, layout);
		return true;
	}

	private boolean recordResult(String module, String action, JSONObject body, JSONObject json) throws JSONException {
		// adv and battle name the level ("level", "id"), arena the opponent ("targetUser").
		String target = body.has("targetUser") ? body.optString("targetUser") : body.has("level") ? body.optString("level")
				: body.optString("id", null);
		if (target == null || target.length() == 0)
			return false;
		results.add(new String[] { module, action, target });
		boolean win = action.startsWith("win");
		if (!action.startsWith("unfinish"))
			json.put("win", win);
		if (win && "adv".equals(module)) {
			json.put("rat", RATING);
			json.put("score", SCORE);
		}
		return true;
	}
}
