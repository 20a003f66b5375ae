/*
 * Part of the game-server stand-in (LocalGameServer, test scope): the alliance war calls of part
 * P08 (issue #14). The other alliances are the ones putAlliance stored. alli_war/refresh lists
 * them (with the war start of each one the player's alliance declared on), alli_war/rival lists
 * those at war with it; alli_war/start_t names the next free war start (the next full hour),
 * alli_war/declare takes a war on a known alliance at that start and answers the fighting list.
 * alliance/u_protect_t stores the peace window start. alli_in/declare answers the start it would
 * book for a chapter (the asked time), alli_in/confirm books it if it was asked first (one
 * attempt fewer) and alli_in/ranks lists the booked chapters. group_war/save_l stores a member's
 * layout by index. The dock: building/c_dock opens it, building/buy_ship adds a ship (once),
 * building/use_ship makes an owned one active, alliance/j_sea joins or quits the sea war while it
 * signs up (setSeaWar sets its state); each
 * changes the city's "sea" part, which goes back with the player.
 * The alliance backpack (J49): alliance/get_can_allo lists the members (setMembers) who hold no
 * equipment of the asked type (no list when there are none), alliance/allo_equip gives each named member ("targetUser", keys
 * and commas) one equipment of the type out of the player's backpack for the use days (7),
 * alliance/equip_trans_rec lists the members holding given equipment ("alli_e_u": the account and
 * "equips" type, seconds left, ...), alliance/lock protects a patch of the backpack for 3 days
 * or takes the protection off, alliance/equip_upg is the reborn of an alliance equipment (the
 * rule of shop/equip_upg: LocalItemRoutes.setReborn).
 */
