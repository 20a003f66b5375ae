/*
 * Part of the game-server stand-in (LocalGameServer, test scope): the alliance war calls.
 * The other alliances are the ones putAlliance stored. alli_war/refresh lists
 * them (with the war start of each one the player's alliance declared on, the others' the next start
 * of the window asked, "start_t"), alli_war/rival lists
 * those at war with it; alli_war/start_t names the next free war start (the next full hour),
 * alli_war/declare takes a war on a known alliance at that start (one at war already: error 58), adds it to the war plans and answers the fighting list.
 * alliance/u_protect_t stores the peace window start. alli_in/declare answers the start it would
 * book for a chapter (the asked time), alli_in/confirm books it if it was asked first (one
 * attempt fewer) and alli_in/ranks lists the booked chapters. group_war/save_l stores a member's
 * layout by index, group_war/lay gives it back. The dock: building/c_dock opens it, building/buy_ship adds a ship (once, for the gold and crystal of its config "cost"),
 * building/use_ship makes an owned one active, alliance/j_sea joins or quits the sea war while it
 * signs up (setSeaWar sets its state; once begun, a join is error 57, a quit 58); each
 * changes the city's "sea" part, which goes back with the player. At its start a signing sea war goes to its battle
 * (moveSea), with a plan for the own alliance, if a city signed up, against the first other alliance.
 * The alliance backpack: alliance/get_can_allo lists the members (setMembers) who hold no
 * equipment of the asked type (no list when there are none), alliance/allo_equip gives each named member ("targetUser", keys
 * and commas) one equipment of the type out of the player's backpack for the use days (7),
 * alliance/equip_trans_rec lists the members holding given equipment ("alli_e_u": the account and
 * "equips" type, seconds left, ...), alliance/lock protects a patch of the backpack for the game config's
 * alli_patch_protect_day days at its alli_patch_protect_cost mojo (error 90 without the mojo)
 * or takes the protection off, alliance/equip_upg is the reborn of an alliance equipment (the
 * rule of shop/equip_upg: LocalItemRoutes.setReborn).
 * Membership: the player's own alliance (setMember, or alliance/c, which takes the
 * creation cost of the config's allia_conf from the gold) and the player's position in it go back
 * with every reply ("alli", the account's "alli_pos", the war plans "alli_b" of addWarPlan);
 * alliance/refresh and search_n list and find the other alliances, req and c_req apply and take the
 * application back ("alli_a"), g answers an alliance with its members, r lets the player leave or a
 * manager remove a member of lower rank, g_alli_a, a_req and i_req list, accept (while the
 * population of the config's allipop has room) and reject applicants (setApplicants), promo, demo
 * and promo_lead change ranks, u_sig the announcement, alli_pp raises a manager's alliance to the next
 * population level of allipop ("level"), within the alliance's level, for its cost, alli_rank ranks all alliances by score,
 * tran_res takes donated gold, crystal or alliance coins and scores them by the config's stage rules ("sr"; gold and crystal
 * up to the config's "maxg" and "maxc" a day for each player, past them error 67), and alli_in/ranks
 * lists each booked chapter with the alliance's row.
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
	// The sea war stage's end (ms); "timeLeft" goes out in ms (PlayerData2 → SeaWarActivityData.setEndTime).
	private long seaEnd;
	// A stage's length (ms): the seconds setSeaWar gave the stage; the battle lasts as long from its start.
	private long seaStage;
	// The map (the battle server's, putMap) the sea war's battle is fought on.
	private int seaMap;
	// The player's items (the alliance backpack calls change them).
	private final LocalItemRoutes items;
	// The alliance's members (user accounts) and the equipment given to each: type, end (ms).
	private final JSONArray members = new JSONArray();
	private final Map<String, java.util.List<long[]>> given = new LinkedHashMap<String, java.util.List<long[]>>();
	// How long a given equipment is the member's.
	private static final int EQUIP_USE_DAYS = 7;

	// The player's account (LocalGameServer's), alliance (null when none), position in it (1 leader,
	// 2 vice, 3 member, -1 none), applications and the applicants to the own alliance.
	private final JSONObject account;
	private JSONObject own;
	private int position = -1;
	private final java.util.Set<Long> applied = new java.util.LinkedHashSet<Long>();
	private final JSONArray applicants = new JSONArray();
	// The members of the other alliances, by alliance key; the own alliance's war plans.
	private final Map<Long, JSONArray> rosters = new HashMap<Long, JSONArray>();
	private final JSONArray plans = new JSONArray();
	private long nextKey = 100;
	// The gold and crystal each player gave the alliance (alliance/tran_res), by account key and day.
	private final Map<String, int[]> givenToday = new HashMap<String, int[]>();

	LocalAllianceRoutes(LocalItemRoutes items, JSONObject account) {
		this.items = items;
		this.account = account;
	}

	static boolean handles(String module, String action) {
		if ("alli_war".equals(module) || "alli_in".equals(module))
			return true;
		if ("alliance".equals(module))
			return MEMBERSHIP.contains(action) || "u_protect_t".equals(action) || "j_sea".equals(action) || "equip_trans_rec".equals(action) || "get_can_allo".equals(action)
					|| "allo_equip".equals(action) || "lock".equals(action) || "equip_upg".equals(action);
		if ("group_war".equals(module))
			return "save_l".equals(action) || "lay".equals(action);
		if ("building".equals(module))
			return "c_dock".equals(action) || "buy_ship".equals(action) || "use_ship".equals(action);
		return false;
	}

	private static final java.util.List<String> MEMBERSHIP = java.util.Arrays.asList("refresh", "search_n", "req", "c_req", "c", "g", "r",
			"g_alli_a", "a_req", "i_req", "promo", "demo", "promo_lead", "u_sig", "alli_rank", "tran_res", "alli_pp");

	/** Another alliance (AllianceInfo's keys); its members, if any, as user accounts in "users". */
	public synchronized void putAlliance(JSONObject alliance) throws Exception {
		JSONObject copy = new JSONObject(alliance.toString());
		JSONArray users = (JSONArray) copy.remove("users");
		rosters.put(copy.getLong("key"), users != null ? users : new JSONArray());
		copy.put("count", rosters.get(copy.getLong("key")).length());
		alliances.put(copy.getLong("key"), copy);
	}

	/** Makes the player a member of this alliance (AllianceInfo's keys) at this position (1 leader, 2 vice, 3 member). */
	public synchronized void setMember(JSONObject alliance, int position) throws Exception {
		own = new JSONObject(alliance.toString());
		if (!own.has("content"))
			own.put("content", "");
		if (position == 1)
			own.put("lkey", account.getString("key")).put("n0", account.getString("name"));
		own.put("inst", instanceCount);
		this.position = position;
	}

	public synchronized int getPosition() {
		return position;
	}

	/** A member's position in the own alliance (0 an applicant), or -1. */
	public synchronized int positionOf(String key) throws Exception {
		JSONObject member = find(members, key);
		return member != null ? member.optInt("alli_pos") : find(applicants, key) != null ? 0 : -1;
	}

	/** The keys of the own alliance's members, the player's first, when this is its key; else null. */
	synchronized java.util.List<String> memberKeys(String allianceKey) throws Exception {
		if (own == null || !allianceKey.equals(own.optString("key")))
			return null;
		java.util.List<String> keys = new java.util.ArrayList<String>();
		keys.add(account.getString("key"));
		for (int i = 0; i < members.length(); i++)
			keys.add(members.getJSONObject(i).optString("key"));
		return keys;
	}

	/** The player's alliance as the server keeps it, or null. */
	public synchronized JSONObject getOwnAlliance() throws Exception {
		return own == null ? null : new JSONObject(own.toString());
	}

	/** The accounts asking to join the own alliance. */
	public synchronized void setApplicants(JSONArray accounts) throws Exception {
		for (int i = 0; i < accounts.length(); i++)
			applicants.put(new JSONObject(accounts.getJSONObject(i).toString()).put("alli_pos", 0));
	}

	/** A war plan of the own alliance (AllianceBattlePlan's keys, its "timeLeft" in seconds from now), sent in "alli_b". */
	public synchronized void addWarPlan(JSONObject plan) throws Exception {
		plans.put(new JSONObject(plan.toString()).put("start", System.currentTimeMillis() + plan.optLong("timeLeft") * 1000));
	}

	/**
	 * A war on another alliance (putAlliance's), starting at this time (ms), as alli_war/declare takes it: one of
	 * the own alliance's plans, an alliance war ("mo" 0) on a classic map ("map" 0), keyed by the rival alliance,
	 * its "target" (hasWarWith), which the alli_cage enters (AllianceCageBuilding).
	 */
	public synchronized void declareWar(long target, long start) throws Exception {
		wars.put(target, start);
		plans.put(new JSONObject().put("key", target).put("mo", 0).put("map", 0).put("mi", 1).put("status", 0).put("target", target)
				.put("tar_n", alliances.get(target).optString("name"))
				.put("start", start));
	}

	/** The rival alliance's name ("tar_n") of the own alliance's war plan with this key, or null. */
	synchronized String rivalOf(long planKey) throws org.json.JSONException {
		for (int i = 0; i < plans.length(); i++)
			if (plans.getJSONObject(i).optLong("key") == planKey)
				return plans.getJSONObject(i).optString("tar_n");
		return null;
	}

	/** Whether the own alliance's war plan with this key is over ("status" 1). */
	synchronized boolean isOver(long planKey) throws org.json.JSONException {
		for (int i = 0; i < plans.length(); i++)
			if (plans.getJSONObject(i).optLong("key") == planKey)
				return plans.getJSONObject(i).optInt("status") == 1;
		return false;
	}

	/** The own alliance's war plan with this key is over ("status" 1): its battle has ended, won or lost. */
	synchronized void finish(long planKey) throws org.json.JSONException {
		for (int i = 0; i < plans.length(); i++)
			if (plans.getJSONObject(i).optLong("key") == planKey)
				plans.getJSONObject(i).put("status", 1);
	}

	/** The player's alliance part of a reply: the account's position and name, the alliance and its plans. */
	synchronized void putPlayer(JSONObject json, JSONObject userAccount) throws Exception {
		userAccount.put("alli_pos", position);
		if (own == null) {
			json.put("alli_a", new JSONArray(applied));
			return;
		}
		userAccount.put("alli_nm", own.getString("name"));
		json.put("alli", ownBlock());
		// Each plan's "timeLeft": the seconds from this reply to its start (AllianceBattlePlan.parse).
		JSONArray sent = new JSONArray(plans.toString());
		for (int i = 0; i < sent.length(); i++)
			sent.getJSONObject(i).put("timeLeft", Math.max(0, (sent.getJSONObject(i).getLong("start") - System.currentTimeMillis()) / 1000)).remove("start");
		json.put("alli_b", sent);
	}

	/** The alliance's members, as user accounts ("key", "name" ..., "req_help" when their building waits for help). */
	public synchronized void setMembers(JSONArray accounts) throws Exception {
		for (int i = 0; i < accounts.length(); i++) {
			JSONObject member = new JSONObject(accounts.getJSONObject(i).toString());
			members.put(member.has("alli_pos") ? member : member.put("alli_pos", 3));
		}
	}

	/** The equipment types given to this member (alliance/allo_equip). */
	public synchronized java.util.List<Integer> givenTo(String member) {
		java.util.List<Integer> types = new java.util.ArrayList<Integer>();
		if (given.containsKey(member))
			for (long[] equip : given.get(member))
				types.add((int) equip[0]);
		return types;
	}

	/** Sets the sea war's state ("status": 0 idle, 1 signing, 2 grouping, 3 ready) and the seconds it has left. */
	public synchronized void setSeaWar(int status, int timeLeft) {
		seaStatus = status;
		seaStage = timeLeft * 1000L;
		seaEnd = System.currentTimeMillis() + seaStage;
	}

	/** The same, its battle fought on the map of this id. */
	public synchronized void setSeaWar(int status, int timeLeft, int map) {
		setSeaWar(status, timeLeft);
		seaMap = map;
	}

	/**
	 * The sea war as of now: signing past its start goes to its battle ("status" 3); when a city of the player
	 * signed up ("cmp_join"), the own alliance gets the battle's plan, a sea war ("mo" 0, "map" 2) against the
	 * first other alliance (none: no rival, no battle), starting at the war's start. The battle stage ends as long after
	 * the start as the signing lasted; then the war is over: idle (0) again, its plans finished ("status" 1) and the
	 * cities' sign-ups gone, for as long again, after which the next war signs up. A stage of 0 s stays.
	 */
	synchronized void moveSea(java.util.Collection<JSONObject> cities) throws Exception {
		if (seaStatus == 3 && seaStage > 0 && System.currentTimeMillis() >= seaEnd) {
			seaStatus = 0;
			seaEnd += seaStage;
			for (int i = 0; i < plans.length(); i++)
				if (plans.getJSONObject(i).optInt("map") == 2)
					plans.getJSONObject(i).put("status", 1);
			for (JSONObject city : cities)
				if (city.optJSONObject("sea") != null)
					city.getJSONObject("sea").put("cmp_join", false);
		}
		if (seaStatus == 0 && seaStage > 0 && System.currentTimeMillis() >= seaEnd) {
			seaStatus = 1;
			seaEnd += seaStage;
		}
		if (seaStatus != 1 || System.currentTimeMillis() < seaEnd)
			return;
		seaStatus = 3;
		seaEnd += seaStage;
		boolean joined = false;
		for (JSONObject city : cities)
			joined |= city.optJSONObject("sea") != null && city.getJSONObject("sea").optBoolean("cmp_join");
		if (joined && own != null && !alliances.isEmpty()) {
			JSONObject rival = alliances.values().iterator().next();
			plans.put(new JSONObject().put("key", nextKey++).put("mo", 0).put("map", 2).put("mi", seaMap).put("status", 0)
					.put("target", rival.getLong("key")).put("tar_n", rival.optString("name")).put("start", seaEnd - seaStage));
		}
		// The stages after it, if they have passed too.
		moveSea(cities);
	}

	/**
	 * The sea war's state and the ms its stage has left, in the city's "sea" part (if it has one), as of this reply; idle,
	 * the ms to the next war's battle, past its signing (423: "The next sea battle starts on …").
	 */
	synchronized void putSea(JSONObject city) throws Exception {
		if (city.optJSONObject("sea") != null)
			city.getJSONObject("sea").put("status", seaStatus).put("timeLeft", Math.max(0, seaEnd + (seaStatus == 0 ? seaStage : 0) - System.currentTimeMillis()));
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

	/** A group war match layout saved before, as group_war/save_l saves it. */
	public synchronized void putGroupLayout(int index, JSONArray layout) {
		groupLayouts.put(index, layout);
	}

	/** Answers the call into json; true when the city changed (the player goes back with it). */
	synchronized boolean answer(String module, String action, JSONObject body, JSONObject json, JSONObject city) throws Exception {
		if ("alliance".equals(module) && MEMBERSHIP.contains(action))
			return answerMembership(action, body, json);
		if ("alli_war".equals(module) && "refresh".equals(action))
			json.put("alli_l", list(false, nextStart(body.optLong("start_t"))));
		else if ("alli_war".equals(module) && "rival".equals(action))
			json.put("rival", list(true, 0));
		else if ("alli_war".equals(module) && "start_t".equals(action)) {
			if (!alliances.containsKey(body.optLong("target")))
				return refuse(json);
			long hour = 3600000L;
			json.put("start_t", (System.currentTimeMillis() / hour + 1) * hour);
		}
		else if ("alli_war".equals(module) && "declare".equals(action)) {
			long target = body.optLong("target");
			if (!alliances.containsKey(target) || !body.has("dec_t"))
				return refuse(json);
			// Already at war with it (another manager declared): the game's "already in a war".
			if (wars.containsKey(target))
				return refuse(json, 58);
			declareWar(target, body.getLong("dec_t"));
			json.put("alli_l", list(false, nextStart(body.optLong("ref_t"))));
			return own != null;
		}
		else if ("alliance".equals(module) && ("equip_trans_rec".equals(action) || "get_can_allo".equals(action)
				|| "allo_equip".equals(action) || "lock".equals(action) || "equip_upg".equals(action)))
			return answerBackpack(action, body, json);
		else if ("alliance".equals(module) && "u_protect_t".equals(action)) {
			protectStart = body.optLong("prot_t");
			if (own != null)
				own.put("prot_t", protectStart);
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
			if (own != null)
				own.put("inst", instanceCount);
			json.put("alli", new JSONObject().put("inst", instanceCount));
		}
		else if ("alli_in".equals(module) && "ranks".equals(action)) {
			// Each booked chapter: the own alliance's row, no stars yet (AlliInstanceRankingCache's keys).
			JSONArray ranks = new JSONArray();
			for (Map.Entry<Integer, Long> entry : booked.entrySet()) {
				JSONArray rows = new JSONArray();
				if (own != null)
					rows.put(new JSONObject().put("key", own.getLong("key")).put("name", own.getString("name")).put("stars", 0).put("f_time", 0));
				ranks.put(new JSONObject().put("id", entry.getKey()).put("self", own != null ? 0 : -1).put("ranks", rows));
			}
			json.put("alli_rank", ranks);
		}
		else if ("alli_war".equals(module) || "alli_in".equals(module))
			return refuse(json);
		else if ("group_war".equals(module) && "lay".equals(action)) {
			// The layout saved at that index, as BattleLayout reads it; none before the first save.
			if (groupLayouts.get(body.optInt("ind")) != null)
				json.put("battleLay", new JSONObject().put("b_seg", groupLayouts.get(body.optInt("ind"))));
		}
		else if ("group_war".equals(module))
			groupLayouts.put(body.optInt("ind"), body.optJSONArray("battleLay"));
		else
			return answerDock(action, body, json, city);
		return false;
	}

	// The membership calls; true when the player's alliance part changed (it goes back with the player).
	private boolean answerMembership(String action, JSONObject body, JSONObject json) throws Exception {
		String me = account.getString("key");
		boolean manager = position == 1 || position == 2;
		if ("refresh".equals(action)) {
			json.put("alli_l", new JSONArray(alliances.values()));
			return true;
		}
		if ("search_n".equals(action)) {
			for (JSONObject alliance : all())
				if (alliance.getString("name").equals(body.optString("name")))
					json.put("alli2", alliance);
			return false;
		}
		if ("alli_rank".equals(action)) {
			java.util.List<JSONObject> ranked = all();
			java.util.Collections.sort(ranked, (a, b) -> b.optInt("score") - a.optInt("score"));
			json.put("alli_l", new JSONArray(ranked));
			for (int i = 0; own != null && i < ranked.size(); i++)
				if (ranked.get(i).getLong("key") == own.getLong("key"))
					json.put("rank_i", i);
			return false;
		}
		if ("g".equals(action)) {
			long key = body.optLong("key");
			if (own != null && own.getLong("key") == key)
				json.put("alli2", ownBlock()).put("users", roster());
			else if (alliances.containsKey(key))
				json.put("alli2", alliances.get(key)).put("users", rosters.get(key));
			else
				return refuse(json);
			return false;
		}
		if ("req".equals(action) || "c_req".equals(action)) {
			long key = body.optLong("key");
			if (own != null || !alliances.containsKey(key) || applied.contains(key) != "c_req".equals(action))
				return refuse(json);
			if ("req".equals(action))
				applied.add(key);
			else
				applied.remove(key);
			return true;
		}
		if ("c".equals(action)) {
			int[] cost = toInts(config().getJSONObject("allicc").getJSONArray("cost"));
			int gold = 0;
			for (int i = 0; i + 1 < cost.length; i += 2)
				gold += cost[i] == 80 ? cost[i + 1] : 0;
			String name = body.optString("name").trim();
			for (JSONObject alliance : all())
				if (alliance.getString("name").equals(name))
					return refuse(json, 8);
			if (own != null || name.isEmpty() || items.getGold() < gold)
				return refuse(json);
			items.setGold(items.getGold() - gold);
			setMember(new JSONObject().put("key", nextKey++).put("name", name).put("level", 0).put("score", 0)
					.put("alli_p_l", 0).put("content", body.optString("sig")), 1);
			applied.clear();
			return true;
		}
		if (own == null)
			return refuse(json);
		if ("r".equals(action)) {
			String target = body.optString("key");
			if (target.equals(me)) {
				// A leader leaves only as the last member.
				if (position == 1 && members.length() > 0)
					return refuse(json);
				own = null;
				position = -1;
				while (plans.length() > 0)
					plans.remove(0);
				while (members.length() > 0)
					members.remove(0);
				json.put("alli", JSONObject.NULL);
				return true;
			}
			JSONObject member = find(members, target);
			if (member == null || position < 1 || member.optInt("alli_pos") <= position)
				return refuse(json);
			remove(members, target);
			return true;
		}
		if ("u_sig".equals(action)) {
			if (!manager)
				return refuse(json);
			own.put("content", body.optString("sig"));
			return true;
		}
		if ("tran_res".equals(action)) {
			// What the warehouse's dialog gives: gold and crystal (80, 81) up to the config's limits
			// ("maxg", "maxc") and alliance coins (23000), each taken from what the player holds and
			// scored by the stage rule of its type: each full amount gives its value.
			int type = body.optInt("type");
			int count = body.optInt("count");
			int held = type == 80 ? items.getGold() : type == 81 ? items.getCrystal() : type == 23000 ? items.countOf(type) : 0;
			int limit = type == 80 ? config().optInt("maxg", 200000) : type == 81 ? config().optInt("maxc", 100000) : Integer.MAX_VALUE;
			// The limits are a day's: past what is left of them today, the game's error 67 names what is left.
			int[] today = givenToday.computeIfAbsent(me + " " + java.time.LocalDate.now(), day -> new int[2]);
			if (count < 1 || held < count)
				return refuse(json);
			if (count > limit - (type == 80 ? today[0] : type == 81 ? today[1] : 0)) {
				json.put("gold", config().optInt("maxg", 200000) - today[0]).put("crystal", config().optInt("maxc", 100000) - today[1]);
				return refuse(json, 67);
			}
			today[0] += type == 80 ? count : 0;
			today[1] += type == 81 ? count : 0;
			if (type == 80)
				items.setGold(held - count);
			else if (type == 81)
				items.setCrystal(held - count);
			else
				items.addProp(type, -count);
			int[] rules = toInts(config().getJSONArray("sr"));
			int score = 0;
			for (int i = 0; i + 2 < rules.length; i += 3)
				score += rules[i] == type ? count / rules[i + 1] * rules[i + 2] : 0;
			own.put("score", own.optInt("score") + score);
			account.put("alli_sc", account.optInt("alli_sc") + score).put("alli_wkc", account.optInt("alli_wkc") + score);
			return true;
		}
		if (!manager)
			return refuse(json);
		if ("g_alli_a".equals(action)) {
			json.put("users", new JSONArray(applicants.toString()));
			return false;
		}
		if ("alli_pp".equals(action)) {
			// The next population level, taken up to the alliance's level, paid in gold and crystal.
			int level = body.optInt("level");
			JSONObject next = population(level);
			int[] cost = next == null ? new int[0] : toInts(next.getJSONArray("cost"));
			int gold = 0, crystal = 0;
			for (int i = 0; i + 1 < cost.length; i += 2) {
				gold += cost[i] == 80 ? cost[i + 1] : 0;
				crystal += cost[i] == 81 ? cost[i + 1] : 0;
			}
			if (next == null || level != own.optInt("alli_p_l") + 1 || level > own.optInt("level") || items.getGold() < gold || items.getCrystal() < crystal)
				return refuse(json);
			items.setGold(items.getGold() - gold);
			items.setCrystal(items.getCrystal() - crystal);
			own.put("alli_p_l", level);
			return true;
		}
		String target = body.optString("targetUser");
		if ("a_req".equals(action) || "i_req".equals(action)) {
			JSONObject applicant = find(applicants, target);
			if (applicant == null || "a_req".equals(action) && members.length() + 1 >= populationLimit())
				return refuse(json);
			remove(applicants, target);
			if ("a_req".equals(action))
				members.put(applicant.put("alli_pos", 3));
			return true;
		}
		JSONObject member = find(members, target);
		if (member == null || member.optInt("alli_pos") <= position)
			return refuse(json);
		if ("promo".equals(action) && member.optInt("alli_pos") == 3)
			member.put("alli_pos", 2);
		else if ("demo".equals(action) && member.optInt("alli_pos") == 2)
			member.put("alli_pos", 3);
		else if ("promo_lead".equals(action) && position == 1) {
			// The member leads; the old leader becomes a member.
			member.put("alli_pos", 1);
			position = 3;
			own.put("lkey", member.getString("key")).put("n0", member.optString("name"));
		}
		else
			return refuse(json);
		return true;
	}

	// The own alliance as AllianceInfo reads it: its count of members too.
	private JSONObject ownBlock() throws Exception {
		int waiting = 0;
		for (int i = 0; i < members.length(); i++)
			waiting += members.getJSONObject(i).optBoolean("req_help") ? 1 : 0;
		// "help_c": the members whose building waits for help (the HUD's alliance-help counter).
		return new JSONObject(own.toString()).put("count", members.length() + 1).put("help_c", waiting);
	}

	/**
	 * building/speedup2: the player helps every member whose building waits for help (a member's
	 * "req_help"); their names in "nas". False (and "success": false) outside an alliance.
	 */
	synchronized boolean help(JSONObject json) throws Exception {
		if (own == null) {
			json.put("success", false).put("error", 1);
			return false;
		}
		JSONArray names = new JSONArray();
		for (int i = 0; i < members.length(); i++)
			if (members.getJSONObject(i).optBoolean("req_help"))
				names.put(members.getJSONObject(i).put("req_help", false).optString("name"));
		json.put("nas", names);
		return true;
	}

	// The player and the other members of the own alliance.
	private JSONArray roster() throws Exception {
		JSONArray users = new JSONArray(members.toString());
		users.put(new JSONObject().put("key", account.getString("key")).put("name", account.optString("name"))
				.put("level", account.optInt("level")).put("alli_pos", position).put("alli_sc", account.optInt("alli_sc"))
				.put("alli_wkc", account.optInt("alli_wkc")));
		return users;
	}

	// The other alliances and the own one.
	private java.util.List<JSONObject> all() throws Exception {
		java.util.List<JSONObject> list = new java.util.ArrayList<JSONObject>(alliances.values());
		if (own != null)
			list.add(ownBlock());
		return list;
	}

	// The members the own alliance's population level takes (allia_conf's allipop).
	private int populationLimit() throws Exception {
		JSONObject level = population(own.optInt("alli_p_l"));
		return level != null ? level.getInt("count") : 0;
	}

	// The allipop entry of this population level, or null.
	private static JSONObject population(int level) throws Exception {
		JSONArray levels = config().getJSONArray("allipop");
		for (int i = 0; i < levels.length(); i++)
			if (levels.getJSONObject(i).getInt("level") == level)
				return levels.getJSONObject(i);
		return null;
	}

	private static JSONObject config() throws Exception {
		return LocalGameServer.gameConfig().getJSONObject("allia_conf");
	}

	private static int[] toInts(JSONArray array) throws Exception {
		int[] ints = new int[array.length()];
		for (int i = 0; i < ints.length; i++)
			ints[i] = array.getInt(i);
		return ints;
	}

	private static JSONObject find(JSONArray accounts, String key) throws Exception {
		for (int i = 0; i < accounts.length(); i++)
			if (accounts.getJSONObject(i).optString("key").equals(key))
				return accounts.getJSONObject(i);
		return null;
	}

	private static void remove(JSONArray accounts, String key) throws Exception {
		for (int i = accounts.length() - 1; i >= 0; i--)
			if (accounts.getJSONObject(i).optString("key").equals(key))
				accounts.remove(i);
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
			// A protection costs the game config's alli_patch_protect_cost mojo (too little: error 90) and lasts its
			// alli_patch_protect_day days.
			JSONObject game = LocalGameServer.gameConfig().getJSONObject("p_conf");
			int cost = body.optBoolean("lock") ? game.optInt("alli_patch_protect_cost") : 0;
			if (items.getMojo() < cost)
				return refuse(json, 90);
			if (!items.protectProp(body.optLong("key"), type, body.optBoolean("lock") ? game.optInt("alli_patch_protect_day") * 86400 : 0))
				return refuse(json);
			items.setMojo(items.getMojo() - cost);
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
		putSea(city);
		if ("c_dock".equals(action))
			sea.put("dock", 1);
		else if ("j_sea".equals(action)) {
			// Joining or quitting is taken only while the sea war signs up (its "status" 1); once it has begun, a quit is the
			// game's "already in a war" (58), a join its "cannot go to war now" (57): past the signing 423 tells a city not
			// signed up that its alliance is not in this war.
			if (sea.optInt("status") != 1)
				return refuse(json, body.optBoolean("status") ? 57 : 58);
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
			if (own == null) {
				// The ship's price: the (80 gold, 81 crystal) pairs of its "cost" in the config's sea.ship.
				int gold = 0, crystal = 0;
				JSONArray offered = LocalGameServer.gameConfig().getJSONObject("sea").getJSONArray("ship");
				for (int i = 0; i < offered.length(); i++)
					if (offered.getJSONObject(i).getInt("t") == type) {
						int[] cost = toInts(offered.getJSONObject(i).getJSONArray("cost"));
						for (int j = 0; j + 1 < cost.length; j += 2) {
							gold += cost[j] == 80 ? cost[j + 1] : 0;
							crystal += cost[j] == 81 ? cost[j + 1] : 0;
						}
					}
				if (items.getGold() < gold || items.getCrystal() < crystal)
					return refuse(json);
				items.setGold(items.getGold() - gold);
				items.setCrystal(items.getCrystal() - crystal);
				ships.put(new JSONObject().put("type", type).put("key", "s" + type).put("status", ships.length() == 0 ? 1 : 0));
			}
			else
				for (int i = 0; i < ships.length(); i++)
					ships.getJSONObject(i).put("status", ships.getJSONObject(i) == own ? 1 : 0);
		}
		return true;
	}

	// The alliances (at war with the own one, or all); each starts at its war's start, or the others at windowStart (if not 0).
	private JSONArray list(boolean atWar, long windowStart) throws Exception {
		JSONArray list = new JSONArray();
		for (JSONObject alliance : alliances.values()) {
			Long start = wars.get(alliance.getLong("key"));
			if (atWar && start == null)
				continue;
			JSONObject entry = new JSONObject(alliance.toString());
			if (start != null || windowStart != 0)
				entry.put("start_t", start != null ? start : windowStart);
			list.put(entry);
		}
		return list;
	}

	// The next start of the refresh window asked ("start_t", a time of which its time of day counts), or 0 when none was asked.
	private static long nextStart(long asked) {
		if (asked <= 0)
			return 0;
		java.util.Calendar window = java.util.Calendar.getInstance(), start = java.util.Calendar.getInstance();
		window.setTimeInMillis(asked);
		start.set(java.util.Calendar.HOUR_OF_DAY, window.get(java.util.Calendar.HOUR_OF_DAY));
		start.set(java.util.Calendar.MINUTE, window.get(java.util.Calendar.MINUTE));
		start.set(java.util.Calendar.SECOND, 0);
		start.set(java.util.Calendar.MILLISECOND, 0);
		if (start.getTimeInMillis() <= System.currentTimeMillis())
			start.add(java.util.Calendar.DAY_OF_MONTH, 1);
		return start.getTimeInMillis();
	}

	private static boolean refuse(JSONObject json) throws Exception {
		return refuse(json, 1);
	}

	private static boolean refuse(JSONObject json, int error) throws Exception {
		json.put("success", false);
		json.put("error", error);
		return false;
	}
}
