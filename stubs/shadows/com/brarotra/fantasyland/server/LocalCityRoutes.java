/*
 * Part of the game-server stand-in (LocalGameServer, test scope): the city's production calls
 * building/produce, building/batch_produce, building/harvest_at and building/c_upg (the tap on a
 * building whose upgrade time is over, BuildingItem.sendHarvest). They work on the buildings
 * stored in the city (the BuildingState.loadJson keys: key, type, status, p_type, p_count, p_time,
 * timeLeft) and on the current city's gold and crystal (LocalItemRoutes holds them), which go to
 * the client in the city's encrypted "fin" block as PlayerData2.load reads it. A unit takes
 * UNIT_SECONDS to make, and what is harvested is the stored p_count of p_type. An order is paid as
 * the client prices it from the game config ("i_conf" itemsData): a soldier upgrade or a tech at the
 * cost of the building's product ("pr" of its level's "u"), a unit at its item's "bc" cost times the
 * count; refused, taking nothing, when the city's gold, crystal or the mojo fall short.
 * city/en_size2 and city/en_size grow the city's "size" by the game config's enlarge_city_size
 * (stubs/data/game_config.json, "p_conf"): en_size2 for the mojo priced at the request's "count"
 * in enlarge_city_mojo, which must be the city's "size_mj" (mojo enlargements so far); en_size
 * for gold: the city's size less its mojo enlargements, less base_population, in steps of
 * population_step, picks the pair of "i_conf" enlargeCosts (gold, city level from 1) as
 * ItemConfigs reads them, once the city has that level.
 */
