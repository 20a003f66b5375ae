/*
 * Part of the game-server stand-in (LocalGameServer, test scope): other players' cities, which the
 * player visits and steals from. putPlayer adds another player with one city (a castle, a barrack
 * whose STOLEN footmen are ready for harvest and may be stolen, and a hero); a friend among them
 * is LocalFriendRoutes' (LocalGameServer.putOtherPlayer). visit/g answers the city asked for
 * ("tar_ci_k") in "visit" as PlayerData.load reads a player; an unknown city is refused.
 * visit/steal takes what the named building ("building") of the visited city ("tar_ci_k") holds:
 * the building is emptied (answered in "building"), its soldiers join the player's army ("rew":
 * type id, count) once; a building with nothing ready to steal is refused. putSideCity gives such a
 * player a second city (its key + "s": a castle and a house), listed in "cis_ks"; visit/cha answers
 * another player's city asked for ("tar_ci_k") as visit/g does. A castle held (holdCastle) is freed by the player's
 * won rescue (rescue/win naming its holder in "s_bk", after attack/visit_con asked for that castle's holder); attack/visit_con
 * asked by the holder answers the held player's city too ("visit", as visit/g).
 * A castle the player holds pays its tax (attack/conquer_ta) once every TAX_SECONDS (error 20 with the seconds left, "tax_tl",
 * before): the game config's i_conf "populationCosts" bands over its city's level, as ItemConfigs.computeXpReward reads them;
 * the holder's army block lists the castles it holds (territories, "terri"). Such a player's army block has its soldier levels
 * ("so_lvls"). army/layout_c for a friend's free castle (its city "tar_ci_k") is the player's help in its defence: the player's
 * segments sent replace the player's earlier ones in that castle's layout ("castleLay"; one sent with no layout withdraws the
 * help), the friend's own stay. army/lay_s stores the garrison of the castle the player holds and visited last (visit/g, or
 * attack/visit_con from the castle's Armies tab), the soldiers placed there leaving the holder's army as layout_c's do; an
 * empty one frees it, its soldiers back in the army; building/jailproduce has the prisoner of the player's cage (the held castle whose holder named it,
 * "jail_k") collect its tax's gold or explore for its crystal.
 */