package com.brarotra.fantasyland.server;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LocalAllianceRoutes {
	// Other alliances by key, as AllianceInfo.update reads them.
	private final Map<Long, JSONObject> alliances = new LinkedHashMap<Long, JSONObject>();
	// War starts by target alliance, as alli_war/declare took them.
	private final Map<Long, Long> wars = new LinkedHashMap<Long, Long>();
	private long protectStart;
	// Chapter starts asked for (alli_in/declare) and booked (alli_in/confirm), by chapter id.
	private final Map<Integer, Long> asked = new HashMap<Integer, Long>();
	private final Map<Integer, Long> booked = new LinkedHashMap<Integer, Long>();
	private int instanceCount = 3;
	// Group war layouts by index (group_war/save_l).
	private final Map<Integer, JSONArray> groupLayouts = new HashMap<Integer, JSONArray>();
	private int seaStatus;
	// The player's items (the alliance backpack calls change them).
	private final LocalItemRoutes items;
	// The alliance's members (user accounts) and the equipment given to each: type, end (ms).
	private final JSONArray members = new JSONArray();
	private final Map<String, java.util.List<long[]>> given = new LinkedHashMap<String, java.util.List<long[]>>();
	// How long a given equipment is the member's, and a patch protected.
	private static final int EQUIP_USE_DAYS = 7;
	private static final int PROTECT_DAYS = 3;

	LocalAllianceRoutes(LocalItemRoutes items) {
		this.items = items;
	}

	static boolean handles(String module, String action) {
		if ("alli_war".equals(module) || "alli_in".equals(module))
			return true;
		if ("alliance".equals(module))
			return "u_protect_t".equals(action) || "j_sea".equals(action) || "equip_trans_rec".equals(action) || "get_can_allo".equals(action)
					|| "allo_equip".equals(action) || "lock".equals(action) || "equip_upg".equals(action);
		if ("group_war".equals(module))
			return "save_l".equals(action);
		if ("building".equals(module))
			return "c_dock".equals(action) || "buy_ship".equals(action) || "use_ship".equals(action);
		return false;
	}

	public synchronized void putAlliance(JSONObject alliance) throws Exception {
		alliances.put(alliance.getLong("key"), new JSONObject(alliance.toString()));
	}

	/** The alliance's members, as user accounts ("key", "name" ...). */
	public synchronized void setMembers(JSONArray accounts) throws Exception {
		for (int i = 0; i < accounts.length(); i++)
			members.put(new JSONObject(accounts.getJSONObject(i).toString()));
	}

	/** The equipment types given to this member (alliance/allo_equip). */
	public synchronized java.util.List<Integer> givenTo(String member) {
		java.util.List<Integer> types = new java.util.ArrayList<Integer>();
		if (given.containsKey(member))
			for (long[] equip : given.get(member))
				types.add((int) equip[0]);
		return types;
	}

	/** Sets the sea war's state ("status": 0 idle, 1 signing, 2 grouping, 3 ready). */
	public synchronized void setSeaWar(int status) {
		seaStatus = status;
	}

	public synchronized Long getWarStart(long target) {
		return wars.get(target);
	}

	public synchronized long getProtectStart() {
		return protectStart;
	}

	public synchronized Long getBooking(int chapter) {
		return booked.get(chapter);
	}

	public synchronized JSONArray getGroupLayout(int index) {
		return groupLayouts.get(index);
	}

	/** Answers the call into json; true when the city changed (the player goes back with it). */
	synchronized boolean answer(String module, String action, JSONObject body, JSONObject json, JSONObject city) throws Exception {
		if ("alli_war".equals(module) && "refresh".equals(action))
			json.put("alli_l", list(false));
		else if ("alli_war".equals(module) && "rival".equals(action))
			json.put("rival", list(true));
		else if ("alli_war".equals(module) && "start_t".equals(action)) {
			if (!alliances.containsKey(body.optLong("target")))
				return refuse(json);
			long hour = 3600000L;
			json.put("start_t", (System.currentTimeMillis() / hour + 1) * hour);
		}
		else if ("alli_war".equals(module) && "declare".equals(action)) {
			long target = body.optLong("target");
			if (!alliances.containsKey(target) || wars.containsKey(target) || !body.has("dec_t"))
				return refuse(json);
			wars.put(target, body.getLong("dec_t"));
			json.put("alli_l", list(false));
		}
		else if ("alliance".equals(module) && ("equip_trans_rec".equals(action) || "get_can_allo".equals(action)
				|| "allo_equip".equals(action) || "lock".equals(action) || "equip_upg".equals(action)))
			return answerBackpack(action, body, json);
		else if ("alliance".equals(module) && "u_protect_t".equals(action)) {
			protectStart = body.optLong("prot_t");
			json.put("alli", new JSONObject().put("prot_t", protectStart));
		}
		else if ("alli_in".equals(module) && "declare".equals(action)) {
			if (instanceCount <= 0 || !body.has("dec_t"))
				return refuse(json);
			asked.put(body.optInt("id"), body.getLong("dec_t"));
			json.put("start_t", body.getLong("dec_t"));
		}
		else if ("alli_in".equals(module) && "confirm".equals(action)) {
			Long start = asked.remove(body.optInt("id"));
			if (start == null || start.longValue() != body.optLong("dec_t"))
				return refuse(json);
			booked.put(body.optInt("id"), start);
			instanceCount--;
			json.put("alli", new JSONObject().put("inst", instanceCount));
		}
		else if ("alli_in".equals(module) && "ranks".equals(action)) {
			JSONArray ranks = new JSONArray();
			for (Map.Entry<Integer, Long> entry : booked.entrySet())
				ranks.put(new JSONObject().put("id", entry.getKey()).put("start_t", entry.getValue()));
			json.put("ranks", ranks);
		}
		else if ("alli_war".equals(module) || "alli_in".equals(module))
			return refuse(json);
		else if ("group_war".equals(module))
			groupLayouts.put(body.optInt("ind"), body.optJSONArray("battleLay"));
		else
			return answerDock(action, body, json, city);
		return false;
	}

	// The alliance backpack calls; true when the player's items changed.
	private boolean answerBackpack(String action, JSONObject body, JSONObject json) throws Exception {
		int type = body.optInt("type");
		if ("get_can_allo".equals(action)) {
			JSONArray users = new JSONArray();
			for (int i = 0; i < members.length(); i++)
				if (!givenTo(members.getJSONObject(i).getString("key")).contains(type))
					users.put(members.getJSONObject(i));
			// With nobody to take it there is no list (the client then names the prop as of no use).
			if (users.length() > 0)
				json.put("users", users);
			return false;
		}
		if ("equip_trans_rec".equals(action)) {
			JSONArray holders = new JSONArray();
			long now = System.currentTimeMillis();
			for (int i = 0; i < members.length(); i++) {
				java.util.List<long[]> equips = given.get(members.getJSONObject(i).getString("key"));
				if (equips == null || equips.isEmpty())
					continue;
				JSONArray times = new JSONArray();
				for (long[] equip : equips)
					times.put(equip[0]).put(Math.max(0, (equip[1] - now) / 1000));
				holders.put(new JSONObject().put("user_account", members.getJSONObject(i)).put("equips", times));
			}
			json.put("alli_e_u", holders);
			return false;
		}
		if ("lock".equals(action)) {
			if (!items.protectProp(body.optLong("key"), type, body.optBoolean("lock") ? PROTECT_DAYS * 86400 : 0))
				return refuse(json);
			return true;
		}
		if ("equip_upg".equals(action)) {
			if (!items.rebornForAlliance(body.optLong("key"), type, body.optInt("target")))
				return refuse(json);
			return true;
		}
		// allo_equip: every named member must be one who can take it, and the backpack must hold one for each.
		java.util.List<String> targets = new java.util.ArrayList<String>();
		for (String key : body.optString("targetUser").split(","))
			if (key.length() > 0)
				targets.add(key);
		for (String key : targets) {
			boolean member = false;
			for (int i = 0; i < members.length(); i++)
				member |= members.getJSONObject(i).getString("key").equals(key);
			if (!member || givenTo(key).contains(type))
				return refuse(json);
		}
		if (targets.isEmpty() || items.countEquipsOf(type) < targets.size())
			return refuse(json);
		for (String key : targets) {
			items.takeEquipOf(type);
			if (!given.containsKey(key))
				given.put(key, new java.util.ArrayList<long[]>());
			given.get(key).add(new long[] { type, System.currentTimeMillis() + EQUIP_USE_DAYS * 86400000L });
		}
		return true;
	}

	private boolean answerDock(String action, JSONObject body, JSONObject json, JSONObject city) throws Exception {
		JSONObject sea = city.optJSONObject("sea");
		if (sea == null)
			city.put("sea", sea = new JSONObject().put("ship", new JSONArray()));
		JSONArray ships = sea.getJSONArray("ship");
		sea.put("status", seaStatus);
		if ("c_dock".equals(action))
			sea.put("dock", 1);
		else if ("j_sea".equals(action)) {
			// Joining or quitting is taken only while the sea war signs up (its "status" 1).
			if (sea.optInt("status") != 1)
				return refuse(json);
			sea.put("cmp_join", body.optBoolean("status"));
		}
		else {
			int type = body.optInt("type");
			JSONObject own = null;
			for (int i = 0; i < ships.length(); i++)
				if (ships.getJSONObject(i).optInt("type") == type)
					own = ships.getJSONObject(i);
			if ("buy_ship".equals(action) == (own != null))
				return refuse(json);
			if (own == null)
				ships.put(new JSONObject().put("type", type).put("key", "s" + type).put("status", ships.length() == 0 ? 1 : 0));
			else
				for (int i = 0; i < ships.length(); i++)
					ships.getJSONObject(i).put("status", ships.getJSONObject(i) == own ? 1 : 0);
		}
		return true;
	}

	private JSONArray list(boolean atWar) throws Exception {
		JSONArray list = new JSONArray();
		for (JSONObject alliance : alliances.values()) {
			Long start = wars.get(alliance.getLong("key"));
			if (atWar && start == null)
				continue;
			JSONObject entry = new JSONObject(alliance.toString());
			if (start != null)
				entry.put("start_t", start);
			list.put(entry);
		}
		return list;
	}

	private static boolean refuse(JSONObject json) throws Exception {
		json.put("success", false);
		json.put("error", 1);
		return false;
	}
}