package com.brarotra.fantasyland.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class LocalCityRoutes {
	static final int UNIT_SECONDS = 60;
	// BuildingItem$Status ordinals.
	private static final int IDLE = 0;
	private static final int PRODUCING = 1;
	private static final int HARVEST = 2;
	private static final int UPGRADING = 3;
	private static final int GOLD = 80;
	private static final int CRYSTAL = 81;

	private LocalCityRoutes() {
	}

	static boolean handles(String action) {
		return "produce".equals(action) || "batch_produce".equals(action) || "harvest_at".equals(action)
				|| "c_upg".equals(action);
	}

	static boolean handlesCity(String action) {
		return "en_size2".equals(action) || "en_size".equals(action);
	}

	/** Grows the city (city/en_size2, city/en_size); false and "success": false when refused. */
	static boolean enlarge(String action, JSONObject body, JSONObject json, JSONObject city, LocalItemRoutes items)
			throws Exception {
		JSONObject config = LocalGameServer.gameConfig();
		JSONObject rates = config.getJSONObject("p_conf");
		int step = rates.optInt("enlarge_city_size");
		int size = city.optInt("size");
		int made = city.optInt("size_mj");
		boolean done = false;
		if ("en_size2".equals(action)) {
			JSONArray mojo = new JSONArray(rates.optString("enlarge_city_mojo", "[]"));
			int count = body.optInt("count", -1);
			if (count == made && count < mojo.length() && mojo.getInt(count) <= items.getMojo()) {
				items.setMojo(items.getMojo() - mojo.getInt(count));
				city.put("size_mj", made + 1);
				done = true;
			}
		}
		else {
			JSONArray costs = config.getJSONObject("i_conf").getJSONArray("enlargeCosts");
			int index = Math.max(0, (size - step * made - rates.optInt("base_population")) / rates.getInt("population_step"));
			int level = 2 * index + 1 < costs.length() ? costs.getInt(2 * index + 1) - 1 : -1;
			int gold = level >= 0 ? costs.getInt(2 * index) : 0;
			if (level >= 0 && level <= city.optInt("level") && gold <= items.getGold()) {
				items.setGold(items.getGold() - gold);
				done = true;
			}
		}
		if (done)
			city.put("size", size + step);
		else {
			json.put("success", false);
			json.put("error", 1);
		}
		return done;
	}

	/** Answers the action on the city; false (and "success": false) when the request is refused. */
	static boolean answer(String action, JSONObject body, JSONObject json, JSONObject city, LocalItemRoutes items, LocalHeroRoutes heroes) throws Exception {
		JSONArray buildings = city.getJSONArray("buildings");
		boolean done;
		if ("produce".equals(action)) {
			JSONObject building = find(buildings, body.optString("key", null));
			int type = body.optInt("p_type"), count = body.optInt("p_count");
			JSONObject product = building == null ? null : product(building, type, heroes);
			done = building != null && building.optInt("status") == IDLE && count > 0
					&& pay(product != null ? product : itemConfig(type).optJSONObject("bc"), product != null ? 1 : count, items)
					&& produce(building, type, count, json);
		}
		else if ("batch_produce".equals(action))
			done = batchProduce(buildings, body.optString("soldiers", ""), items, json);
		else if ("c_upg".equals(action))
			done = completeUpgrade(find(buildings, body.optString("building", null)), json);
		else
			done = harvest(find(buildings, body.optString("building", null)), items, json);
		if (!done) {
			json.put("success", false);
			json.put("error", 1);
		}
		return done;
	}

	private static boolean produce(JSONObject building, int type, int count, JSONObject json) throws JSONException {
		if (building == null || building.optInt("status") != IDLE || count <= 0)
			return false;
		building.put("status", PRODUCING);
		building.put("p_type", type);
		building.put("p_count", count);
		building.put("p_time", 0);
		building.put("timeLeft", count * UNIT_SECONDS);
		json.put("building", new JSONObject(building.toString()));
		return true;
	}

	// "id,count,id,count": each type with a count goes to the idle recruiting buildings whose level
	// offers it, at most vip_max_product (p_conf; the one-key screen's cap per building,
	// RecruitListAdapter) to a building, each to the one that offers the fewest soldiers (so a type
	// that only a higher level offers finds that building free), all paid at once
	// (RecruitStateTracker.collectCost). The reply's "buildings" are the buildings given an order
	// (DataManager.applyResponse hands each to its item on screen).
	private static boolean batchProduce(JSONArray buildings, String soldiers, LocalItemRoutes items, JSONObject json) throws Exception {
		String[] parts = soldiers.isEmpty() ? new String[0] : soldiers.split(",");
		JSONObject total = new JSONObject();
		for (int i = 0; i + 1 < parts.length; i += 2) {
			JSONObject cost = itemConfig(Integer.parseInt(parts[i].trim())).optJSONObject("bc");
			int count = Math.max(0, Integer.parseInt(parts[i + 1].trim()));
			total.put("g", total.optInt("g") + cost.optInt("g") * count).put("cr", total.optInt("cr") + cost.optInt("cr") * count);
		}
		int cap = LocalGameServer.gameConfig().getJSONObject("p_conf").optInt("vip_max_product");
		JSONArray before = new JSONArray(buildings.toString());
		JSONArray given = new JSONArray();
		for (int i = 0; i + 1 < parts.length; i += 2) {
			int count = Integer.parseInt(parts[i + 1].trim()), type = Integer.parseInt(parts[i].trim());
			for (int left = count; left > 0; left -= cap) {
				JSONObject building = null;
				for (int next = 0; next < buildings.length(); next++) {
					JSONObject candidate = buildings.getJSONObject(next);
					if (candidate.optInt("status") == IDLE && recruits(candidate.optInt("type")) && offers(candidate, type) > 0
							&& (building == null || offers(candidate, type) < offers(building, type)))
						building = candidate;
				}
				if (!produce(building, type, Math.min(left, cap), json)) {
					given = new JSONArray();
					break;
				}
				given.put(json.remove("building"));
			}
			if (count > 0 && given.length() == 0)
				break;
		}
		if (given.length() == 0 || !pay(total, 1, items)) {
			// Refused: the buildings stay as they were.
			for (int i = 0; i < before.length(); i++)
				buildings.put(i, before.getJSONObject(i));
			return false;
		}
		json.put("buildings", given);
		return true;
	}

	/** A recruiting building (GlobalType.isProductionBuilding). */
	static boolean recruits(int type) {
		return (type >= 21 && type <= 26) || type == 34 || type == 35;
	}

	/** How many products ("pr") the building's level ("u" of its item in the game config) lists, if this type is one; 0 if not. */
	private static int offers(JSONObject building, int type) throws Exception {
		JSONArray upgrades = itemConfig(building.optInt("type")).optJSONArray("u");
		JSONObject upgrade = upgrades == null ? null : upgrades.optJSONObject(building.optInt("level"));
		JSONArray products = upgrade == null ? null : upgrade.optJSONArray("pr");
		for (int i = 0; products != null && i < products.length(); i++)
			if (products.getJSONObject(i).optInt("ty") == type)
				return products.length();
		return 0;
	}

	/** The game config's item of this type (i_conf itemsData, by its "bc" "ty"); one with an empty "bc" if none. */
	static JSONObject itemConfig(int type) throws Exception {
		JSONArray groups = LocalGameServer.gameConfig().getJSONObject("i_conf").getJSONArray("itemsData");
		for (int i = 0; i < groups.length(); i++)
			for (int j = 0; j < groups.getJSONArray(i).length(); j++)
				if (groups.getJSONArray(i).getJSONObject(j).getJSONObject("bc").optInt("ty", -1) == type)
					return groups.getJSONArray(i).getJSONObject(j);
		return new JSONObject().put("bc", new JSONObject());
	}

	// The priced product of this type at the building's level (a soldier also as its upgraded form,
	// its id plus 100; in a research building, 27-29, at the soldier's level, as SoldierUpgradeActivity
	// reads it), as TechUpgradeDialog and SoldierUpgradeDialog show it; null if none.
	private static JSONObject product(JSONObject building, int type, LocalHeroRoutes heroes) throws Exception {
		JSONArray upgrades = itemConfig(building.optInt("type")).optJSONArray("u");
		int research = building.optInt("type") >= 27 && building.optInt("type") <= 29 ? heroes.soldierLevel(100 + type % 100) : -1;
		JSONObject upgrade = upgrades == null ? null : upgrades.optJSONObject(research >= 0 ? research : building.optInt("level"));
		JSONArray products = upgrade == null ? null : upgrade.optJSONArray("pr");
		for (int i = 0; products != null && i < products.length(); i++) {
			JSONObject product = products.getJSONObject(i);
			int ty = product.optInt("ty");
			boolean same = ty == type || (ty >= 100 && ty < 300 && type >= 100 && type < 300 && ty % 100 == type % 100);
			if (same && (product.has("g") || product.has("cr")))
				return product;
		}
		return null;
	}

	/**
	 * Takes the cost's gold "g", crystal "cr" and mojo "mj", times this count; short of gold or
	 * crystal, all in mojo as PurchaseHelper's dialog 301 asks it (ItemConfigs.toCeilCount with the
	 * config's gold_rate and crystal_rate); false, taking nothing, if the mojo is short too.
	 */
	static boolean pay(JSONObject cost, int times, LocalItemRoutes items) throws Exception {
		int gold = cost == null ? 0 : cost.optInt("g") * times, crystal = cost == null ? 0 : cost.optInt("cr") * times;
		int mojo = cost == null ? 0 : cost.optInt("mj") * times;
		if (gold > items.getGold() || crystal > items.getCrystal()) {
			JSONObject rates = LocalGameServer.gameConfig().getJSONObject("p_conf");
			mojo += (int) Math.ceil(Math.max(1, (crystal * rates.optInt("crystal_rate") + gold) * rates.optInt("gold_rate")));
			gold = 0;
			crystal = 0;
		}
		if (mojo > items.getMojo())
			return false;
		items.setGold(items.getGold() - gold);
		items.setCrystal(items.getCrystal() - crystal);
		items.setMojo(items.getMojo() - mojo);
		return true;
	}

	private static boolean harvest(JSONObject building, LocalItemRoutes items, JSONObject json) throws JSONException {
		if (building == null)
			return false;
		int status = building.optInt("status");
		int type = building.optInt("p_type");
		int count = building.optInt("p_count");
		if ((status != PRODUCING && status != HARVEST) || count <= 0)
			return false;
		if (type == GOLD)
			items.setGold(items.getGold() + count);
		else if (type == CRYSTAL)
			items.setCrystal(items.getCrystal() + count);
		// Mines keep producing; other buildings fall idle.
		int buildingType = building.optInt("type");
		boolean mine = buildingType == 11 || buildingType == 12;
		building.put("status", mine ? PRODUCING : IDLE);
		building.put("p_count", 0);
		building.put("p_time", 0);
		building.put("timeLeft", 0);
		json.put("building", new JSONObject(building.toString()));
		json.put("rew", new JSONArray().put(type).put(count));
		return true;
	}

	// The upgrade ends at the next level.
	private static boolean completeUpgrade(JSONObject building, JSONObject json) throws JSONException {
		if (building == null || building.optInt("status") != UPGRADING)
			return false;
		building.put("level", building.optInt("level") + 1);
		building.put("status", IDLE);
		building.put("timeLeft", 0);
		json.put("building", new JSONObject(building.toString()));
		return true;
	}

	/**
	 * The city's "fin" block: its gold, crystal and size (and mojo enlargements, props), encrypted as
	 * the client decrypts it; none (null) until a harvest or an enlargement has given the city any.
	 */
	static JSONArray fin(JSONObject city, CryptoBase cipher, long key) throws Exception {
		if (!city.has("gold") && !city.has("crystal") && !city.has("size") && !city.has("props"))
			return null;
		JSONObject fin = new JSONObject();
		if (city.has("gold"))
			fin.put("gold", city.optInt("gold"));
		if (city.has("crystal"))
			fin.put("crystal", city.optInt("crystal"));
		if (city.has("size"))
			fin.put("size", city.optInt("size"));
		if (city.has("size_mj"))
			fin.put("size_mj", city.optInt("size_mj"));
		// Props given to a city while another was the current one (whose props are LocalItemRoutes').
		if (city.has("props"))
			fin.put("props", city.get("props"));
		JSONArray array = new JSONArray();
		for (byte b : cipher.encrypt(fin.toString(), key))
			array.put(b);
		return array;
	}

	static JSONObject find(JSONArray buildings, String key) throws JSONException {
		for (int i = 0; key != null && i < buildings.length(); i++) {
			JSONObject building = buildings.getJSONObject(i);
			if (key.equals(building.optString("key", null)))
				return building;
		}
		return null;
	}
}
