/*
 * Part of the game-server stand-in (LocalGameServer, test scope): tasks, chests, the new-player
 * redeem, the turntable and the events.
 * Main and daily tasks follow the game config's "t_conf" (TaskConfig's shapes): each
 * city's "task" lists the main tasks not yet done (a side city's task pays its experience times p_conf's sidecity_task_xp_rate), and a task is done (its rewards given) when
 * the player does what its condition type names (completeTasks: 11 register, 14 signature,
 * 17 transfer, 18 screenshot share, 21 add a friend; completeBuildTasks: 2 build, data its building
 * type and count, by building/c; a battle task, 50 or 56, or the tutorial's
 * battle, 51 (done for all but a new player), by its won fight,
 * battle/win with its id). "d_task" holds the day's daily task
 * counts and opened chests; chest/task opens the daily chest of that index once the counts'
 * score reaches its scoreNeed, giving its rewards (mojo as coupons, as the client shows them).
 * chest/open opens the player's own helper chest ("chest": "count" slots, "users" helpers) once
 * full, for the rewards set; chest/help puts the player into a visited player's chest (another
 * player's "chest", sent with the visited city by visit/g), for the helper's reward set. shop/redeem_mojo (the new-player package "np_promo", first the game
 * config's) gives a player holding its lower mojo bound the mojo held again up to its upper
 * bound and its rewards ("rew"), once: then it is gone. shop/play_tt spins the wheel (the game config's
 * "tt": 15 rewards, id and count each) for one mojo or one prop of the type sent: "r_rew" holds the reward won first, then the rest;
 * the store's free lottery (building/r_burn, freeSpin) spins it once for nothing.
 * The events ("ol_acts", group "ol_act_k"): shop/lucky_buy (the free draw once its time
 * "end_t" is past, then a day later; or one paid draw at "r0_mojo", "r0_count" a day, or ten at
 * "r1_mojo", "r1_count" times, which give the ten-draw's own rewards "r1_rew" besides, the tip
 * the panel shows by its button; rewards in turn from the event's "pool"; each draw a score
 * point, "self_sc"), shop/lucky_redeem (the event's score reward "sc_rew" for "score" points of
 * "self_sc"), shop/exchange and shop/multiexchange (an exchange rule's "res" taken, its "rew"
 * given, count times, into the city picked in dialog 456, "tar_ci_k"), shop/reback (the return
 * rewards offered, setReturnRewards, sent once as notification 186: the slot of the day "d_in"
 * whose mojo is sent, paid, gives its rewards, once), shop/get_recall_users (the players who
 * named the player's refer code), shop/get_recall_task (the return tasks set), shop/set_ref_c
 * (the recalling player, named by its refer code: its name into "p_ret" "tar_u", which the
 * panel shows; a code no player has gets error 10, the client's player that does not exist) and shop/recall_reward (a "p_ret" step reached by "score", once).
 */
