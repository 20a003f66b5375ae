/*
 * Part of the game-server stand-in (LocalGameServer, test scope): the special adventures of dialog
 * 455, the zombie war and the boss battle, and the player's "sp_instance" block (ZombieWarState:
 * "zombie" with the day's warriors, the redraws left, confirmed and finished; "boss", the boss
 * summoned, and "level", its level) that every reply with the player carries.
 * Zombie war: zombie/refresh draws the day's warriors again, one by one from the pool (setWarriorPool),
 * and answers them by kind, one redraw fewer; zombie/confirm fixes them and answers the zombies' layout ("battleLay", ZOMBIES
 * zombshoters); zombie/fight takes the player's layout ("battleLay", the segments as
 * BattleSegmentLayout.toJson writes them) and plays it against the zombies: one unit falls for each
 * one it fells, so the player's units kill as many zombies as they are ("kil", type and count) and
 * lose as many as the zombies that met them ("soldiers_d"); each kill scores BONES_PER_KILL bones
 * ("rew", added to the player and to the day's and week's scores), and the fight's record ("play_b":
 * seed, the two armies as Army2 rows with their walls, no manipulations) is what the client plays. The day's war is
 * then finished. zombie/ranks answers the day's ("ranks") and week's ("ranks_g") rankings of the
 * players (putZombieRival) with the player's own entry last.
 * Boss battle: adv/pick_b summons a boss with a scroll (22265, or 22267 for "type" true, a stronger
 * boss), refused without one; adv/start_b answers the summoned boss's level config ("lv_conf": the
 * boss in lane 3, as AdventureLevelParser reads it, and in each other lane as many footmen as the boss's level, so that
 * an army meets them in whatever lane it walks; its side's hit points "chp" the boss's life in the game config's
 * "w_conf" warrior_l); adv/win_b|lose_b|run_b|unfinish_b take the result
 * of that boss's level (the reported fight played again: the player's dead "soldiers_d", which leave the hero's army,
 * and the killed "kil", as an adventure's): a win is a win, gives the boss's worth (the gold "g" and crystal "cr" of its
 * item in the game config's "i_conf" itemsData, as ItemResourceBundle reads "bc") and sends the boss away, anything else
 * is not; an unfinished fight gets no verdict. Results for another level are refused.
 */
