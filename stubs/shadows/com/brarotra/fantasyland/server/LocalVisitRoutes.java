/*
 * Stands in for the game server's visit call (part of LocalGameServer, which is not part of this
 * project): it keeps other players (an account and one city with buildings and a hero) and
 * answers visit/g, a visit to the player or city named in "tar_ci_k", with that player in "visit":
 * its account, its city and the city's hero block ("army", AES as the server sends it).
 */
package com.brarotra.fantasyland.server;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalVisitRoutes {
	// Each other player by user key: its account and its city (the hero block kept plain).
	private final Map<String, JSONObject[]> players = new LinkedHashMap<String, JSONObject[]>();

	public static boolean handles(String module, String action) {
		return "visit".equals(module) && "g".equals(action);
	}

	/** Adds a player of this name and level whose city has these buildings and a hero of this type; its account. */
	public synchronized JSONObject addPlayer(String name, int level, int heroType, JSONArray buildings) throws JSONException {
		String key = "v" + (players.size() + 1);
		JSONObject account = new JSONObject().put("key", key).put("name", name).put("level", level);
		JSONObject city = new JSONObject().put("key", key + "c0").put("level", level).put("tut_f", true).put("buildings", buildings);
		JSONObject hero = new JSONObject().put("type", heroType).put("level", level);
		players.put(key, new JSONObject[] { account, city, hero });
		return account;
	}

	/** False when no such player: the reply then carries no "visit". */
	public synchronized boolean answer(JSONObject body, JSONObject json, CryptoBase cipher, long key) throws Exception {
		JSONArray targets = body.optJSONArray("tar_ci_k");
		String target = targets != null && targets.length() > 0 ? targets.getString(0) : null;
		for (JSONObject[] player : players.values()) {
			if (!player[0].getString("key").equals(target) && !player[1].getString("key").equals(target))
				continue;
			JSONObject city = new JSONObject(player[1].toString());
			JSONArray army = new JSONArray();
			for (byte b : cipher.encrypt(player[2].toString(), key))
				army.put(b);
			city.put("army", army);
			json.put("visit", new JSONObject().put("user_account", new JSONObject(player[0].toString()))
					.put("cis_ks", new JSONArray().put(city.getString("key"))).put("cities", new JSONArray().put(city))
					.put("ci_k", city.getString("key")));
			return true;
		}
		return false;
	}
}
