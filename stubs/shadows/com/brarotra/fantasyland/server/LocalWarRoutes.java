/*
 * Part of the game-server stand-in (LocalGameServer, test scope): the war calls.
 * army/layout_c stores the castle defence layout of one of the player's cities (the armies of owners not sent stay), and
 * the soldiers the player places there leave the hero's army until taken out again (placeSoldiers); the battle result
 * calls (adv/win|lose|run|unfinish, adv/win_b..., adv/win2..., adv/win3..., arena/..., battle/..., rescue/...) are recorded and answered
 * with "win" as the server decides it: a reported win is a win, anything else is not, and an
 * unfinished fight gets no verdict. A won adventure level is rated by the fight the client reports ("play_b"),
 * played again by the game's battle code: of the three stars the result dialog shows, one is lost for each third of
 * the player's army (or part of one) that fell (a win keeps at least one), and its score is the share of the army left
 * in percent. An arena, rescue, task or adventure fight's result (arena/, rescue/, battle/ or adv/win, lose, run) carries what the reported fight, played again so, holds: the
 * player's dead ("soldiers_d") and the rival's killed soldiers ("kil"), walls left out, as the auto fight's do. The dead of
 * each fight (these, the auto and batch fights', the player's conquest's) leave the hero's army (takeDead), and army/revive
 * gives the last fight's back (revive). The arena opponents are the players whose arena layouts
 * putArenaLayout stored: arena/refresh lists ARENA_LIST of them in the order stored, each refresh used starting
 * past the last list's (their accounts, their arena entries and the player's own last, the refreshes left "count"), arena/fight answers the opponent's layout ("lay"); an unknown one is refused.
 * attack/r_g answers the players whose layouts are stored as the rivals to pick from.
 * A rival made a trainer (setArenaTrainer: its entry's "type", not 0, which the arena list shows with the train icon,
 * 4 the teach icon) is trained against by arena/train (answerTrain): the player's army (the hero block's "soldiers")
 * fights the trainer's stored layout with the game's battle code, and the reply's event ("re": "type" the trainer's,
 * which ArenaTrainDialog and EventInfo read as 1 trained, 2 good and 3 bad event, 4 teaching; its "rew" TRAIN_REWARD
 * gold per level of the trainer, from 1, when the fight is won) and the trainer's entry ("t_arena", trained) follow;
 * each trainer once.
 * attack/re (reAttack) confirms ("re" true) or calls off the player's attack journey ("conquer") that waits for its
 * friends (status 1: attack/attack sent with "friends", or putAttackJourney; the cage's wait sprite opens it): confirmed, the armies of the segments whose
 * owners "or_id" names fight its target as attack/help's do (finished, status 3, with its result) or, against a target
 * with no stored layout, march (status 0); called off, it leaves the journeys.
 * attack/attack (an army sent against another player's building)
 * is taken when it names the target and sends a layout with at least one segment; attackJourney then
 * makes it one of the player's attack journeys (ArmyData's "attack"): against a player whose layout is
 * stored, the army's fight is played at once by the game's battle code (LocalLadderRoutes.play) and the
 * journey is finished (status 3, "f_time") with its result ("re": win, defender, the record as replay, dead and killed
 * soldiers, spoils "rew" and "rob_rew", reputation "repu"; see conquest); against another, it marches. adv/start (start2, start3) answers a level of "inst_conf" with its level config ("lv_conf"):
 * the one "inst_conf" holds for it ("lv_conf", by level: the group's boss level 65539, six reborn knights), else
 * as many enemy footmen as its number in its group, times its type (1 normal, 2 master, 3 boss); a level won before is offered for
 * sweeping ("sweep"), and adv/sweep answers one record per run, the player's, with the level's rewards, which the player gets.
 * A level's rewards are the kinds its "inst_conf" "rew" entry lists (its own, else its group's; "hid" 0, any hero), each
 * LEVEL_REWARD gold or crystal, else one, per enemy of the level; a won level (adv/win, win2, win3) answers them in "rew".
 * A conquer journey a friend asks help for (putConquerJourney) is answered by attack/visit_con asked
 * for its key ("con_j"), while it is not fought (status 3); one fought or not held is refused as the friend's conquest that
 * failed (error 43, "con_j_k"). attack/help (the helper's layout for it) is taken when it names the friend who
 * holds the journey not yet fought and sends at least one segment; helpJourney then adds the helper's army to the journey and,
 * against a target whose layout is stored, plays the fight of the journey's armies (the friend's and the helpers') at once
 * by the game's battle code.
 * The adventure block of the city ("inst", AdventureData): the levels of the game config's "inst_conf" open one after
 * another (each mode's first level from the start, the next one once a level is won: "ins_lv", "ins_lv2", "ins_lv3"),
 * each adv/start counts a play of its mode ("p_count"...; a fight's start replies with the count before it) and each adv/sweep its runs, a play past the mode's free ones paid (payPlays), each single-hero adventure level (adv/win, the
 * levels with a guide) adds the stars it is rated above the level's best before; the replies to these carry the city. adv/open opens the star chest of
 * "inst_conf" (or set by putStarChest) for the "stars" sent when the player's stars reach it and it was not opened before: its rewards
 * (type id, count; gold, id 80, to the gold, others to the backpack) are added to the player and sent in
 * "rew". adv/g_guid answers the level's guides ("data": account, rating "rat", replay "play_b"): the ones
 * putGuide stored and the player's own adventure wins of that level. adv/g_i_r answers the ratings of the levels won.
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
	// A won or swept level's reward per enemy of the level (its number in its group times its type): this much gold and
	// crystal (ids 80, 81), one of any other kind.
	static final int LEVEL_REWARD = 100;

	// Castle layouts by city key, as army/layout_c sent them.
	private final Map<String, JSONArray> castleLayouts = new HashMap<String, JSONArray>();
	// Every battle result reported: module, action, level or target.
	private final List<String[]> results = new ArrayList<String[]>();
	// Other players' arena layouts by player key, as BattleLayout.toJson writes them.
	private final Map<String, JSONObject> arenaLayouts = new java.util.LinkedHashMap<String, JSONObject>();
	// Conquer journeys a friend asks help for, by journey key, as ConquerJourney.loadFromJson reads them.
	private final Map<String, JSONObject> conquerJourneys = new HashMap<String, JSONObject>();
	// The star chests: rewards (type id, count, ...) by the stars that open them; the stars of those opened.
	private final Map<Integer, int[]> starChests = new HashMap<Integer, int[]>();
	private final List<Integer> openedChests = new ArrayList<Integer>();
	private int stars;
	// The best rating of each won single-hero level, by level; each level's type, by level.
	private final Map<String, Integer> ratings = new HashMap<String, Integer>();
	private final Map<Integer, Integer> types = new HashMap<Integer, Integer>();
	// The reward kinds of each level or group ("inst_conf" "rew": its "id", the "rew" of its "tr" entry for any hero, "hid" 0).
	private final Map<Integer, JSONArray> rewardKinds = new HashMap<Integer, JSONArray>();
	// The level configs "inst_conf" holds ("lv_conf", by level), as adv/start answers them.
	private JSONObject levelConfigs;
	// Per adventure mode (single hero, double hero, protect flag): its levels in the game config, the highest opened, the plays.
	private final List<List<Integer>> levels = new ArrayList<List<Integer>>();
	private final int[] reached = new int[3];
	private final int[] plays = new int[3];
	// The guides of each adventure level, as adv/g_guid answers them, by level.
	private final Map<String, JSONArray> guides = new HashMap<String, JSONArray>();

	LocalWarRoutes() {
		try {
			JSONObject inst = LocalGameServer.gameConfig().optJSONObject("inst_conf");
			JSONArray chests = inst == null ? null : inst.optJSONArray("chest");
			for (int i = 0; chests != null && i < chests.length(); i++) {
				JSONArray rewards = chests.getJSONObject(i).getJSONArray("rew");
				int[] values = new int[rewards.length()];
				for (int j = 0; j < values.length; j++)
					values[j] = rewards.getInt(j);
				starChests.put(chests.getJSONObject(i).getInt("stars"), values);
			}
			levelConfigs = inst == null ? null : inst.optJSONObject("lv_conf");
			JSONArray rewards = inst == null ? null : inst.optJSONArray("rew");
			for (int i = 0; rewards != null && i < rewards.length(); i++) {
				JSONArray heroes = rewards.getJSONObject(i).getJSONArray("tr");
				for (int j = 0; j < heroes.length(); j++)
					if (heroes.getJSONObject(j).getInt("hid") == 0)
						rewardKinds.put(rewards.getJSONObject(i).getInt("id"), heroes.getJSONObject(j).getJSONArray("rew"));
			}
			for (int mode = 0; mode < 3; mode++)
				levels.add(new ArrayList<Integer>());
			JSONArray rows = inst == null ? null : inst.optJSONArray("level");
			for (int i = 0; rows != null && i < rows.length(); i++) {
				int key = rows.getJSONArray(i).getInt(0);
				// Group rows (index 0) hold levels; the modes' key ranges are AdventureLevelConfig's.
				if ((key & 0xffff) != 0)
					levels.get(modeOf(key)).add(key);
				types.put(key, rows.getJSONArray(i).getInt(2));
			}
			for (int mode = 0; mode < 3; mode++) {
				java.util.Collections.sort(levels.get(mode));
				reached[mode] = levels.get(mode).isEmpty() ? 0 : levels.get(mode).get(0);
			}
		}
		catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static int modeOf(int key) {
		return key < 1376256 ? 0 : key < 3342336 ? 1 : 2;
	}

	static boolean handles(String module, String action) {
		if ("army".equals(module))
			return "layout_c".equals(action);
		if ("arena".equals(module) && "fight".equals(action))
			return true;
		if ("attack".equals(module))
			return "attack".equals(action) || "visit_con".equals(action) || "help".equals(action) || "r_g".equals(action);
		if ("adv".equals(module) && action != null && action.matches("start[23]?"))
			return true;
		if ("adv".equals(module) || "arena".equals(module) || "battle".equals(module) || "rescue".equals(module))
			return action != null && action.matches("(win|lose|run|unfinish)(_b|2|3)?");
		return false;
	}

	void putStarChest(int stars, int[] rewards) {
		starChests.put(stars, rewards);
	}

	void putGuide(int level, JSONObject userAccount, int rating, String replay) throws JSONException {
		if (!guides.containsKey(Integer.toString(level)))
			guides.put(Integer.toString(level), new JSONArray());
		guides.get(Integer.toString(level)).put(new JSONObject().put("user_account", userAccount).put("rat", rating).put("play_b", replay));
	}

	void putConquerJourney(JSONObject journey) {
		conquerJourneys.put(journey.optString("key"), journey);
	}

	void putArenaLayout(String userKey, JSONObject layout) {
		arenaLayouts.put(userKey, layout);
	}

	Map<String, JSONObject> getArenaLayouts() {
		return arenaLayouts;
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
		else if ("fight".equals(action))
			done = answerArenaFight(body, json);
		else if ("visit_con".equals(action))
			done = visitConquered(body, json);
		else if ("help".equals(action))
			done = helpAttack(body);
		else if ("r_g".equals(action))
			done = putRivals(json);
		else if ("attack".equals(module))
			done = sendArmy(body);
		else if (action.startsWith("start"))
			done = startLevel(body, json);
		else
			done = recordResult(module, action, body, json);
		if (!done) {
			json.put("success", false);
			json.put("error", json.optInt("error", 1));
		}
		return done;
	}

	private boolean saveCastleLayout(JSONObject body, List<String> cityKeys) throws JSONException {
		String cityKey = body.optString("tar_ci_k", null);
		JSONArray layout = body.optJSONArray("castleLay");
		if (cityKey == null || !cityKeys.contains(cityKey) || layout == null)
			return false;
		// The castle's armies whose owners were not sent (friends' armies) stay, as clearTroops keeps them.
		List<String> owners = new ArrayList<String>();
		for (int i = 0; i < layout.length(); i++)
			owners.add(owner(layout.getJSONObject(i)));
		JSONArray stored = castleLayouts.get(cityKey);
		for (int i = 0; stored != null && i < stored.length(); i++)
			if (!owners.contains(owner(stored.getJSONObject(i))))
				layout.put(stored.get(i));
		castleLayouts.put(cityKey, layout);
		return true;
	}

	/**
	 * The soldiers of the player's own armies (cityKeys) in a castle's layout, from before to after a change, leave the
	 * hero's army ("soldiers": type, count, ...) when placed and come back when taken out, so that it holds those not placed,
	 * as ArmyData reads it; a type none is left of goes. The hero, walls and traps, no soldiers, stay.
	 */
	static void placeSoldiers(JSONObject hero, JSONArray before, JSONArray after, List<String> cityKeys) throws JSONException {
		for (int sign = -1; sign <= 1; sign += 2) {
			JSONArray layout = sign < 0 ? after : before;
			for (int i = 0; layout != null && i < layout.length(); i++) {
				JSONObject segment = layout.getJSONObject(i);
				if (cityKeys.contains(owner(segment)) && segment.optJSONArray("layout") != null)
					for (Object unit : new com.brarotra.fantasyland.battle.armys.Army2(
							JsonUtils.splitByLengths(JsonUtils.toIntegerArray(segment.getJSONArray("layout"))), segment.optInt("v")).getUnits())
						if (com.brarotra.fantasyland.items.GlobalType.fromId(((com.brarotra.fantasyland.battle.armys.ArmyUnit) unit).getId()).isSoldier())
							LocalVisitRoutes.addSoldiers(hero, ((com.brarotra.fantasyland.battle.armys.ArmyUnit) unit).getId(), sign);
			}
		}
		JSONArray soldiers = hero.optJSONArray("soldiers"), left = new JSONArray();
		for (int i = 0; soldiers != null && i + 1 < soldiers.length(); i += 2)
			if (soldiers.getInt(i + 1) > 0)
				left.put(soldiers.getInt(i)).put(soldiers.getInt(i + 1));
		hero.put("soldiers", left);
	}

	// The arena list's refreshes used (each arena/refresh after the first list, each further round of a batch fight).
	private int refreshes;
	private boolean listed;
	// The rivals one list shows (five and the player's own entry, as ArenaCache$SubCache counts them), and where the list
	// starts among the stored rivals: each refresh used moves it past the rivals shown, so the next list brings others.
	static final int ARENA_LIST = 5;
	private int listStart;

	// The keys of the current list's rivals.
	private List<String> arenaRivals() {
		List<String> keys = new ArrayList<String>(arenaLayouts.keySet());
		List<String> shown = new ArrayList<String>();
		for (int i = 0; i < Math.min(ARENA_LIST, keys.size()); i++)
			shown.add(keys.get((listStart + i) % keys.size()));
		return shown;
	}

	// The refreshes the player has, as RewardConfig reads them: the count of the game config's arena_conf "fr" range
	// (first level, last level, count) that holds the player's level, else 1.
	private static int refreshCount(int level) throws Exception {
		JSONObject arena = LocalGameServer.gameConfig().optJSONObject("arena_conf");
		JSONArray ranges = arena == null ? null : arena.optJSONArray("fr");
		for (int i = 0; ranges != null && i < ranges.length(); i++)
			if (level >= ranges.getJSONArray(i).getInt(0) && level <= ranges.getJSONArray(i).getInt(1))
				return ranges.getJSONArray(i).getInt(2);
		return 1;
	}

	/** arena/refresh: the list again, which uses one of the player's refreshes (the first list none); error 23 when none is left. */
	void answerArenaRefresh(String playerKey, int level, JSONObject json) throws Exception {
		if (listed && refreshes >= refreshCount(level)) {
			json.put("success", false).put("error", 23);
			return;
		}
		if (listed) {
			refreshes++;
			listStart += ARENA_LIST;
		}
		listed = true;
		putArenaList(playerKey, level, json);
	}

	// The rivals ("users", "arena", the player's own entry last) and the refreshes left ("count").
	private void putArenaList(String playerKey, int level, JSONObject json) throws Exception {
		json.put("count", refreshCount(level) - refreshes);
		JSONArray users = new JSONArray();
		JSONArray arenas = new JSONArray();
		for (String key : arenaRivals()) {
			users.put(arenaLayouts.get(key).getJSONArray("b_seg").getJSONObject(0).getJSONObject("user_account"));
			// A trainer's entry names its type (setArenaTrainer), and whether it was trained against.
			arenas.put(new JSONObject().put("key", key).put("type", trainerType(key)).put("win", trained.contains(key)));
		}
		arenas.put(new JSONObject().put("key", playerKey));
		json.put("users", users);
		json.put("arena", arenas);
	}

	/**
	 * arena/au_f (auto fight) and arena/au_b (batch fight): the player's arena layout ("lay": column, row and type of
	 * each unit, behind a level 1 wall) fights the rivals asked for ("targetUser") in turn, each against the rival's
	 * stored layout with the game's battle code, each with the units that the fights before left (the fallen leave the
	 * hero's army, takeDead), until one is lost (the army is spent). Each fight's result is in "re"
	 * (rival, its account "user_account", win, the player's dead "soldiers_d", the rival's "kil"); au_b (the batch fight) fights on, up to the game
	 * config's p_conf arena_batch_fight rounds, each further round against all the rivals of a refreshed list (one of the
	 * player's refreshes, while any is left), and answers whether all were fought ("fini": 0, or 1 when the army ran out)
	 * and the rivals' list again ("data", as arena/refresh). A rival with no stored layout, or no army, is refused.
	 */
	void answerAutoFight(String playerKey, int level, String action, JSONObject body, JSONObject json, JSONObject hero) throws Exception {
		JSONArray targets = body.optJSONArray("targetUser");
		JSONArray lay = body.optJSONArray("lay");
		boolean known = targets != null && targets.length() > 0 && lay != null && lay.length() >= 3;
		for (int i = 0; known && i < targets.length(); i++)
			known = arenaLayouts.containsKey(targets.getString(i));
		if (!known) {
			json.put("success", false);
			json.put("error", 1);
			return;
		}
		List<Integer[]> units = new ArrayList<Integer[]>();
		for (int i = 0; i < lay.length() / 3; i++)
			units.add(com.brarotra.fantasyland.battle.armys.ArmyUnit.create(lay.getInt(3 * i + 2), 0, lay.getInt(3 * i), lay.getInt(3 * i + 1)).save());
		JSONArray results = new JSONArray();
		boolean spent = false;
		int rounds = "au_b".equals(action) ? Math.max(1, LocalGameServer.gameConfig().getJSONObject("p_conf").optInt("arena_batch_fight")) : 1;
		for (int i = 0, round = 1; i < targets.length() && !spent; i++) {
			String rival = targets.getString(i);
			// The units sent that are left after the fights before.
			com.brarotra.fantasyland.battle.armys.Army2 army = new com.brarotra.fantasyland.battle.armys.Army2(units.toArray(new Integer[units.size()][]), 8);
			army.setCommanderLevel(1);
			JSONArray attack = new JSONArray();
			for (Integer[] unit : army.toIntegerArrays())
				attack.put(new JSONArray(java.util.Arrays.asList(unit)));
			JSONObject record = new JSONObject().put("s", results.length()).put("cf", LocalLadderRoutes.config()).put("v", 8).put("al", attack)
					.put("rl", LocalLadderRoutes.army(arenaLayouts.get(rival).getJSONArray("b_seg"))).put("m", new JSONArray());
			com.brarotra.fantasyland.battle.BattleData battle = new com.brarotra.fantasyland.battle.BattleData();
			battle.load(record);
			com.brarotra.fantasyland.battle.BattleManager manager = new com.brarotra.fantasyland.battle.BattleManager(10f, 6, 7, 1, 0f, 0f);
			manager.playRecord(battle, false);
			manager.start();
			com.brarotra.fantasyland.battle.armys.BattleResult fight = manager.runToEnd();
			// The fallen leave the units sent and the army.
			for (Object unit : fight.getAliveUnits())
				for (int j = 0; j < units.size(); j++)
					if (units.get(j)[0] == ((com.brarotra.fantasyland.battle.armys.ArmyUnit) unit).getConfig().configId) {
						units.remove(j);
						break;
					}
			takeDead(hero, counts(fight.getAliveUnits()));
			spent = !fight.isWin() || units.isEmpty();
			results.put(new JSONObject().put("key", rival).put("win", fight.isWin()).put("t_arena", new JSONObject().put("key", rival))
					.put("user_account", arenaLayouts.get(rival).getJSONArray("b_seg").getJSONObject(0).getJSONObject("user_account"))
					.put("soldiers_d", counts(fight.getAliveUnits())).put("kil", counts(fight.getEnemyUnits())).put("rew", new JSONArray()));
			// A round fought through: the next one against all the rivals of a refreshed list, while a refresh is left.
			if (i == targets.length() - 1 && !spent && round < rounds && refreshes < refreshCount(level)) {
				refreshes++;
				round++;
				listStart += ARENA_LIST;
				for (String key : arenaRivals())
					targets.put(key);
			}
		}
		json.put("re", results);
		if ("au_b".equals(action)) {
			json.put("fini", spent ? 1 : 0);
			JSONObject data = new JSONObject();
			putArenaList(playerKey, level, data);
			json.put("data", data);
		}
	}

	// Units by type, as the result dialogs read them: type, count, ... (a fallen wall is no soldier).
	static JSONArray counts(List<?> units) {
		List<com.brarotra.fantasyland.battle.armys.ArmyUnit> soldiers = new ArrayList<com.brarotra.fantasyland.battle.armys.ArmyUnit>();
		for (Object unit : units)
			if (!((com.brarotra.fantasyland.battle.armys.ArmyUnit) unit).getConfig().isWall())
				soldiers.add((com.brarotra.fantasyland.battle.armys.ArmyUnit) unit);
		Integer[] counts = com.brarotra.fantasyland.ui.UiUtils.countUnitTypes(soldiers);
		return counts == null ? new JSONArray() : new JSONArray(java.util.Arrays.asList(counts));
	}

	private boolean answerArenaFight(JSONObject body, JSONObject json) throws JSONException {
		JSONObject layout = arenaLayouts.get(body.optString("targetUser"));
		if (layout == null)
			return false;
		json.put("lay", new JSONObject(layout.toString()));
		return true;
	}

	// attack/r_g: the other players this server knows (those with a stored layout) as rivals, their accounts in "users".
	private boolean putRivals(JSONObject json) throws JSONException {
		JSONArray users = new JSONArray();
		for (JSONObject layout : arenaLayouts.values())
			users.put(layout.getJSONArray("b_seg").getJSONObject(0).getJSONObject("user_account"));
		json.put("users", users);
		return true;
	}

	// The player's attack journeys, as ArmyData reads "attack".
	private final JSONArray journeys = new JSONArray();

	/** After attack/attack was taken: the player's attack journeys, the new one added. */
	JSONArray attackJourney(JSONObject body, JSONObject account, LocalLadderRoutes ladder, LocalItemRoutes items, JSONObject hero) throws Exception {
		String target = body.getString("targetUser");
		JSONArray army = body.getJSONArray("battleLay");
		JSONObject journey = new JSONObject().put("key", "j" + journeys.length()).put("jail_k", body.optString("jail_k"))
				.put("attack", true).put("battleLay", new JSONObject().put("b_seg", army)).put("attackUser", new JSONObject(account.toString()));
		JSONObject defence = arenaLayouts.get(target);
		if (defence == null)
			journey.put("targetUser", new JSONObject().put("key", target).put("name", target)).put("status", 0).put("timeLeft", 600);
		else if (body.optJSONArray("friends") != null && body.getJSONArray("friends").length() > 0)
			// Sent with friends: it waits for them (status 1) until attack/re sends or calls it off.
			journey.put("targetUser", new JSONObject(defence.getJSONArray("b_seg").getJSONObject(0).getJSONObject("user_account").toString()))
					.put("status", 1).put("timeLeft", 0);
		else {
			JSONObject defender = defence.getJSONArray("b_seg").getJSONObject(0).getJSONObject("user_account");
			JSONObject played = ladder.play(army, defence.getJSONArray("b_seg"));
			journey.put("targetUser", new JSONObject(defender.toString())).put("status", 3).put("timeLeft", 0)
					.put("f_time", System.currentTimeMillis()).put("re", new JSONArray().put(conquest(played, defender, items)));
			takeDead(hero, played.getJSONArray("soldiers_d"));
		}
		journeys.put(journey);
		return new JSONArray(journeys.toString());
	}

	private boolean sendArmy(JSONObject body) {
		String target = body.optString("targetUser", null);
		JSONArray layout = body.optJSONArray("battleLay");
		return target != null && target.length() > 0 && layout != null && layout.length() > 0;
	}

	private boolean visitConquered(JSONObject body, JSONObject json) throws JSONException {
		// The player who holds the city: known only by the key asked for.
		String target = body.optString("targetUser", null);
		if (target == null || target.length() == 0)
			return false;
		if (conquerJourneys.containsKey(target) && conquerJourneys.get(target).optInt("status") != 3) {
			json.put("con_j", conquerJourneys.get(target));
			return true;
		}
		// A conquest fought already, or one not held: the friend's conquest failed (error 43, the letter of "con_j_k" goes).
		json.put("error", 43).put("con_j_k", target);
		return false;
	}

	private boolean helpAttack(JSONObject body) {
		JSONArray layout = body.optJSONArray("battleLay");
		if (!body.has("h_t") || layout == null || layout.length() == 0)
			return false;
		for (JSONObject journey : conquerJourneys.values())
			if (journey.optJSONObject("attackUser").optString("key").equals(body.optString("conquer")) && journey.optInt("status") != 3)
				return true;
		return false;
	}

	/**
	 * After attack/help was taken: the helper's segments join the friend's conquer journey ("battleLay"), and against a
	 * target whose layout is stored the journey's armies fight it at once (LocalLadderRoutes.play): the journey is
	 * finished (status 3) with its result ("re", as attackJourney's, its spoils and reputation the helping player's). The
	 * journey, or null when no fight was played. A fight played takes from the helper's army (takeDead), and reports
	 * as his ("soldiers_d"), only the dead of his own segments (those of his cities' keys), as reAttack's.
	 */
	JSONObject helpJourney(JSONObject body, LocalLadderRoutes ladder, LocalItemRoutes items, JSONObject hero, List<String> cityKeys) throws Exception {
		JSONObject journey = null;
		for (JSONObject held : conquerJourneys.values())
			if (held.optJSONObject("attackUser").optString("key").equals(body.optString("conquer")) && held.optInt("status") != 3)
				journey = held;
		JSONArray help = body.getJSONArray("battleLay");
		if (!journey.has("battleLay"))
			journey.put("battleLay", new JSONObject().put("b_seg", new JSONArray()));
		for (int i = 0; i < help.length(); i++)
			journey.getJSONObject("battleLay").getJSONArray("b_seg").put(help.get(i));
		JSONObject target = journey.optJSONObject("targetUser");
		JSONObject defence = target == null ? null : arenaLayouts.get(target.optString("key"));
		if (defence == null)
			return null;
		JSONObject defender = defence.getJSONArray("b_seg").getJSONObject(0).getJSONObject("user_account");
		// The friend's army and the helpers' together, as the journey's layout holds them.
		JSONObject played = ladder.play(journey.getJSONObject("battleLay").getJSONArray("b_seg"), defence.getJSONArray("b_seg"), cityKeys);
		journey.put("status", 3).put("timeLeft", 0).put("f_time", System.currentTimeMillis()).put("re", new JSONArray().put(conquest(played, defender, items)));
		takeDead(hero, played.getJSONArray("soldiers_d"));
		return new JSONObject(journey.toString());
	}

	// A won conquest robs ROB gold and crystal (ids 80, 81) per level of the defender (from 1), the fight's gains
	// ("rew") and what its city gave ("rob_rew"), which the player gets; each of the first wins that the game config's
	// "war_maxcount_rep" counts gives REPUTATION, added to the player's ("repu").
	static final int ROB = 100;
	static final int REPUTATION = 10;
	private int reputation;
	private int reputationWins;

	/**
	 * A finished conquest's result as ConquerJourney$Result reads it; the spoils and reputation go to the player whose
	 * items are given (the player's own journey's, or the one the player helped).
	 */
	private JSONObject conquest(JSONObject played, JSONObject defender, LocalItemRoutes items) throws Exception {
		boolean win = played.getBoolean("win");
		int rob = win ? ROB * (defender.optInt("level") + 1) : 0;
		int repu = items != null && win && reputationWins < LocalGameServer.gameConfig().getJSONObject("p_conf").optInt("war_maxcount_rep") ? REPUTATION : 0;
		if (items != null) {
			reputationWins += repu > 0 ? 1 : 0;
			reputation += repu;
			items.setGold(items.getGold() + rob);
			items.setCrystal(items.getCrystal() + rob);
		}
		JSONArray spoils = new JSONArray().put(80).put(rob).put(81).put(rob);
		return new JSONObject().put("win", win).put("de_user", new JSONObject(defender.toString())).put("play_b", played.getString("record"))
				.put("soldiers_d", played.get("soldiers_d")).put("kil", played.get("kil")).put("rew", spoils)
				.put("rob_rew", new JSONArray(spoils.toString())).put("repu", repu);
	}

	/** The player's reputation ("repu"), with the player's data; a reply's own "repu" (account/ranks' board) stays. */
	void putReputation(JSONObject json) throws JSONException {
		if (!json.has("repu"))
			json.put("repu", reputation);
	}

	private boolean startLevel(JSONObject body, JSONObject json) throws JSONException {
		Integer type = types.get(body.optInt("level"));
		if (type == null)
			return false;
		// A level already won is offered for sweeping.
		if (wonLevel(body.optString("level")))
			json.put("sweep", true);
		// A level whose config the game config holds, that config.
		if (levelConfigs != null && levelConfigs.has(body.optString("level"))) {
			json.put("lv_conf", levelConfigs.getJSONObject(body.optString("level")));
			return true;
		}
		// The enemy army as AdventureLevelParser reads it: cost hp and units (type, level, x, y), y in the field's six lanes.
		JSONArray units = new JSONArray();
		for (int i = 0; i < (body.optInt("level") & 0xffff) * type; i++)
			units.put(new JSONArray().put(100).put(0).put(30).put((3 + 2 * i) % 6));
		JSONObject enemy = new JSONObject().put("chp", 100).put("mp", units);
		json.put("lv_conf", new JSONObject().put("v", 1).put("rm", enemy));
		return true;
	}

	private boolean wonLevel(String level) {
		for (String[] result : results)
			if ("adv".equals(result[0]) && result[1].startsWith("win") && result[2].equals(level))
				return true;
		return false;
	}

	/**
	 * A level's rewards (id, count pairs): the kinds of its own "inst_conf" "rew" entry, else its group's, each
	 * LEVEL_REWARD gold or crystal, else one, per enemy of the level (its number in its group times its type, as
	 * startLevel counts them); none for a level the game config does not hold.
	 */
	private JSONArray levelRewards(int level) throws JSONException {
		JSONArray kinds = rewardKinds.containsKey(level) ? rewardKinds.get(level) : rewardKinds.get(level & 0xffff0000), rewards = new JSONArray();
		int enemies = types.containsKey(level) ? (level & 0xffff) * types.get(level) : 0;
		for (int i = 0; kinds != null && enemies > 0 && i < kinds.length(); i++)
			rewards.put(kinds.getInt(i)).put(kinds.getInt(i) == 80 || kinds.getInt(i) == 81 ? LEVEL_REWARD * enemies : enemies);
		return rewards;
	}

	/**
	 * Takes the price of the level's mode's next "count" plays (those past the p_conf free count of the mode, each its
	 * "inst_conf" "mojo", "mojo2" or "mojo3" value by its index past the free ones, as the client prices them) with
	 * LocalLadderRoutes.pay; false, with the error (1 past the priced plays or for a level the config does not hold, 300
	 * short of the price), when refused.
	 */
	boolean payPlays(int level, int count, LocalItemRoutes items, JSONObject account, JSONObject json) throws Exception {
		int mode = modeOf(level), price = 0;
		int free = LocalGameServer.gameConfig().getJSONObject("p_conf").optInt(new String[] { "instance_free_count", "instance_dhero_free_count", "ins_prot_free_count" }[mode]);
		JSONArray values = LocalGameServer.gameConfig().getJSONObject("inst_conf").optJSONArray(mode == 0 ? "mojo" : "mojo" + (mode + 1));
		for (int play = Math.max(plays[mode], free); play < plays[mode] + count && price >= 0; play++)
			price = values != null && play - free < values.length() ? price + values.getInt(play - free) : -1;
		int error = types.containsKey(level) ? LocalLadderRoutes.pay(price, items, account) : 1;
		if (error != 0)
			json.put("success", false).put("error", error);
		return error == 0;
	}

	/**
	 * adv/sweep: "count" runs of a won level, paid (payPlays) and counted as plays of its mode, each the player's record
	 * with the level's rewards (levelRewards), which the player gets; true when the reply is to carry the player and city.
	 */
	boolean answerSweep(String playerKey, JSONObject body, JSONObject json, LocalItemRoutes items, JSONObject account, JSONObject city) throws Exception {
		int count = body.optInt("count");
		if (!wonLevel(body.optString("level")) || count <= 0) {
			json.put("success", false);
			json.put("error", 1);
			return false;
		}
		if (!payPlays(body.optInt("level"), count, items, account, json))
			return false;
		plays[modeOf(body.optInt("level"))] += count;
		putAdventure(city);
		JSONArray runs = new JSONArray();
		for (int i = 0; i < count; i++) {
			JSONArray rewards = levelRewards(body.optInt("level"));
			runs.put(new JSONArray().put(new JSONObject().put("key", playerKey).put("rew", rewards)));
			LocalAccountRoutes.give(items, account, rewards);
		}
		json.put("rew", runs);
		return true;
	}

	/**
	 * After a single-hero adventure win (adv/win) was recorded: a level's rating above its best adds the difference in stars, the replay becomes one of the
	 * level's guides, and the city's adventure block is brought up to date. True when the reply is to carry the
	 * city.
	 */
	boolean adventureWon(String module, String action, JSONObject body, JSONObject json, JSONObject account, JSONObject city)
			throws JSONException {
		if (!"adv".equals(module))
			return false;
		int mode = modeOf(body.optInt("level"));
		if (action.startsWith("start")) {
			plays[mode]++;
			// A fight's start carries the count before its play, by which the client prices it (its "costs N mojo" tip); its result carries the play.
			if (!json.has("sweep"))
				return true;
		}
		if (json.optBoolean("win")) {
			// The level after the one won opens.
			for (int key : levels.get(mode))
				if (key > body.optInt("level")) {
					reached[mode] = Math.max(reached[mode], key);
					break;
				}
		}
		if (!"win".equals(action) || !json.optBoolean("win")) {
			putAdventure(city);
			return true;
		}
		String level = body.optString("level");
		int rating = json.optInt("rat");
		Integer best = ratings.get(level);
		if (best == null || best < rating) {
			stars += rating - (best == null ? 0 : best);
			ratings.put(level, rating);
		}
		if (body.has("play_b"))
			putGuide(body.optInt("level"), new JSONObject(account.toString()), rating, body.get("play_b").toString());
		putAdventure(city);
		return true;
	}

	/**
	 * adv/g_i_r: the best rating of each adventure level the player won ("i_rankings": flat level, rating pairs), one list
	 * per city slot as AdventureLevelConfig reads them; the stand-in keeps one adventure record for the player.
	 */
	void answerRatings(JSONObject json) throws JSONException {
		JSONArray rated = new JSONArray();
		for (Map.Entry<String, Integer> rating : ratings.entrySet())
			rated.put(Integer.parseInt(rating.getKey())).put(rating.getValue().intValue());
		json.put("i_rankings", new JSONArray().put(rated).put(rated));
	}

	/** The city's adventure block as AdventureData.load reads it. */
	void putAdventure(JSONObject city) throws JSONException {
		JSONObject inst = new JSONObject().put("ins_lv", reached[0]).put("ins_lv2", reached[1]).put("ins_lv3", reached[2]).put("stars", stars)
				.put("p_count", plays[0]).put("p_count2", plays[1]).put("p_count3", plays[2]);
		city.put("inst", inst.put("chest", new JSONArray(openedChests)));
	}

	static boolean handlesExtras(String module, String action) {
		return "adv".equals(module) && ("open".equals(action) || "g_guid".equals(action));
	}

	/** adv/open and adv/g_guid; true when the reply is to carry the player (a chest opened). */
	boolean answerExtras(String action, JSONObject body, JSONObject json, JSONObject city, LocalItemRoutes items)
			throws JSONException {
		if ("g_guid".equals(action)) {
			JSONArray list = guides.get(body.optString("level"));
			json.put("data", list == null ? new JSONArray() : new JSONArray(list.toString()));
			return false;
		}
		int chest = body.optInt("stars", -1);
		int[] rewards = starChests.get(chest);
		if (rewards == null || stars < chest || openedChests.contains(chest)) {
			json.put("success", false);
			json.put("error", 1);
			return false;
		}
		openedChests.add(chest);
		// Kept in ascending order, as the client's set expects them.
		java.util.Collections.sort(openedChests);
		for (int i = 0; i + 1 < rewards.length; i += 2)
			if (rewards[i] == 80)
				items.setGold(items.getGold() + rewards[i + 1]);
			else
				items.addProp(rewards[i], rewards[i + 1]);
		JSONArray sent = new JSONArray();
		for (int value : rewards)
			sent.put(value);
		json.put("rew", sent);
		putAdventure(city);
		return true;
	}

	private boolean recordResult(String module, String action, JSONObject body, JSONObject json) throws JSONException {
		// adv and battle name the level ("level", "id"), arena and rescue the opponent ("targetUser").
		String target = body.has("targetUser") ? body.optString("targetUser") : body.has("level") ? body.optString("level")
				: body.optString("id", null);
		if (target == null || target.length() == 0)
			return false;
		results.add(new String[] { module, action, target });
		boolean win = action.startsWith("win");
		if (!action.startsWith("unfinish"))
			json.put("win", win);
		if (win && "adv".equals(module)) {
			int[] fell = fell(body.has("play_b") ? new JSONObject(body.get("play_b").toString()) : null);
			json.put("rat", Math.max(1, 3 - (3 * fell[0] + fell[1] - 1) / fell[1]));
			json.put("score", 100 * (fell[1] - fell[0]) / fell[1]);
			// The level's rewards, which the player gets (LocalGameServer gives a won adventure's "rew").
			json.put("rew", levelRewards(body.optInt("level")));
		}
		if (("arena".equals(module) || "rescue".equals(module) || "battle".equals(module) || "adv".equals(module)) && body.has("play_b"))
			putDead(body, json);
		return true;
	}

	/** The reported fight ("play_b") played again: the player's dead ("soldiers_d") and the rival's killed ("kil"). */
	static void putDead(JSONObject body, JSONObject json) throws JSONException {
		com.brarotra.fantasyland.battle.BattleData battle = new com.brarotra.fantasyland.battle.BattleData();
		battle.load(new JSONObject(body.get("play_b").toString()));
		com.brarotra.fantasyland.battle.armys.BattleResult fight = replay(battle);
		json.put("soldiers_d", counts(fight.getAliveUnits())).put("kil", counts(fight.getEnemyUnits()));
	}

	// The soldiers that fell in the player's last fight (type, count, ...), which army/revive gives back once.
	private JSONArray lastDead = new JSONArray();

	/**
	 * A fight's dead ("soldiers_d": type, count, ...) leave the hero's army ("soldiers": type, count, ...; a type none
	 * is left of goes) and are the last fight's dead; the hero, no soldier, stays.
	 */
	void takeDead(JSONObject hero, JSONArray dead) throws JSONException {
		lastDead = new JSONArray();
		for (int i = 0; i + 1 < dead.length(); i += 2)
			if (com.brarotra.fantasyland.items.GlobalType.fromId(dead.getInt(i)).isSoldier())
				lastDead.put(dead.getInt(i)).put(dead.getInt(i + 1));
		JSONArray soldiers = hero.optJSONArray("soldiers"), left = new JSONArray();
		for (int i = 0; soldiers != null && i + 1 < soldiers.length(); i += 2) {
			int count = soldiers.getInt(i + 1);
			for (int j = 0; j + 1 < lastDead.length(); j += 2)
				if (lastDead.getInt(j) == soldiers.getInt(i))
					count -= lastDead.getInt(j + 1);
			if (count > 0)
				left.put(soldiers.getInt(i)).put(count);
		}
		if (soldiers != null)
			hero.put("soldiers", left);
	}

	/**
	 * army/revive: the last fight's dead back to the hero's army, once. The game config's p_conf "warrior_revive_times"
	 * revives are free, the next ones ("pay") cost the mojo of "warrior_revive_mojo" (a JSON list, one price a revive,
	 * as ReviveDialog reads it), the account's coupons ("cop") spent first (ReviveDialog's "Coupons are spent before
	 * mojo"); the revives used are the "revive_c" of the player's data ("fin", as HeroData reads it). Refused (error 1)
	 * with no dead to revive, no free revive left and none paid for, or all revives used; short of coupons and mojo,
	 * error 300 (the client's buy-mojo dialog). True when the army came back.
	 */
	boolean revive(JSONObject body, JSONObject hero, LocalItemRoutes items, JSONObject account, JSONObject json) throws Exception {
		JSONObject config = LocalGameServer.gameConfig().getJSONObject("p_conf");
		JSONArray costs = new JSONArray(config.optString("warrior_revive_mojo", "[]"));
		JSONObject fin = items.held()[1];
		int used = fin.optInt("revive_c"), paid = used - config.optInt("warrior_revive_times"), coupons = account.optInt("cop");
		int cost = paid < 0 ? 0 : paid < costs.length() && body.optBoolean("pay") ? costs.getInt(paid) : -1;
		if (lastDead.length() == 0 || cost < 0 || cost > coupons + items.getMojo()) {
			json.put("success", false).put("error", cost > coupons + items.getMojo() ? 300 : 1);
			return false;
		}
		if (coupons > 0)
			account.put("cop", coupons - Math.min(coupons, cost));
		items.setMojo(items.getMojo() - Math.max(0, cost - coupons));
		fin.put("revive_c", used + 1);
		for (int i = 0; i + 1 < lastDead.length(); i += 2)
			LocalVisitRoutes.addSoldiers(hero, lastDead.getInt(i), lastDead.getInt(i + 1));
		lastDead = new JSONArray();
		return true;
	}

	// A reported fight (its record, a retreat in it ending it there) played again by the game's battle code.
	private static com.brarotra.fantasyland.battle.armys.BattleResult replay(com.brarotra.fantasyland.battle.BattleData battle) {
		com.brarotra.fantasyland.battle.BattleManager manager = new com.brarotra.fantasyland.battle.BattleManager(10f, 6, 7, 1, 0f, 0f);
		manager.playRecord(battle, false);
		manager.start();
		return manager.runToEnd();
	}

	/**
	 * The reported fight played again by the game's battle code: the player's units that fell (the result's dead
	 * warriors, which the client shows as "soldiers_d"), and the units of the player's army (at least one).
	 */
	private static int[] fell(JSONObject record) throws JSONException {
		if (record == null)
			return new int[] { 0, 1 };
		com.brarotra.fantasyland.battle.BattleData battle = new com.brarotra.fantasyland.battle.BattleData();
		battle.load(record);
		int fell = replay(battle).getAliveUnits().size();
		return new int[] { fell, Math.max(1, Math.max(fell, battle.getLeftArmy().getUnits().size())) };
	}

	// The arena's trainers (rival key -> ArenaData type, not 0) and those trained against.
	private final Map<String, Integer> trainers = new HashMap<String, Integer>();
	private final List<String> trained = new ArrayList<String>();
	// A won training's gold per level of the trainer (from 1), as a won conquest's ROB.
	static final int TRAIN_REWARD = ROB;

	void setArenaTrainer(String key, int type) {
		trainers.put(key, type);
	}

	private int trainerType(String key) {
		return trainers.containsKey(key) ? trainers.get(key) : 0;
	}

	/** arena/train: the player's army against a listed trainer not yet trained against; false (error 1) for any other. */
	boolean answerTrain(JSONObject hero, JSONObject account, JSONObject body, JSONObject json, LocalLadderRoutes ladder, LocalItemRoutes items)
			throws Exception {
		String rival = body.optString("targetUser");
		JSONArray soldiers = hero.optJSONArray("soldiers");
		if (trainerType(rival) == 0 || trained.contains(rival) || !arenaRivals().contains(rival) || soldiers == null || soldiers.length() == 0) {
			json.put("success", false).put("error", 1);
			return false;
		}
		// The army's units in columns of six (its lanes) from the front, in the frame of the stored layouts.
		List<Object> units = new ArrayList<Object>();
		for (int i = 0; i + 1 < soldiers.length(); i += 2)
			for (int n = 0; n < soldiers.getInt(i + 1); n++)
				units.add(com.brarotra.fantasyland.battle.armys.ArmyUnit.create(soldiers.getInt(i), 0, 30 - units.size() / 6, units.size() % 6));
		com.brarotra.fantasyland.data.battle.BattleSegmentLayout segment = new com.brarotra.fantasyland.data.battle.BattleSegmentLayout();
		segment.setWarriors(units);
		JSONArray attack = new JSONArray().put(segment.toJson().put("user_account", new JSONObject(account.toString())));
		JSONObject defence = arenaLayouts.get(rival);
		JSONObject played = ladder.play(attack, defence.getJSONArray("b_seg"));
		int level = defence.getJSONArray("b_seg").getJSONObject(0).getJSONObject("user_account").optInt("level");
		JSONArray rewards = new JSONArray();
		if (played.getBoolean("win")) {
			rewards.put(80).put(TRAIN_REWARD * (level + 1));
			items.setGold(items.getGold() + TRAIN_REWARD * (level + 1));
		}
		trained.add(rival);
		json.put("re", new JSONObject().put("type", trainerType(rival)).put("rew", rewards));
		json.put("t_arena", new JSONObject().put("key", rival).put("type", trainerType(rival)).put("win", true));
		return true;
	}

	/** A journey (ConquerJourney's keys) among the player's attack journeys, as ArmyData reads "attack"; the journeys. */
	JSONArray putAttackJourney(JSONObject journey) throws JSONException {
		journeys.put(new JSONObject(journey.toString()));
		return new JSONArray(journeys.toString());
	}

	/**
	 * attack/re: the player's attack journeys after it, or null when no journey of that key waits for its friends; a fight
	 * played takes from the hero's army (takeDead), and reports ("soldiers_d"), only the dead of the player's own segments (those of his
	 * cities' keys); the friends' dead are not the player's.
	 */
	JSONArray reAttack(JSONObject body, LocalLadderRoutes ladder, LocalItemRoutes items, JSONObject hero, List<String> cityKeys) throws Exception {
		for (int i = 0; i < journeys.length(); i++) {
			JSONObject journey = journeys.getJSONObject(i);
			if (!journey.optString("key").equals(body.optString("conquer")) || journey.optInt("status") != 1)
				continue;
			if (!body.optBoolean("re"))
				journeys.remove(i);
			else {
				// The armies of the owners named go out.
				JSONArray named = body.optJSONArray("or_id"), segments = journey.getJSONObject("battleLay").getJSONArray("b_seg"), army = new JSONArray();
				for (int s = 0; s < segments.length(); s++)
					if (named != null && named.toString().contains(JSONObject.quote(segments.getJSONObject(s).getJSONObject("user_account").optString("key"))))
						army.put(segments.get(s));
				journey.getJSONObject("battleLay").put("b_seg", army);
				JSONObject target = journey.optJSONObject("targetUser");
				JSONObject defence = target == null ? null : arenaLayouts.get(target.optString("key"));
				if (defence == null)
					journey.put("status", 0).put("timeLeft", 600);
				else {
					JSONObject defender = defence.getJSONArray("b_seg").getJSONObject(0).getJSONObject("user_account");
					JSONObject played = ladder.play(army, defence.getJSONArray("b_seg"), cityKeys);
					journey.put("status", 3).put("timeLeft", 0).put("f_time", System.currentTimeMillis())
							.put("re", new JSONArray().put(conquest(played, defender, items)));
					takeDead(hero, played.getJSONArray("soldiers_d"));
				}
			}
			return new JSONArray(journeys.toString());
		}
		return null;
	}

	/**
	 * army/layout_t (DefenceEditState clearing a friend's army from one of the player's castles, "tar_ci_k"): the client sends
	 * the segments it changed (SegmentLayoutManager.getBattleLayout); each takes the place of the castle's segment of its owner
	 * (first), a cleared one (sent with no units) leaves it, and the segments not sent stay. False when refused.
	 */
	boolean clearTroops(JSONObject body, List<String> cityKeys) throws JSONException {
		String cityKey = body.optString("tar_ci_k", null);
		JSONArray sent = body.optJSONArray("castleLay");
		if (cityKey == null || !cityKeys.contains(cityKey) || sent == null)
			return false;
		List<String> owners = new ArrayList<String>();
		for (int i = 0; i < sent.length(); i++)
			owners.add(owner(sent.getJSONObject(i)));
		JSONArray kept = new JSONArray(), stored = castleLayouts.containsKey(cityKey) ? castleLayouts.get(cityKey) : new JSONArray();
		for (int i = 0; i < sent.length(); i++)
			if (sent.getJSONObject(i).optJSONArray("layout") != null && sent.getJSONObject(i).getJSONArray("layout").length() > 0)
				kept.put(sent.get(i));
		for (int i = 0; i < stored.length(); i++)
			if (!owners.contains(owner(stored.getJSONObject(i))))
				kept.put(stored.get(i));
		castleLayouts.put(cityKey, kept);
		return true;
	}

	// A segment's owner: its account's key.
	private static String owner(JSONObject segment) {
		JSONObject account = segment.optJSONObject("user_account");
		return account == null ? null : account.optString("key");
	}

	/** A friend's army (a segment as BattleSegmentLayout.toJson writes it) joins the defence of the player's castle of this city. */
	void helpCastle(String cityKey, JSONObject segment) {
		if (!castleLayouts.containsKey(cityKey))
			castleLayouts.put(cityKey, new JSONArray());
		castleLayouts.get(cityKey).put(segment);
	}
}