package com.brarotra.fantasyland.server;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class LocalVisitRoutes {
	static final int STOLEN = 3;
	// The barrack (GlobalType.barrack) of each other player's city, and the footmen it made.
	private static final int BARRACK = 21;
	private static final int FOOTMAN = 100;

	// Other players by city key: their account and their one city.
	private final Map<String, JSONObject> accounts = new HashMap<String, JSONObject>();
	private final Map<String, JSONObject> cities = new HashMap<String, JSONObject>();
	// Each player's army block (ArmyData's keys), and the castles held: holder's account by player key.
	private final Map<String, JSONObject> armies = new HashMap<String, JSONObject>();
	private final Map<String, JSONObject> holders = new HashMap<String, JSONObject>();
	// Each other player's side city's key, by player key, and the player's key by side city key.
	private final Map<String, String> sideCities = new HashMap<String, String>();
	private final Map<String, String> owners = new HashMap<String, String>();
	private CryptoBase cipher;
	private long cipherKey;

	static boolean handles(String module, String action) {
		return "visit".equals(module) && ("g".equals(action) || "steal".equals(action));
	}

	boolean knows(String key) {
		return accounts.containsKey(key);
	}

	/** Another player (key, name, level) with one city, keyed by the player's key; its hero is this type. */
	void putPlayer(String key, String name, int level, int heroType, CryptoBase cipher, long cipherKey) throws Exception {
		accounts.put(key, new JSONObject().put("key", key).put("name", name).put("level", level));
		JSONArray buildings = new JSONArray()
				.put(new JSONObject().put("key", key + "b0").put("type", 0).put("leftGrid", 0).put("topGrid", 0).put("status", 0).put("level", 0))
				.put(new JSONObject().put("key", key + "b1").put("type", BARRACK).put("leftGrid", 6).put("topGrid", 0).put("status", 2)
						.put("level", 0).put("p_type", FOOTMAN).put("p_count", STOLEN).put("can_ste", true));
		JSONObject city = new JSONObject().put("key", key).put("level", level).put("size", 40).put("tut_f", true).put("buildings", buildings);
		this.cipher = cipher;
		this.cipherKey = cipherKey;
		// Its soldier levels ("so_lvls": type, level): the soldiers its barrack makes, at the first level.
		armies.put(key, new JSONObject().put("type", heroType).put("level", 0).put("so_lvls", new JSONArray().put(FOOTMAN).put(0)));
		// Its size, in the encrypted "fin" block as the player's own city has it.
		cities.put(key, city.put("army", encrypt(armies.get(key))).put("fin", LocalCityRoutes.fin(city, cipher, cipherKey)));
	}

	/** Gives this other player a second city: a castle and a house (GlobalType.house); its key. */
	String putSideCity(String key) throws Exception {
		String cityKey = key + "s";
		JSONArray buildings = new JSONArray()
				.put(new JSONObject().put("key", cityKey + "0").put("type", 0).put("leftGrid", 0).put("topGrid", 0).put("status", 0).put("level", 0))
				.put(new JSONObject().put("key", cityKey + "1").put("type", 10).put("leftGrid", 6).put("topGrid", 0).put("status", 0).put("level", 0));
		JSONObject city = new JSONObject().put("key", cityKey).put("level", 1).put("size", 40).put("tut_f", true).put("buildings", buildings);
		cities.put(cityKey, city.put("army", encrypt(armies.get(key))).put("fin", LocalCityRoutes.fin(city, cipher, cipherKey)));
		sideCities.put(key, cityKey);
		owners.put(cityKey, key);
		return cityKey;
	}

	/** visit/cha for another player's city: that city, as visit/g answers it; false for any other key. */
	boolean answerCity(JSONObject body, JSONObject json) throws JSONException {
		String cityKey = body.optString("tar_ci_k");
		if (!cities.containsKey(cityKey))
			return false;
		String owner = owners.containsKey(cityKey) ? owners.get(cityKey) : cityKey;
		json.put("visit", visited(owner, cityKey));
		return true;
	}

	// The visited player as PlayerData.load reads one: its account, its cities' keys, its first city
	// (whose army the client reads in any city) and this one, this one current.
	private JSONObject visited(String key, String cityKey) throws JSONException {
		JSONArray keys = new JSONArray().put(key);
		JSONArray shown = new JSONArray().put(new JSONObject(cities.get(key).toString()));
		if (sideCities.containsKey(key))
			keys.put(sideCities.get(key));
		if (!cityKey.equals(key))
			shown.put(new JSONObject(cities.get(cityKey).toString()));
		return new JSONObject().put("user_account", accounts.get(key)).put("cis_ks", keys).put("cities", shown).put("ci_k", cityKey);
	}

	/** Another player (holder, its account) holds this player's castle with this layout (BattleLayout's JSON). */
	void holdCastle(String key, JSONObject holder, JSONObject castleLayout) throws Exception {
		holders.put(key, holder);
		armies.get(key).put("s_bk", holder.getString("key")).put("castleLay", castleLayout);
		cities.get(key).put("army", encrypt(armies.get(key)));
	}

	// The army block as PlayerData2 reads it: encrypted, as bytes.
	private JSONArray encrypt(JSONObject army) throws Exception {
		JSONArray bytes = new JSONArray();
		for (byte b : cipher.encrypt(army.toString(), cipherKey))
			bytes.put(b);
		return bytes;
	}

	/**
	 * attack/visit_con for a player whose castle is held: the holder ("targetUser"), and to its holder (a land of the
	 * castle's Armies tab) that player's city too, as visit/g answers it; false for any other.
	 */
	boolean answerHolder(String playerKey, JSONObject body, JSONObject json) throws JSONException {
		JSONObject holder = holders.get(body.optString("targetUser"));
		if (holder == null)
			return false;
		rescued = body.optString("targetUser");
		json.put("targetUser", new JSONObject(holder.toString()));
		if (holder.optString("key").equals(playerKey)) {
			lastVisited = rescued;
			json.put("visit", visited(rescued, rescued));
		}
		return true;
	}

	// The player whose held castle attack/visit_con answered last: the one a rescue fights for.
	private String rescued;

	/** A won rescue (rescue/win against the holder "s_bk" of the castle asked about last): that castle is free. */
	void rescueWon(JSONObject body) throws Exception {
		JSONObject holder = rescued == null ? null : holders.get(rescued);
		if (holder == null || !holder.optString("key").equals(body.optString("s_bk")))
			return;
		holders.remove(rescued);
		armies.get(rescued).put("s_bk", JSONObject.NULL);
		armies.get(rescued).remove("castleLay");
		cities.get(rescued).put("army", encrypt(armies.get(rescued)));
	}

	/** army/layout_c for a friend's free castle (helpDefence): false when refused (not a friend's free castle, a segment not the player's). */
	boolean helpDefence(java.util.List<String> playerCityKeys, boolean friend, JSONObject body) throws Exception {
		String key = body.optString("tar_ci_k");
		JSONArray sent = body.optJSONArray("castleLay");
		if (!friend || !armies.containsKey(key) || holders.containsKey(key) || sent == null)
			return false;
		JSONObject old = armies.get(key).optJSONObject("castleLay");
		JSONArray segments = new JSONArray();
		for (int i = 0; old != null && i < old.getJSONArray("b_seg").length(); i++)
			if (!playerCityKeys.contains(old.getJSONArray("b_seg").getJSONObject(i).getJSONObject("user_account").optString("key")))
				segments.put(old.getJSONArray("b_seg").get(i));
		for (int i = 0; i < sent.length(); i++) {
			JSONObject account = sent.getJSONObject(i).optJSONObject("user_account");
			if (account == null || !playerCityKeys.contains(account.optString("key")))
				return false;
			if (sent.getJSONObject(i).optJSONArray("layout") != null && sent.getJSONObject(i).getJSONArray("layout").length() > 0)
				segments.put(sent.get(i));
		}
		armies.get(key).put("castleLay", new JSONObject().put("b_seg", segments));
		cities.get(key).put("army", encrypt(armies.get(key)));
		return true;
	}

	/**
	 * The castles held by this player, as ArmyData reads "terri": the held player's key ("s_k"), the cage the holder
	 * named for it ("jail_k"), its name and icon, the seconds to its next tax ("tax_tl") and its layout.
	 */
	JSONArray territories(String holderKey) throws JSONException {
		JSONArray held = new JSONArray();
		for (Map.Entry<String, JSONObject> entry : holders.entrySet())
			if (entry.getValue().optString("key").equals(holderKey)) {
				String key = entry.getKey();
				long left = taxed.containsKey(key) ? taxed.get(key) + TAX_SECONDS * 1000L - System.currentTimeMillis() : 0;
				held.put(new JSONObject().put("s_k", key).put("jail_k", entry.getValue().optString("jail_k")).put("name", accounts.get(key).optString("name"))
						.put("icon", accounts.get(key).optInt("icon")).put("tax_tl", Math.max(0, left / 1000)).put("castleLay", armies.get(key).get("castleLay")));
			}
		return held;
	}

	static final int TAX_SECONDS = 3600;
	// When each held castle last paid its tax, by its player's key.
	private final Map<String, Long> taxed = new HashMap<String, Long>();

	/** attack/conquer_ta: the tax ("tax_rew") of the castle ("targetUser") the player holds; its gold and crystal, null if refused. */
	int[] levyTax(String playerKey, JSONObject body, JSONObject json) throws Exception {
		String target = body.optString("targetUser");
		JSONObject holder = holders.get(target);
		long left = taxed.containsKey(target) ? taxed.get(target) + TAX_SECONDS * 1000L - System.currentTimeMillis() : 0;
		if (holder == null || !holder.optString("key").equals(playerKey)) {
			json.put("success", false).put("error", 1);
			return null;
		}
		if (left > 0) {
			json.put("success", false).put("error", 20).put("tax_tl", left / 1000);
			return null;
		}
		taxed.put(target, System.currentTimeMillis());
		int[] tax = bands(cities.get(target).optInt("level"));
		json.put("tax_rew", new JSONArray().put(80).put(tax[0]).put(81).put(tax[1]));
		return tax;
	}

	/** Answers the call; true when the player's own data goes with the reply (something was stolen). */
	boolean answer(String action, JSONObject body, JSONObject json, JSONObject hero) throws JSONException {
		JSONArray keys = body.optJSONArray("tar_ci_k");
		String cityKey = keys != null ? keys.optString(0, null) : body.optString("tar_ci_k", null);
		JSONObject city = cityKey == null ? null : cities.get(cityKey);
		if (city != null && "g".equals(action)) {
			lastVisited = cityKey;
			json.put("visit", visited(cityKey, cityKey));
			return false;
		}
		JSONObject building = null;
		JSONArray buildings = city == null ? new JSONArray() : city.getJSONArray("buildings");
		for (int i = 0; i < buildings.length(); i++)
			if (buildings.getJSONObject(i).optString("key").equals(body.optString("building")))
				building = buildings.getJSONObject(i);
		if (building == null || !building.optBoolean("can_ste") || building.optInt("p_count") <= 0) {
			json.put("success", false);
			json.put("error", 1);
			return false;
		}
		int type = building.getInt("p_type");
		int count = building.getInt("p_count");
		building.put("p_count", 0).put("can_ste", false).put("status", 0).remove("p_type");
		addSoldiers(hero, type, count);
		json.put("building", new JSONObject(building.toString()));
		json.put("rew", new JSONArray().put(type).put(count));
		return true;
	}

	// The other player's city visit/g (or attack/visit_con, to its holder) answered last: the castle the player's garrison layout (army/lay_s) is for.
	private String lastVisited;

	/**
	 * army/lay_s: the garrison layout ("lay", BattleLayout's JSON) of the castle the player holds and visited last, its soldiers
	 * out of the hero's army (placeSoldiers); with no unit in it the player withdraws and the castle is free. False when refused
	 * (no castle the player holds visited).
	 */
	boolean storeHeldLayout(String playerKey, JSONObject body, JSONObject hero, java.util.List<String> cityKeys) throws Exception {
		JSONObject holder = lastVisited == null ? null : holders.get(lastVisited);
		if (holder == null || !holder.optString("key").equals(playerKey))
			return false;
		JSONObject layout = new JSONObject(body.optString("lay", "{}"));
		JSONArray segments = layout.optJSONArray("b_seg");
		boolean units = false;
		for (int i = 0; segments != null && i < segments.length(); i++)
			units |= segments.getJSONObject(i).optJSONArray("layout") != null && segments.getJSONObject(i).getJSONArray("layout").length() > 0;
		// The soldiers placed in the garrison leave the holder's army, those taken out (or all, when it withdraws) come back, as layout_c's.
		JSONObject before = armies.get(lastVisited).optJSONObject("castleLay");
		LocalWarRoutes.placeSoldiers(hero, before == null ? null : before.optJSONArray("b_seg"), units ? segments : null, cityKeys);
		if (units)
			armies.get(lastVisited).put("castleLay", layout);
		else {
			holders.remove(lastVisited);
			armies.get(lastVisited).put("s_bk", JSONObject.NULL).remove("castleLay");
		}
		cities.get(lastVisited).put("army", encrypt(armies.get(lastVisited)));
		return true;
	}

	/**
	 * building/jailproduce: the prisoner of the player's cage ("key"), the held castle whose holder named that cage, works:
	 * "ind" 0 collects gold, 1 explores for crystal, as much as that castle's tax pays (levyTax's bands), in "r_rew"
	 * (type id, count) first, then the rest of the wheel the client's reward scene shows. The gold and crystal earned; null
	 * (error 1) with no prisoner there, or no wheel of 15 to show it on.
	 */
	int[] jailProduce(String playerKey, JSONObject body, JSONObject json) throws Exception {
		for (Map.Entry<String, JSONObject> entry : holders.entrySet())
			if (entry.getValue().optString("key").equals(playerKey) && entry.getValue().optString("jail_k").equals(body.optString("key"))) {
				int[] tax = bands(cities.get(entry.getKey()).optInt("level"));
				int kind = body.optInt("ind") == 0 ? 0 : 1;
				// The wheel that shows it (TurntableBase: 15 rewards, the won one first): the game config's wheel ("tt"),
				// the won one in its first slot of that kind.
				JSONArray wheel = LocalGameServer.gameConfig().getJSONArray("tt");
				JSONArray rewards = new JSONArray().put(80 + kind).put(tax[kind]);
				boolean placed = false;
				for (int i = 0; i + 1 < wheel.length() && rewards.length() < 30; i += 2)
					if (placed || wheel.getInt(i) != 80 + kind)
						rewards.put(wheel.getInt(i)).put(wheel.getInt(i + 1));
					else
						placed = true;
				if (rewards.length() < 30)
					break;
				json.put("r_rew", rewards);
				return kind == 0 ? new int[] { tax[0], 0 } : new int[] { 0, tax[1] };
			}
		json.put("success", false).put("error", 1);
		return null;
	}

	// The gold and crystal the config's populationCosts bands give a castle of this level (its tax): triples (from, gold,
	// crystal), each level above a band's start, up to the next band's, pays its rates.
	private static int[] bands(int level) throws Exception {
		JSONArray bands = LocalGameServer.gameConfig().getJSONObject("i_conf").getJSONArray("populationCosts");
		int[] tax = new int[2];
		for (int i = 0; i + 2 < bands.length(); i += 3)
			for (int k = 0; k < 2; k++)
				tax[k] += bands.getInt(i + 1 + k) * Math.max(0, (i + 3 < bands.length() ? Math.min(level, bands.getInt(i + 3)) : level) - bands.getInt(i));
		return tax;
	}

	/** Adds to the army's soldiers (type, count, ...). */
	static void addSoldiers(JSONObject hero, int type, int count) throws JSONException {
		JSONArray soldiers = hero.optJSONArray("soldiers");
		if (soldiers == null)
			hero.put("soldiers", soldiers = new JSONArray());
		int i = 0;
		while (i < soldiers.length() && soldiers.getInt(i) != type)
			i += 2;
		if (i < soldiers.length())
			soldiers.put(i + 1, soldiers.getInt(i + 1) + count);
		else
			soldiers.put(type).put(count);
	}
}