package com.brarotra.fantasyland.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalZombieRoutes {
	static final int ZOMBIE = 110, ZOMBIES = 6, BONES_PER_KILL = 5, BONE = 95;
	// Each side's wall (GlobalType armywall) and its hit points: the zombies' and the player's.
	static final int WALL = 180, ZOMBIE_WALL_HP = 300, WALL_HP = 500;
	static final int SCROLL1 = 22265, SCROLL2 = 22267;
	// The bosses a scroll summons (GlobalType dorck, medusa) and their levels; a win's reward is paid in gold and crystal (80, 81).
	static final int[] BOSSES = { 121, 125 };
	static final int[] BOSS_LEVELS = { 1, 2 };
	static final int GOLD = 80, CRYSTAL = 81;
	// The lanes of a fight, and the boss's guards (footmen) that hold those it does not.
	static final int LANES = 6, GUARD = 100;

	private final Random random = new Random();
	private int[] warriorPool = { 100, 103 };
	private int warriorCount = 8;
	private int[] soldiers = new int[0];
	private int refreshCount = 3;
	private boolean confirmed;
	private boolean finished;
	private int boss;
	private int bossLevel;
	private int dayScore;
	private int weekScore;
	private final List<JSONObject> rivals = new ArrayList<JSONObject>();
	private final List<String[]> results = new ArrayList<String[]>();

	static boolean handles(String module, String action) {
		return "zombie".equals(module) || "adv".equals(module) && action != null && action.matches("pick_b|start_b|(win|lose|run|unfinish)_b");
	}

	/** The soldier types the day's warriors are drawn from, and how many are drawn. */
	public synchronized void setWarriorPool(int count, int... types) {
		warriorCount = count;
		warriorPool = types;
	}

	public synchronized void setRefreshCount(int count) {
		refreshCount = count;
	}

	/** Another player's zombie war scores of the day and of the week. */
	public synchronized void putZombieRival(String key, String name, int day, int week) throws JSONException {
		rivals.add(new JSONObject().put("key", key).put("name", name).put("day", day).put("week", week));
	}

	public synchronized int getWeekScore() {
		return weekScore;
	}

	/** The boss results reported, in order: action and level. */
	public synchronized List<String[]> getResults() {
		return new ArrayList<String[]>(results);
	}

	/** The "sp_instance" block of the player's replies. */
	synchronized void putPlayer(JSONObject json) throws JSONException {
		JSONArray lineup = new JSONArray();
		for (int value : soldiers)
			lineup.put(value);
		JSONObject zombie = new JSONObject().put("refresh_count", refreshCount).put("soldiers", lineup).put("fini", finished)
				.put("confirm", confirmed);
		json.put("sp_instance", new JSONObject().put("zombie", zombie).put("boss", boss).put("level", bossLevel));
	}

	/** True when the call was taken (its reply then carries the player); false and refused when not. */
	synchronized boolean answer(String module, String action, JSONObject body, JSONObject json, LocalItemRoutes items,
			JSONObject account) throws Exception {
		boolean done;
		if ("ranks".equals(action)) {
			json.put("ranks", ranking("day", dayScore, account));
			json.put("ranks_g", ranking("week", weekScore, account));
			done = true;
		}
		else if ("refresh".equals(action))
			done = redraw();
		else if ("confirm".equals(action))
			done = confirm(json);
		else if ("fight".equals(action))
			done = fight(body.optJSONArray("battleLay"), json, items);
		else if ("pick_b".equals(action))
			done = summon(body.optBoolean("type"), items);
		else if ("start_b".equals(action)) {
			done = boss != 0;
			if (done) {
				// The boss's side holds as long as the boss: its hit points ("chp", its wall's) are the boss's life in the game config.
				JSONArray units = new JSONArray().put(new JSONArray().put(boss).put(0).put(30).put(3));
				// The boss's level holds the other lanes: as many footmen in each as the level, one behind another.
				for (int lane = 0; lane < LANES; lane++)
					for (int i = 0; lane != 3 && i < bossLevel; i++)
						units.put(new JSONArray().put(GUARD).put(0).put(30 + i).put(lane));
				JSONObject enemy = new JSONObject().put("chp", bossLife()).put("mp", units);
				json.put("lv_conf", new JSONObject().put("v", 1).put("rm", enemy));
				json.put("level", bossLevel);
			}
		}
		else
			done = bossResult(action, body, json, items);
		if (!done) {
			json.put("success", false);
			json.put("error", 1);
		}
		return done;
	}

	private boolean redraw() {
		if (refreshCount == 0 || confirmed || finished)
			return false;
		if (refreshCount > 0)
			refreshCount--;
		int[] counts = new int[warriorPool.length];
		for (int i = 0; i < warriorCount; i++)
			counts[random.nextInt(warriorPool.length)]++;
		List<Integer> drawn = new ArrayList<Integer>();
		for (int i = 0; i < counts.length; i++)
			if (counts[i] > 0) {
				drawn.add(warriorPool[i]);
				drawn.add(counts[i]);
			}
		soldiers = new int[drawn.size()];
		for (int i = 0; i < soldiers.length; i++)
			soldiers[i] = drawn.get(i);
		return true;
	}

	private boolean confirm(JSONObject json) throws JSONException {
		if (soldiers.length == 0 || finished)
			return false;
		confirmed = true;
		json.put("battleLay", new JSONObject().put("hp", ZOMBIE_WALL_HP).put("b_seg", new JSONArray().put(new JSONObject().put("v", 8)
				.put("layout", flatten(zombieRows())))));
		return true;
	}

	// The zombies as Army2 rows: type, level, row, lane, tag; six lanes to a row.
	private List<int[]> zombieRows() {
		List<int[]> rows = new ArrayList<int[]>();
		for (int i = 0; i < ZOMBIES; i++)
			rows.add(new int[] { ZOMBIE, 0, i / 6, i % 6, 0 });
		return rows;
	}

	private boolean fight(JSONArray layout, JSONObject json, LocalItemRoutes items) throws JSONException {
		if (!confirmed || finished || layout == null)
			return false;
		// The player's units: the unit rows (key below 800) of each segment's layout.
		List<int[]> units = new ArrayList<int[]>();
		for (int s = 0; s < layout.length(); s++) {
			JSONArray flat = layout.getJSONObject(s).optJSONArray("layout");
			for (int i = 0; flat != null && i < flat.length(); i += flat.getInt(i) + 1) {
				int[] row = new int[flat.getInt(i)];
				for (int j = 0; j < row.length; j++)
					row[j] = flat.getInt(i + 1 + j);
				if (row.length >= 4 && row[0] < 800 && allowed(row[0]))
					units.add(row);
			}
		}
		if (units.isEmpty())
			return false;
		int kills = Math.min(units.size(), ZOMBIES);
		// The units that met a zombie fall, counted by type.
		JSONArray dead = new JSONArray();
		for (int i = 0; i < kills; i++)
			addCount(dead, units.get(i)[0]);
		int bones = kills * BONES_PER_KILL;
		dayScore += bones;
		weekScore += bones;
		items.addProp(BONE, bones);
		finished = true;
		json.put("soldiers_d", dead);
		json.put("kil", new JSONArray().put(ZOMBIE).put(kills));
		json.put("rew", new JSONArray().put(BONE).put(bones));
		// Each side's wall row: type, level, row, lane, tag, hit points.
		JSONArray left = new JSONArray().put(new JSONArray().put(WALL).put(0).put(0).put(0).put(0).put(WALL_HP));
		for (int[] row : units)
			left.put(new JSONArray().put(row[0]).put(row[1]).put(row[2]).put(row[3]).put(0));
		JSONArray right = new JSONArray().put(new JSONArray().put(WALL).put(0).put(0).put(0).put(0).put(ZOMBIE_WALL_HP));
		for (int[] row : zombieRows())
			right.put(new JSONArray().put(row[0]).put(row[1]).put(row[2]).put(row[3]).put(0));
		json.put("play_b", new JSONObject().put("s", random.nextInt(1 << 20)).put("v", 8).put("cf", 0).put("al", left).put("rl", right)
				.put("m", new JSONArray()));
		return true;
	}

	// A unit the player was given today (a soldier type of the lineup), or the player's hero.
	private boolean allowed(int type) {
		for (int i = 0; i + 1 < soldiers.length; i += 2)
			if (soldiers[i] == type)
				return true;
		return type >= 150 && type < 200;
	}

	private static void addCount(JSONArray pairs, int type) throws JSONException {
		for (int i = 0; i + 1 < pairs.length(); i += 2)
			if (pairs.getInt(i) == type) {
				pairs.put(i + 1, pairs.getInt(i + 1) + 1);
				return;
			}
		pairs.put(type).put(1);
	}

	private static JSONArray flatten(List<int[]> rows) {
		JSONArray flat = new JSONArray();
		for (int[] row : rows) {
			flat.put(row.length);
			for (int value : row)
				flat.put(value);
		}
		return flat;
	}

	// The day's or week's ranking as Ranking.parseRankings reads it: by score, the player's own entry last.
	private JSONArray ranking(String period, int own, JSONObject account) throws JSONException {
		List<JSONObject> all = new ArrayList<JSONObject>();
		for (JSONObject rival : rivals)
			all.add(new JSONObject().put("key", rival.getString("key")).put("name", rival.getString("name")).put("score", rival.getInt(period)));
		JSONObject self = new JSONObject().put("key", account.optString("key")).put("name", account.optString("name")).put("score", own);
		all.add(self);
		java.util.Collections.sort(all, new java.util.Comparator<JSONObject>() {
			public int compare(JSONObject a, JSONObject b) {
				return b.optInt("score") - a.optInt("score");
			}
		});
		JSONArray ranks = new JSONArray();
		for (int i = 0; i < all.size(); i++) {
			all.get(i).put("rank_i", all.get(i).optInt("score") > 0 ? i + 1 : 0);
			if (all.get(i) != self)
				ranks.put(all.get(i));
		}
		return ranks.put(self);
	}

	private boolean summon(boolean strong, LocalItemRoutes items) throws JSONException {
		int scroll = strong ? SCROLL2 : SCROLL1;
		if (boss != 0 || items.countOf(scroll) == 0)
			return false;
		items.addProp(scroll, -1);
		boss = BOSSES[strong ? 1 : 0];
		bossLevel = BOSS_LEVELS[strong ? 1 : 0];
		return true;
	}

	// The summoned boss's life: its warrior's in the game config's "w_conf" warrior_l.
	private int bossLife() throws Exception {
		JSONArray warriors = LocalGameServer.gameConfig().getJSONObject("w_conf").getJSONArray("warrior_l");
		for (int i = 0; i < warriors.length(); i++)
			if (warriors.getJSONObject(i).optInt("t") == boss)
				return warriors.getJSONObject(i).getInt("life");
		throw new JSONException("no warrior " + boss);
	}

	private boolean bossResult(String action, JSONObject body, JSONObject json, LocalItemRoutes items) throws Exception {
		int level = body.optInt("level", -1);
		if (boss == 0 || level != bossLevel)
			return false;
		results.add(new String[] { action, Integer.toString(level) });
		// The player's dead and the boss's side killed, as an adventure's (LocalWarRoutes'); the dead leave the army.
		if (body.has("play_b"))
			LocalWarRoutes.putDead(body, json);
		if (action.startsWith("unfinish"))
			return true;
		boolean win = action.startsWith("win");
		json.put("win", win);
		if (win) {
			JSONObject worth = LocalCityRoutes.itemConfig(boss).getJSONObject("bc");
			items.setGold(items.getGold() + worth.optInt("g"));
			items.setCrystal(items.getCrystal() + worth.optInt("cr"));
			JSONArray rew = new JSONArray();
			if (worth.optInt("g") > 0)
				rew.put(GOLD).put(worth.optInt("g"));
			if (worth.optInt("cr") > 0)
				rew.put(CRYSTAL).put(worth.optInt("cr"));
			json.put("rew", rew);
			boss = 0;
			bossLevel = 0;
		}
		return true;
	}
}
