/*
 * Part of the game-server stand-in (LocalGameServer, test scope): the group war ("multi-player pvp")
 * calls outside the battle itself. The player's group war state goes back in "m_pvp" as
 * MultiPVPState.load reads it: the state ("g_p_state": 0 idle, 1 waiting for a match), the score,
 * and which of the two match layouts are saved ("g_p_lt", from group_war/save_l, LocalAllianceRoutes).
 * group_war/apply puts the player in the queue (waiting, "timeLeft" WAIT seconds) when both layouts are
 * saved and refuses it otherwise; group_war/qw leaves the queue. group_war/ranks lists the players by
 * group war score (the player, and no one else known here), group_war/ranks_g the teams (none formed).
 */
package com.brarotra.fantasyland.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class LocalGroupWarRoutes {
	static final int WAIT = 60;

	private final LocalAllianceRoutes alliances;
	private int state;

	LocalGroupWarRoutes(LocalAllianceRoutes alliances) {
		this.alliances = alliances;
	}

	static boolean handles(String module, String action) {
		return "group_war".equals(module) && action != null && action.matches("apply|qw|ranks|ranks_g");
	}

	/** Answers the call; false (and "success": false) when it is refused. */
	boolean answer(String action, JSONObject json, JSONObject account) throws JSONException {
		boolean ready = alliances.getGroupLayout(0) != null && alliances.getGroupLayout(1) != null;
		if ("apply".equals(action) && !ready || "qw".equals(action) && state == 0) {
			json.put("success", false).put("error", 1);
			return false;
		}
		if ("apply".equals(action))
			state = 1;
		else if ("qw".equals(action))
			state = 0;
		else if ("ranks".equals(action))
			json.put("users", new JSONArray().put(new JSONObject(account.toString()).put("score", 0).put("rank_i", 1)));
		else
			json.put("users", new JSONArray());
		JSONObject pvp = new JSONObject().put("g_p_state", state).put("g_p_sc", 0)
				.put("g_p_lt", new JSONObject().put("0", alliances.getGroupLayout(0) != null).put("1", alliances.getGroupLayout(1) != null));
		if (state == 1)
			pvp.put("timeLeft", WAIT);
		json.put("m_pvp", pvp);
		return true;
	}
}
