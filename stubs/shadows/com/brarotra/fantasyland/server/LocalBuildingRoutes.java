/*
 * Part of the game-server stand-in (LocalGameServer, test scope): the city's upgrade calls
 * building/upgrade, building/cancel, building/speedup, building/req_help and building/speedup2, and the
 * sale building/r.
 * They work on the buildings stored in the city (the BuildingState.loadJson keys: key, level,
 * status, timeLeft, p_type, p_count, req_help). The stand-in knows no game config: an upgrade
 * takes UPGRADE_SECONDS and costs nothing here (the client checks the cost before it asks).
 */
package com.brarotra.fantasyland.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class LocalBuildingRoutes {
	static final int UPGRADE_SECONDS = 600;
	// BuildingItem$Status ordinals.
	private static final int IDLE = 0;
	private static final int PRODUCING = 1;
	private static final int HARVEST = 2;
	private static final int UPGRADING = 3;

	private LocalBuildingRoutes() {
	}

	static boolean handles(String action) {
		return "upgrade".equals(action) || "cancel".equals(action) || "speedup".equals(action)
				|| "req_help".equals(action) || "speedup2".equals(action) || "r".equals(action);
	}

	/** Answers the action on the city; false (and "success": false) when the request is refused. */
	static boolean answer(String action, JSONObject body, JSONObject json, JSONObject city) throws JSONException {
		JSONArray buildings = city.getJSONArray("buildings");
		JSONObject building = find(buildings, body.optString("building", null));
		boolean done = false;
		if ("upgrade".equals(action)) {
			// Only an idle building starts an upgrade; the level rises when it is done.
			if (building != null && building.optInt("status") == IDLE) {
				building.put("status", UPGRADING);
				building.put("p_time", 0);
				building.put("timeLeft", UPGRADE_SECONDS);
				done = true;
			}
		}
		else if ("cancel".equals(action)) {
			// An upgrade or a production stops; the level stays.
			if (building != null && (building.optInt("status") == UPGRADING || building.optInt("status") == PRODUCING)) {
				building.put("status", IDLE);
				building.put("timeLeft", 0);
				building.remove("p_type");
				building.put("p_count", 0);
				building.put("req_help", false);
				done = true;
			}
		}
		else if ("speedup".equals(action)) {
			// Finishes the timer now: an upgrade ends at the next level, a production is ready.
			if (building != null && building.optInt("status") == UPGRADING) {
				building.put("level", building.optInt("level") + 1);
				building.put("status", IDLE);
				building.put("timeLeft", 0);
				building.put("req_help", false);
				done = true;
			}
			else if (building != null && building.optInt("status") == PRODUCING) {
				building.put("status", HARVEST);
				building.put("timeLeft", 0);
				done = true;
			}
		}
		else if ("r".equals(action)) {
			// Sold: the building leaves the city.
			for (int i = 0; building != null && i < buildings.length(); i++)
				if (buildings.getJSONObject(i) == building) {
					buildings.remove(i);
					return true;
				}
		}
		else if ("req_help".equals(action)) {
			// The alliance is asked for help with every building that waits for it.
			for (int i = 0; i < buildings.length(); i++) {
				JSONObject b = buildings.getJSONObject(i);
				if (b.optBoolean("req_help", false)) {
					b.put("req_help", false);
					done = true;
				}
			}
		}
		else {
			// Helping the alliance: one player here, so nobody is waiting for help.
			json.put("nas", new JSONArray());
			done = true;
		}
		if (building != null)
			json.put("building", new JSONObject(building.toString()));
		if (!done) {
			json.put("success", false);
			json.put("error", 1);
		}
		return done;
	}

	private static JSONObject find(JSONArray buildings, String key) {
		for (int i = 0; key != null && i < buildings.length(); i++) {
			JSONObject building = buildings.optJSONObject(i);
			if (building != null && key.equals(building.optString("key", null)))
				return building;
		}
		return null;
	}
}
