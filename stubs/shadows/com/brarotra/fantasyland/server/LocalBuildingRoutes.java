/*
 * Part of the game-server stand-in (LocalGameServer, test scope): the city's upgrade calls
 * building/upgrade, building/cancel, building/speedup and building/req_help, and the sale
 * building/r (building/speedup2, helping the alliance, is LocalAllianceRoutes').
 * They work on the buildings stored in the city (the BuildingState.loadJson keys: key, level,
 * status, timeLeft, p_type, p_count, req_help). An upgrade takes UPGRADE_SECONDS and costs the
 * next level's gold "g" and crystal "cr" ("u" of the building's item in the game config, as dialog
 * 344 shows it); a speed-up paid with mojo ("u_mo" 1) costs a mojo for each build_time_per_count
 * seconds left ("p_conf", ItemConfigs.toBuildCount). Either is refused, taking nothing, when short.
 * A speed-up paid with time funnels ("u_mo" 0, prop 22030) takes one for each of the funnel's minutes
 * left ("w_conf" "prop_l" "v", ItemConfigs.toFunnelCount), or, short of them, all that are held and
 * cuts their minutes off the timer (SpeedupDialogHelper's confirm); with none it is refused.
 * building/r_burn ("key") is the store's free lottery (LotteryBuilding's sprite, shown while the store's status is
 * Harvest): burn takes the ready store out of the city, as BuildingTask drops it, and LocalGameServer gives the free
 * draw of the wheel (LocalShopEventRoutes.freeSpin); any other building is refused.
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
	// GlobalType.PropTimeFunnel.
	private static final int TIME_FUNNEL = 22030;

	private LocalBuildingRoutes() {
	}

	static boolean handles(String action) {
		return "upgrade".equals(action) || "cancel".equals(action) || "speedup".equals(action)
				|| "req_help".equals(action) || "r".equals(action);
	}

	/** Answers the action on the city; false (and "success": false) when the request is refused. */
	static boolean answer(String action, JSONObject body, JSONObject json, JSONObject city, LocalItemRoutes items) throws Exception {
		JSONArray buildings = city.getJSONArray("buildings");
		JSONObject building = find(buildings, body.optString("building", null));
		boolean done = false;
		if ("upgrade".equals(action)) {
			// Only an idle building starts an upgrade; the level rises when it is done.
			JSONArray upgrades = building == null ? null : LocalCityRoutes.itemConfig(building.optInt("type")).optJSONArray("u");
			JSONObject next = upgrades == null ? null : upgrades.optJSONObject(building.optInt("level") + 1);
			if (next != null && building.optInt("status") == IDLE && LocalCityRoutes.pay(next, 1, items)) {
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
			int status = building == null ? IDLE : building.optInt("status");
			int left = building == null ? 0 : building.optInt("timeLeft");
			done = status == UPGRADING || status == PRODUCING;
			int cut = left;
			if ("1".equals(body.optString("u_mo"))) {
				int perMojo = Math.max(1, LocalGameServer.gameConfig().getJSONObject("p_conf").optInt("build_time_per_count", 1));
				done = done && LocalCityRoutes.pay(new JSONObject().put("mj", Math.max(1, (left + perMojo - 1) / perMojo)), 1, items);
			}
			else {
				// Paid with time funnels, as their confirm asks: all that are held when short, each for its time.
				int perFunnel = funnelSeconds(), held = items.countOf(TIME_FUNNEL);
				int funnels = Math.min(held, Math.max(1, (left + perFunnel - 1) / perFunnel));
				done = done && items.takeProp(TIME_FUNNEL, funnels);
				cut = Math.min(left, funnels * perFunnel);
			}
			if (done && cut < left)
				building.put("timeLeft", left - cut);
			else if (done) {
				if (status == UPGRADING) {
					building.put("level", building.optInt("level") + 1);
					building.put("status", IDLE);
					building.put("req_help", false);
				}
				else
					building.put("status", HARVEST);
				building.put("timeLeft", 0);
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
		else {
			// The alliance is asked for help with every building that waits for it.
			for (int i = 0; i < buildings.length(); i++) {
				JSONObject b = buildings.getJSONObject(i);
				if (b.optBoolean("req_help", false)) {
					b.put("req_help", false);
					done = true;
				}
			}
		}
		if (building != null)
			json.put("building", new JSONObject(building.toString()));
		if (!done) {
			json.put("success", false);
			json.put("error", 1);
		}
		return done;
	}

	// The seconds a time funnel takes off a timer: its minutes, the first "v" of its "w_conf" "prop_l" entry.
	private static int funnelSeconds() throws Exception {
		JSONArray props = LocalGameServer.gameConfig().getJSONObject("w_conf").getJSONArray("prop_l");
		for (int i = 0; i < props.length(); i++)
			if (props.getJSONObject(i).optInt("t") == TIME_FUNNEL)
				return Math.max(1, (int) (props.getJSONObject(i).getJSONArray("v").getDouble(0) * 60));
		return 1;
	}

	// GlobalType.store, the building LotteryBuilding stands for.
	private static final int STORE = 1;

	/** building/r_burn: the store whose lottery is ready leaves the city; false (and "success": false) for any other. */
	static boolean burn(JSONObject body, JSONObject json, JSONObject city) throws JSONException {
		JSONArray buildings = city.getJSONArray("buildings");
		for (int i = 0; i < buildings.length(); i++) {
			JSONObject building = buildings.getJSONObject(i);
			if (building.optString("key").equals(body.optString("key")) && building.optInt("type") == STORE && building.optInt("status") == HARVEST) {
				buildings.remove(i);
				return true;
			}
		}
		json.put("success", false);
		json.put("error", 1);
		return false;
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