package com.brarotra.fantasyland.server;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalShopEventRoutes {
	private static final int MOJO = 82;
	private static final int COUPON = 90;
	private static final int XP = 84;
	// ErrorDialogs' "This player does not exist." (its dialog, closed, loads the game again).
	private static final int NO_USER = 10;

	private final JSONObject account;
	private final LocalItemRoutes items;
	private final LocalAccountRoutes accounts;
	// Main tasks done, the day's daily task counts by type and the daily chests opened.
	private final Set<Integer> tasksDone = new HashSet<Integer>();
	private final JSONObject dailyCounts = new JSONObject();
	private final JSONArray dailyChests = new JSONArray();
	// The helper chest: slots (a new player's has CHEST_SLOTS, empty), helpers, and the rewards of
	// opening it and of helping.
	static final int CHEST_SLOTS = 4;
	private int chestSlots = CHEST_SLOTS;
	private final List<JSONObject> chestUsers = new ArrayList<JSONObject>();
	private JSONArray chestRewards = new JSONArray();
	private JSONArray helpRewards = new JSONArray();
	private JSONObject newPlayerPromo;
	// The wheel's 15 rewards (id, count pairs), the spins so far.
	private JSONArray wheel;
	private int spins;
	private final JSONObject events = new JSONObject();
	private final JSONArray recallTasks = new JSONArray();
	// The return rewards offered (notification 186): the day, three slots' mojo and rewards, the slots taken.
	private JSONObject returnRewards;
	private boolean returnRewardsSent;
	private final Set<Integer> returnSlotsTaken = new HashSet<Integer>();
	// The keys of props given to another city, apart from the items' (LocalItemRoutes counts from 1000).
	private long nextPropKey = 900000;

	LocalShopEventRoutes(JSONObject account, LocalItemRoutes items, LocalAccountRoutes accounts) {
		this.account = account;
		this.items = items;
		this.accounts = accounts;
		try {
			tasksDone.addAll(tutorialTasks());
			newPlayerPromo = LocalGameServer.gameConfig().getJSONObject("np_promo");
			wheel = LocalGameServer.gameConfig().getJSONArray("tt");
		}
		catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public synchronized void setDailyCount(int type, int count) throws JSONException {
		dailyCounts.put(Integer.toString(type), count);
	}

	public synchronized boolean isTaskDone(int id) {
		return tasksDone.contains(id);
	}

	/** The helper chest: its slots, the helpers in it (accounts), its rewards, and a helper's. */
	public synchronized void setChest(int slots, int[] rewards, int[] helperRewards, JSONObject... helpers) throws JSONException {
		chestSlots = slots;
		chestUsers.clear();
		for (JSONObject helper : helpers)
			chestUsers.add(new JSONObject(helper.toString()));
		chestRewards = LocalAccountRoutes.pairs(rewards);
		helpRewards = LocalAccountRoutes.pairs(helperRewards);
	}

	public synchronized int getChestHelpers() {
		return chestUsers.size();
	}

	/** Another player's helper chest (LocalAccountRoutes.addPlayer's): its slots and helpers; a helper's reward. */
	public synchronized void setOtherChest(String key, int slots, int[] helperRewards, JSONObject... helpers) throws JSONException {
		JSONArray users = new JSONArray();
		for (JSONObject helper : helpers)
			users.put(new JSONObject(helper.toString()));
		accounts.findPlayer("key", key).put("chest", new JSONObject().put("count", slots).put("users", users));
		helpRewards = LocalAccountRoutes.pairs(helperRewards);
	}

	/** The keys of the helpers in another player's chest. */
	public synchronized List<String> getOtherChestHelpers(String key) throws JSONException {
		List<String> keys = new ArrayList<String>();
		JSONArray users = accounts.findPlayer("key", key).getJSONObject("chest").getJSONArray("users");
		for (int i = 0; i < users.length(); i++)
			keys.add(users.getJSONObject(i).getString("key"));
		return keys;
	}

	/** visit/g: the visited player's chest goes with its city. */
	synchronized void putVisitedChest(JSONObject json) throws JSONException {
		JSONObject visit = json.optJSONObject("visit");
		JSONObject player = visit == null ? null : accounts.findPlayer("key", visit.getJSONObject("user_account").optString("key"));
		if (player != null && player.has("chest"))
			visit.getJSONArray("cities").getJSONObject(0).put("chest", new JSONObject(player.getJSONObject("chest").toString()));
	}

	/** The new-player package ("rew" groups of id, count pairs; "mojo" the redeem range; "des"). */
	public synchronized void setNewPlayerPromo(JSONObject promo) throws JSONException {
		newPlayerPromo = new JSONObject(promo.toString());
	}

	/** An event of the "ol_acts" group "g" (OnlineActivity's keys, with the server's "pool"). */
	public synchronized void addEvent(JSONObject event) throws JSONException {
		if (!events.has("g"))
			events.put("g", new JSONArray());
		events.getJSONArray("g").put(new JSONObject(event.toString()));
	}

	public synchronized JSONObject getEvent(int id) throws JSONException {
		JSONObject event = findEvent(id, null);
		return event == null ? null : new JSONObject(event.toString());
	}

	/** A return task of shop/get_recall_task (type, target, score, data, mojo). */
	public synchronized void addRecallTask(JSONObject task) throws JSONException {
		recallTasks.put(new JSONObject(task.toString()));
	}

	/** The return rewards of this day: three slots, each its mojo and rewards (id, count pairs). */
	public synchronized void setReturnRewards(int day, int[] mojo, int[]... rewards) throws JSONException {
		JSONArray slots = new JSONArray();
		for (int[] slot : rewards)
			slots.put(LocalAccountRoutes.pairs(slot));
		returnRewards = new JSONObject().put("type", 186).put("d_in", day).put("mojo", LocalAccountRoutes.pairs(mojo)).put("rew", slots);
		returnRewardsSent = false;
		returnSlotsTaken.clear();
	}

	static boolean handles(String module, String action) {
		return "chest".equals(module)
				|| "shop".equals(module) && ("redeem_mojo".equals(action) || "play_tt".equals(action) || "lucky_buy".equals(action)
						|| "lucky_redeem".equals(action) || "exchange".equals(action) || "multiexchange".equals(action)
						|| "reback".equals(action) || "get_recall_users".equals(action) || "get_recall_task".equals(action)
						|| "set_ref_c".equals(action) || "recall_reward".equals(action));
	}

	/** The call's reply; an exchange's gold, crystal and props go to rewardCity, or to the current city for null. */
	synchronized boolean answer(String module, String action, JSONObject body, JSONObject json, JSONObject rewardCity) throws Exception {
		boolean done;
		if ("chest".equals(module) && "task".equals(action))
			done = openDailyChest(Integer.parseInt(body.optString("chest", "-1")), json);
		else if ("chest".equals(module) && "open".equals(action))
			done = chestUsers.size() >= chestSlots && chestSlots > 0 && reward(chestRewards, json, "rew");
		else if ("chest".equals(module) && "help".equals(action))
			done = helpChest(body.optString("tar_ci_k"), json);
		else if ("chest".equals(module))
			done = false;
		else if ("redeem_mojo".equals(action))
			done = redeem();
		else if ("play_tt".equals(action))
			done = spin(body.optInt("type"), json);
		else if ("lucky_buy".equals(action))
			done = draw(body.optBoolean("type"), body.optBoolean("pay"), json);
		else if ("lucky_redeem".equals(action))
			done = luckyRedeem(json);
		else if ("exchange".equals(action))
			done = exchange(findEvent(body.optInt("id"), null), "ex_rule", -1, 1, rewardCity, json);
		else if ("multiexchange".equals(action))
			done = exchange(findEvent(body.optInt("id"), null), "ex_rules", body.optInt("ruleid"), body.optInt("count"), rewardCity, json);
		else if ("reback".equals(action))
			done = reback(body.optInt("d_in"), body.optInt("mojo"), json);
		else if ("get_recall_users".equals(action)) {
			JSONArray users = new JSONArray();
			for (JSONObject player : accounts.getPlayers())
				if (account.optString("key").equals(player.optString("ref_by", null)))
					users.put(new JSONObject(player.toString()));
			json.put("users", users);
			done = true;
		}
		else if ("get_recall_task".equals(action)) {
			json.put("task", new JSONArray(recallTasks.toString()));
			done = true;
		}
		else if ("set_ref_c".equals(action)) {
			JSONObject recaller = accounts.findPlayer("ref_c", body.optString("ref_c"));
			if (recaller == null) {
				// A code no player has: the client's error for a player that does not exist.
				json.put("success", false);
				json.put("error", NO_USER);
				return false;
			}
			JSONObject ret = findEvent(-1, "p_ret");
			done = ret != null && ret.getJSONObject("p_ret").optString("tar_u", "").length() == 0;
			if (done)
				ret.getJSONObject("p_ret").put("tar_u", recaller.optString("name"));
		}
		else
			done = recallReward(body.optInt("id"), json);
		if (!done) {
			json.put("success", false);
			json.put("error", LocalItemRoutes.REFUSED);
		}
		return done;
	}

	// ---- tasks

	private static JSONObject taskConfig() throws Exception {
		return LocalGameServer.gameConfig().getJSONObject("t_conf");
	}

	/** The main tasks of this condition type are done: their rewards go to the player. */
	synchronized void completeTasks(int conditionType) throws Exception {
		JSONArray tasks = taskConfig().getJSONArray("mainTasks");
		for (int i = 0; i < tasks.length(); i++) {
			JSONObject task = tasks.getJSONObject(i);
			if (task.getJSONObject("condition").getInt("type") != conditionType || !tasksDone.add(task.getInt("id")))
				continue;
			reward(task);
		}
	}

	/** A new building (building/c): the build tasks (condition 2, data: its type and a count) that the city's count of that type reaches are done. */
	synchronized void completeBuildTasks(int type, int count) throws Exception {
		JSONArray tasks = taskConfig().getJSONArray("mainTasks");
		for (int i = 0; i < tasks.length(); i++) {
			JSONObject task = tasks.getJSONObject(i);
			JSONArray data = task.getJSONObject("condition").optJSONArray("data");
			if (task.getJSONObject("condition").getInt("type") == 2 && data != null && data.getInt(0) == type && data.getInt(1) <= count
					&& tasksDone.add(task.getInt("id")))
				reward(task);
		}
	}

	/** The tutorial's battle (the main task of condition 51, the war tutorial's armies): a player past the tutorial has won it. */
	private Set<Integer> tutorialTasks() throws Exception {
		Set<Integer> ids = new HashSet<Integer>();
		JSONArray tasks = taskConfig().getJSONArray("mainTasks");
		for (int i = 0; i < tasks.length(); i++)
			if (tasks.getJSONObject(i).getJSONObject("condition").getInt("type") == 51)
				ids.add(tasks.getJSONObject(i).getInt("id"));
		return ids;
	}

	/** A new player's tutorial battle is still to win (it is the current task that the war tutorial plays). */
	synchronized void newPlayer() throws Exception {
		tasksDone.removeAll(tutorialTasks());
	}

	/** A won task battle (battle/win's "id"): that main task, a battle (condition 50 or 56, or the tutorial's 51), is done; false when it is not one or was done. */
	synchronized boolean completeBattleTask(int id) throws Exception {
		JSONArray tasks = taskConfig().getJSONArray("mainTasks");
		for (int i = 0; i < tasks.length(); i++) {
			JSONObject task = tasks.getJSONObject(i);
			int type = task.getJSONObject("condition").getInt("type");
			if (task.getInt("id") == id && (type == 50 || type == 56 || type == 51) && tasksDone.add(id)) {
				reward(task);
				return true;
			}
		}
		return false;
	}

	// A done task's rewards go to the player; a side city's task (in a city's slot of t_conf's
	// mainTaskIds past the first) pays its experience times p_conf's sidecity_task_xp_rate.
	private void reward(JSONObject task) throws Exception {
		JSONArray rewards = task.getJSONArray("rewards");
		double rate = sideCityTask(task.getInt("id")) ? LocalGameServer.gameConfig().getJSONObject("p_conf").optDouble("sidecity_task_xp_rate", 1) : 1;
		for (int j = 0; j < rewards.length(); j++) {
			JSONArray pair = clientReward(rewards.getJSONObject(j));
			if (pair.getInt(0) == XP)
				pair.put(1, (int) (pair.getInt(1) * rate));
			LocalAccountRoutes.give(items, account, pair);
		}
	}

	private static boolean sideCityTask(int id) throws Exception {
		JSONArray groups = taskConfig().getJSONArray("mainTaskIds");
		for (int i = 0; i < groups.length(); i++)
			for (int slot = 1; slot < groups.getJSONArray(i).length(); slot++)
				for (int k = 0; k < groups.getJSONArray(i).getJSONArray(slot).length(); k++)
					if (groups.getJSONArray(i).getJSONArray(slot).getInt(k) == id)
						return true;
		return false;
	}

	// A city's task: one listed in its slot of a group of t_conf's mainTaskIds, as TaskConfig.filterTaskIds lists them.
	private static boolean cityTask(int id, int place) throws Exception {
		JSONArray groups = taskConfig().getJSONArray("mainTaskIds");
		for (int i = 0; i < groups.length(); i++)
			for (int k = 0; place < groups.getJSONArray(i).length() && k < groups.getJSONArray(i).getJSONArray(place).length(); k++)
				if (groups.getJSONArray(i).getJSONArray(place).getInt(k) == id)
					return true;
		return false;
	}

	/** The account reset (account/ret): no task done but the tutorial's battle (its city keeps tut_f), no daily count, no daily chest opened. */
	synchronized void resetTasks() throws Exception {
		tasksDone.clear();
		tasksDone.addAll(tutorialTasks());
		List<String> types = new ArrayList<String>();
		for (java.util.Iterator<String> names = dailyCounts.keys(); names.hasNext();)
			types.add(names.next());
		for (String type : types)
			dailyCounts.remove(type);
		while (dailyChests.length() > 0)
			dailyChests.remove(0);
	}

	// A mojo reward is given as coupons, as the client's task configs show it.
	private static JSONArray clientReward(JSONObject reward) throws JSONException {
		int type = reward.getInt("type");
		return LocalAccountRoutes.pairs(type == MOJO ? COUPON : type, reward.getInt("count"));
	}

	private JSONObject dailyChapter() throws Exception {
		return taskConfig().getJSONArray("daily").getJSONArray(0).getJSONObject(0);
	}

	/** The day's daily task score (t_conf's daily chapter over the counts). */
	public synchronized int dailyScore() throws Exception {
		JSONArray tasks = dailyChapter().getJSONArray("tasks");
		int score = 0;
		for (int i = 0; i < tasks.length(); i++) {
			JSONObject task = tasks.getJSONObject(i);
			score += Math.min(dailyCounts.optInt(Integer.toString(task.getInt("type"))), task.getInt("maxCount")) * task.getInt("score");
		}
		return score;
	}

	private boolean openDailyChest(int index, JSONObject json) throws Exception {
		JSONArray chests = dailyChapter().getJSONArray("chests");
		for (int i = 0; i < dailyChests.length(); i++)
			if (dailyChests.getInt(i) == index)
				return false;
		if (index < 0 || index >= chests.length() || chests.getJSONObject(index).getInt("scoreNeed") > dailyScore())
			return false;
		dailyChests.put(index);
		JSONArray rewards = chests.getJSONObject(index).getJSONArray("rewards");
		JSONArray given = new JSONArray();
		for (int i = 0; i < rewards.length(); i++) {
			JSONArray reward = clientReward(rewards.getJSONObject(i));
			LocalAccountRoutes.give(items, account, reward);
			given.put(reward.get(0)).put(reward.get(1));
		}
		json.put("rew", given);
		return true;
	}

	// ---- chests

	private boolean reward(JSONArray rewards, JSONObject json, String field) throws JSONException {
		LocalAccountRoutes.give(items, account, rewards);
		json.put(field, new JSONArray(rewards.toString()));
		// The opened chest starts empty again.
		if (rewards == chestRewards)
			chestUsers.clear();
		return true;
	}

	private boolean helpChest(String target, JSONObject json) throws JSONException {
		JSONObject player = accounts.findPlayer("key", target);
		JSONObject chest = player == null ? null : player.optJSONObject("chest");
		if (chest == null)
			return false;
		JSONArray users = chest.optJSONArray("users");
		if (users == null)
			chest.put("users", users = new JSONArray());
		for (int i = 0; i < users.length(); i++)
			if (account.optString("key").equals(users.getJSONObject(i).optString("key")))
				return false;
		if (users.length() >= chest.optInt("count"))
			return false;
		users.put(new JSONObject().put("key", account.optString("key")).put("name", account.optString("name")));
		return reward(helpRewards, json, "rew");
	}

	// ---- new-player package and turntable

	private boolean redeem() throws JSONException {
		JSONArray range = newPlayerPromo == null ? null : newPlayerPromo.optJSONArray("mojo");
		if (range == null || items.getMojo() < range.getInt(0))
			return false;
		items.setMojo(items.getMojo() + Math.min(items.getMojo(), range.getInt(1)));
		JSONArray groups = newPlayerPromo.optJSONArray("rew");
		for (int i = 0; groups != null && i < groups.length(); i++)
			LocalAccountRoutes.give(items, account, groups.getJSONArray(i));
		// Redeemed once: the package is gone.
		newPlayerPromo = null;
		return true;
	}

	/** The store's free lottery (building/r_burn): one spin of the wheel, paid with nothing. */
	synchronized boolean freeSpin(JSONObject json) throws JSONException {
		return spin(0, json);
	}

	private boolean spin(int type, JSONObject json) throws JSONException {
		if (wheel.length() < 30)
			return false;
		if (type == 0) {
			// Free (freeSpin).
		}
		else if (type == MOJO) {
			if (items.getMojo() < 1)
				return false;
			items.setMojo(items.getMojo() - 1);
		}
		else if (items.countOf(type) < 1)
			return false;
		else
			items.addProp(type, -1);
		int won = spins++ % 15;
		JSONArray rewards = LocalAccountRoutes.pairs(wheel.getInt(won * 2), wheel.getInt(won * 2 + 1));
		LocalAccountRoutes.give(items, account, rewards);
		for (int i = 0; i < 15; i++)
			if (i != won)
				rewards.put(wheel.getInt(i * 2)).put(wheel.getInt(i * 2 + 1));
		json.put("r_rew", rewards);
		return true;
	}

	// ---- events

	private JSONObject findEvent(int id, String field) throws JSONException {
		JSONArray group = events.optJSONArray("g");
		for (int i = 0; group != null && i < group.length(); i++) {
			JSONObject event = group.getJSONObject(i);
			if (id >= 0 ? event.optInt("id") == id : event.has(field))
				return event;
		}
		return null;
	}

	private boolean draw(boolean ten, boolean pay, JSONObject json) throws JSONException {
		JSONObject event = findEvent(-1, "lucky");
		if (event == null)
			return false;
		JSONObject lucky = event.getJSONObject("lucky");
		JSONArray pool = event.optJSONArray("pool");
		int count = ten ? 10 : 1;
		if (pool == null || pool.length() < 2)
			return false;
		if (!pay) {
			if (ten || lucky.optLong("end_t") * 1000L > System.currentTimeMillis())
				return false;
			// The next free draw a day later.
			lucky.put("end_t", System.currentTimeMillis() / 1000L + 86400);
		}
		else {
			String draws = ten ? "r1_" : "r0_";
			int price = lucky.optInt(draws + "mojo");
			if (items.getMojo() < price || lucky.optInt(draws + "p_count") >= lucky.optInt(draws + "count"))
				return false;
			items.setMojo(items.getMojo() - price);
			lucky.put(draws + "p_count", lucky.optInt(draws + "p_count") + 1);
		}
		JSONArray rewards = new JSONArray();
		int drawn = lucky.optInt("draws");
		for (int i = 0; i < count; i++, drawn++) {
			int at = drawn % (pool.length() / 2) * 2;
			rewards.put(pool.getInt(at)).put(pool.getInt(at + 1));
		}
		lucky.put("draws", drawn);
		lucky.put("self_sc", lucky.optInt("self_sc") + count);
		JSONArray bonus = ten ? lucky.optJSONArray("r1_rew") : null;
		for (int i = 0; bonus != null && i + 1 < bonus.length(); i += 2)
			rewards.put(bonus.getInt(i)).put(bonus.getInt(i + 1));
		LocalAccountRoutes.give(items, account, rewards);
		json.put("rew", rewards);
		return true;
	}

	private boolean luckyRedeem(JSONObject json) throws JSONException {
		JSONObject event = findEvent(-1, "lucky");
		JSONObject lucky = event == null ? null : event.getJSONObject("lucky");
		if (lucky == null || lucky.optInt("self_sc") < lucky.optInt("score") || !event.has("sc_rew"))
			return false;
		lucky.put("self_sc", lucky.optInt("self_sc") - lucky.optInt("score"));
		return reward(event.getJSONArray("sc_rew"), json, "rew");
	}

	private boolean exchange(JSONObject event, String field, int ruleId, int count, JSONObject city, JSONObject json) throws JSONException {
		JSONObject rule = null;
		if (event != null && "ex_rule".equals(field))
			rule = event.optJSONObject(field);
		JSONArray rules = event == null ? null : event.optJSONArray("ex_rules");
		for (int i = 0; rule == null && rules != null && i < rules.length(); i++)
			if (rules.getJSONObject(i).optInt("id") == ruleId)
				rule = rules.getJSONObject(i);
		if (rule == null || count < 1)
			return false;
		JSONArray cost = rule.optJSONArray("res");
		for (int i = 0; cost != null && i + 1 < cost.length(); i += 2)
			if (held(cost.getInt(i)) < cost.getInt(i + 1) * count)
				return false;
		for (int i = 0; cost != null && i + 1 < cost.length(); i += 2)
			LocalAccountRoutes.give(items, account, LocalAccountRoutes.pairs(cost.getInt(i), -cost.getInt(i + 1) * count));
		JSONArray rewards = new JSONArray();
		JSONArray rew = rule.optJSONArray("rew");
		for (int i = 0; rew != null && i + 1 < rew.length(); i += 2)
			rewards.put(rew.getInt(i)).put(rew.getInt(i + 1) * count);
		if (city == null)
			return reward(rewards, json, "rew");
		giveTo(city, rewards);
		json.put("rew", rewards);
		return true;
	}

	// Gold, crystal and props into a city other than the current one (its "gold", "crystal" and
	// "props", LocalCityRoutes.fin); mojo, stones and coupons to the player.
	private void giveTo(JSONObject city, JSONArray rewards) throws JSONException {
		JSONArray player = new JSONArray();
		for (int i = 0; i + 1 < rewards.length(); i += 2) {
			int id = rewards.getInt(i), count = rewards.getInt(i + 1);
			if (id == 80 || id == 81)
				city.put(id == 80 ? "gold" : "crystal", city.optInt(id == 80 ? "gold" : "crystal") + count);
			else if (id == MOJO || id == 87 || id == COUPON)
				player.put(id).put(count);
			else {
				if (!city.has("props"))
					city.put("props", new JSONArray());
				JSONArray props = city.getJSONArray("props");
				JSONObject prop = null;
				for (int j = 0; prop == null && j < props.length(); j++)
					if (props.getJSONObject(j).optInt("id") == id)
						prop = props.getJSONObject(j);
				if (prop == null)
					props.put(prop = new JSONObject().put("key", nextPropKey++).put("id", id).put("count", 0));
				prop.put("count", prop.getInt("count") + count);
			}
		}
		LocalAccountRoutes.give(items, account, player);
	}

	private int held(int id) throws JSONException {
		if (id == 80)
			return items.getGold();
		if (id == MOJO)
			return items.getMojo();
		if (id == 87)
			return items.getStone();
		return items.countOf(id);
	}

	private boolean reback(int day, int mojo, JSONObject json) throws JSONException {
		if (returnRewards == null || returnRewards.getInt("d_in") != day || items.getMojo() < mojo)
			return false;
		JSONArray prices = returnRewards.getJSONArray("mojo");
		for (int i = 0; i < prices.length(); i++) {
			if (prices.getInt(i) != mojo || !returnSlotsTaken.add(i))
				continue;
			items.setMojo(items.getMojo() - mojo);
			return reward(returnRewards.getJSONArray("rew").getJSONArray(i), json, "rew");
		}
		return false;
	}

	private boolean recallReward(int id, JSONObject json) throws JSONException {
		JSONObject event = findEvent(-1, "p_ret");
		JSONObject ret = event == null ? null : event.getJSONObject("p_ret");
		JSONArray steps = ret == null ? null : ret.optJSONArray("steps");
		for (int i = 0; steps != null && i < steps.length(); i++) {
			JSONObject step = steps.getJSONObject(i);
			if (step.optInt("id", i) != id)
				continue;
			if (step.optBoolean("locked") || ret.optInt("score") < step.optInt("threshold"))
				return false;
			step.put("locked", true);
			return reward(step.optJSONArray("rew") == null ? new JSONArray() : step.getJSONArray("rew"), json, "rew");
		}
		return false;
	}

	/** The city's tasks not yet done (its place among the player's cities is its slot of t_conf's mainTaskIds) and the day's daily counts. */
	synchronized void putTasks(JSONObject city, int place, boolean withTasks) throws Exception {
		JSONObject config = withTasks ? LocalGameServer.gameConfig().optJSONObject("t_conf") : null;
		if (config != null) {
			JSONArray open = new JSONArray();
			JSONArray tasks = config.getJSONArray("mainTasks");
			for (int i = 0; i < tasks.length(); i++)
				if (!tasksDone.contains(tasks.getJSONObject(i).getInt("id")) && cityTask(tasks.getJSONObject(i).getInt("id"), place))
					open.put(tasks.getJSONObject(i).getInt("id"));
			city.put("task", open);
			city.put("task_teach", new JSONArray());
			JSONArray counts = new JSONArray();
			for (java.util.Iterator<String> types = dailyCounts.keys(); types.hasNext();) {
				String type = types.next();
				counts.put(new JSONObject().put("type", Integer.parseInt(type)).put("count", dailyCounts.getInt(type)));
			}
			city.put("d_task", new JSONObject().put("d_in", 0).put("task", counts).put("chest", new JSONArray(dailyChests.toString())));
		}
	}

	/** The tasks, chests, package and events beside the account and in the current city. */
	synchronized void putPlayer(JSONObject json, JSONObject city, int place, boolean withTasks) throws Exception {
		putTasks(city, place, withTasks);
		JSONArray users = new JSONArray();
		for (JSONObject user : chestUsers)
			users.put(new JSONObject(user.toString()));
		city.put("chest", new JSONObject().put("count", chestSlots).put("users", users));
		json.put("np_promo", newPlayerPromo == null ? JSONObject.NULL : new JSONObject(newPlayerPromo.toString()));
		if (returnRewards != null && !returnRewardsSent) {
			returnRewardsSent = true;
			if (!json.has("notis"))
				json.put("notis", new JSONArray());
			json.getJSONArray("notis").put(new JSONObject(returnRewards.toString()));
		}
		if (events.length() > 0) {
			json.put("ol_acts", new JSONObject(events.toString()));
			json.put("ol_act_k", "g");
		}
	}
}
