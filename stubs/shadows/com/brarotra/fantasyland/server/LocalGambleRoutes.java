/*
 * Part of the game-server stand-in (LocalGameServer, test scope): the gamble hall's calls. It keeps
 * the player's gamble record (chips, wins, losses, score; "gb" as PlayerInfo.fromJson reads it), the
 * tickets of the online activity (its number, begin and end: setActivity) and the records of the other gamblers (putRival), who make up the
 * rankings and are the rivals the gamble room (LocalGambleRoom) pairs the player with.
 * gamble/self answers the record, the activity's state and the tickets bought, and in the
 * activity's hall its rank rewards (the game config's "gbconf" "gb_rwd") and, once its end has passed, its hero (the first gambler). gamble/exchange
 * trades mojo for chips ("mtoc") at the "rate" of the game config's "gbconf", or chips back for
 * the account's coupons ("cop"), refused when the player is short. gamble/buy buys the ticket of the next round
 * while the activity runs or waits, its price the round's odds pair ("oa_p": mojo, chips), paid as the ladder's prices
 * (LocalLadderRoutes.pay: the coupons first, then the mojo; short, its error 300), and its chips added; none past the
 * activity's end (error 65, the client's notice that the casino's exchange is closed). gamble/refresh,
 * gamble/get_hero and gamble/ol_rank answer the ranking ("gb_rank": "gb_total"), by
 * chips, each entry with its player's level (the player's own, or that of the other player the server knows by the key). A match settled by the room moves the stake between the winner and the loser.
 */
package com.brarotra.fantasyland.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalGambleRoutes {
	private final JSONObject record = new JSONObject();
	// The player's account, whose name the player's own record carries.
	private final JSONObject account;
	// The players the server knows (LocalAccountRoutes), whose levels the ranking's entries carry.
	private final LocalAccountRoutes accounts;
	private final List<JSONObject> rivals = new ArrayList<JSONObject>();
	private int tickets;
	// The online activity's state (GambleConfig.State: 1 active, 2 waiting, else inactive), its
	// number and its begin and end (ms): by default the first, running from this hour for two hours.
	private int activityState = 1;
	private int activityIndex = 1;
	private long activityBegin = System.currentTimeMillis() / 3600000L * 3600000L;
	private long activityEnd = activityBegin + 2 * 3600000L;

	LocalGambleRoutes(JSONObject account, LocalAccountRoutes accounts) {
		this.account = account;
		this.accounts = accounts;
		try {
			record.put("chips", 0).put("win", 0).put("lose", 0).put("score", 0);
		}
		catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	static boolean handles(String module) {
		return "gamble".equals(module);
	}

	public synchronized void setChips(int chips) throws JSONException {
		record.put("chips", chips);
	}

	public synchronized int getChips() {
		return record.optInt("chips");
	}

	public synchronized JSONObject getRecord() throws JSONException {
		return new JSONObject(record.toString());
	}

	public synchronized void setActivityState(int state) {
		activityState = state;
	}

	/** The online activity's number and its begin and end (ms). */
	public synchronized void setActivity(int index, long begin, long end) {
		activityIndex = index;
		activityBegin = begin;
		activityEnd = end;
	}

	/** Another gambler: key, name, chips, wins and losses; ranked and paired with the player. */
	public synchronized void putRival(String key, String name, int chips, int wins, int losses) throws JSONException {
		rivals.add(new JSONObject().put("key", key).put("name", name).put("chips", chips).put("win", wins).put("lose", losses)
				.put("score", chips).put("icon", 1));
	}

	/** The rival the room pairs the player with: the one of most chips, or null. */
	synchronized JSONObject pickRival() throws JSONException {
		List<JSONObject> ranked = ranked("");
		for (JSONObject entry : ranked)
			if (rivals.contains(entry))
				return new JSONObject(entry.toString());
		return null;
	}

	/** A settled match: the loser loses its bet, the winner gets it less the tax (percent). */
	synchronized void settle(String playerKey, String winnerKey, String loserKey, int stake, int tax) throws JSONException {
		for (JSONObject entry : all(playerKey)) {
			String key = entry.optString("key");
			if (key.equals(winnerKey)) {
				entry.put("chips", entry.optInt("chips") + stake - stake * tax / 100).put("win", entry.optInt("win") + 1);
			}
			else if (key.equals(loserKey)) {
				entry.put("chips", Math.max(0, entry.optInt("chips") - stake)).put("lose", entry.optInt("lose") + 1);
			}
			entry.put("score", entry.optInt("chips"));
		}
	}

	/** True when the call was taken; its reply carries the player when resources changed. */
	boolean answer(String action, JSONObject body, JSONObject json, LocalItemRoutes items, String playerKey)
			throws Exception {
		boolean done = true;
		if ("self".equals(action)) {
			json.put("gb", profile(playerKey));
			// In the activity's hall ("type" false): the ms to its end while it runs, to its begin
			// while it waits (GambleStateCallback, GambleActivityActiveView), and its length.
			boolean activity = !body.optBoolean("type", true);
			long next = activityState == 1 ? activityEnd : activityState == 2 ? activityBegin : 0;
			json.put("timeLeft", activity ? Math.max(0, next - System.currentTimeMillis()) : 0);
			json.put("dura", activity ? activityEnd - activityBegin : 0);
			json.put("status", activityState);
			json.put("count", tickets);
			// The activity's rank rewards (gbconf's "gb_rwd", RangeReward's), unless the client holds
			// them ("status" 1), and, once it has ended, its hero: the first of the gamblers' ranking (gamble/get_hero's).
			if (activity && body.optInt("status") != 1 && gambleConfig().has("gb_rwd"))
				json.put("gb_rwd", gambleConfig().getJSONArray("gb_rwd"));
			JSONObject hero = ranking(playerKey).getJSONArray("gb_total").getJSONObject(0);
			if (activity && hero.optInt("score") > 0 && System.currentTimeMillis() >= activityEnd)
				json.put("get_hero", hero.put("srv", LocalGameServer.serverInfo().getString("name")));
		}
		else if ("exchange".equals(action))
			done = exchange(body.optBoolean("mtoc"), body.optInt("count"), json, items, playerKey);
		else if ("buy".equals(action))
			done = buyTicket(body.optInt("count"), json, items, playerKey);
		else if ("refresh".equals(action) || "get_hero".equals(action))
			json.put("gb_rank", ranking(playerKey));
		else if ("ol_rank".equals(action))
			// The activity's ranking with its number and times (OnlineRankCallback).
			json.put("gb_rank", ranking(playerKey).put("ind", activityIndex).put("ol_bgn", activityBegin).put("ol_end", activityEnd));
		else
			done = false;
		if (!done) {
			json.put("success", false);
			json.put("error", json.optInt("error", 1));
		}
		return done;
	}

	private boolean exchange(boolean mojoToChips, int count, JSONObject json, LocalItemRoutes items, String playerKey)
			throws Exception {
		int rate = gambleConfig().optInt("rate", 5);
		if (count <= 0)
			return false;
		if (mojoToChips) {
			if (items.getMojo() < count)
				return false;
			items.setMojo(items.getMojo() - count);
			record.put("chips", record.optInt("chips") + count * rate);
		}
		else {
			if (record.optInt("chips") < count || count < rate)
				return false;
			record.put("chips", record.optInt("chips") - count / rate * rate);
			account.put("cop", account.optInt("cop") + count / rate);
		}
		json.put("gb", profile(playerKey));
		return true;
	}

	private boolean buyTicket(int round, JSONObject json, LocalItemRoutes items, String playerKey) throws Exception {
		JSONArray odds = gambleConfig().optJSONArray("oa_p");
		// Sold while the activity runs or waits for its begin (the waiting hall offers Get ticket, its table shut); past its
		// end refused with 65 (the hall's own notice, no reset), a short payment with pay's 300 (the buy-mojo dialog).
		int error = activityState != 1 && activityState != 2 || System.currentTimeMillis() >= activityEnd ? 65
				: round != tickets + 1 || odds == null || round * 2 > odds.length() ? 1 : LocalLadderRoutes.pay(odds.getInt(round * 2 - 2), items, account);
		if (error != 0) {
			json.put("error", error);
			return false;
		}
		record.put("chips", record.optInt("chips") + odds.getInt(round * 2 - 1));
		tickets = round;
		json.put("gb", profile(playerKey));
		json.put("count", tickets);
		return true;
	}

	// The player's record once ranked (which sets its score, its chips), with its place.
	private JSONObject profile(String playerKey) throws JSONException {
		List<JSONObject> ranked = ranked(playerKey);
		JSONObject profile = new JSONObject(record.toString()).put("key", playerKey);
		for (int i = 0; i < ranked.size(); i++)
			if (ranked.get(i) == record)
				profile.put("rank_i", i + 1);
		return profile;
	}

	// Everyone by chips, most first; the player's own record stands for the player (its name, its chips as score).
	private List<JSONObject> ranked(String playerKey) throws JSONException {
		List<JSONObject> list = all(playerKey);
		Collections.sort(list, new Comparator<JSONObject>() {
			public int compare(JSONObject a, JSONObject b) {
				return b.optInt("chips") - a.optInt("chips");
			}
		});
		return list;
	}

	private List<JSONObject> all(String playerKey) throws JSONException {
		record.put("key", playerKey).put("name", account.optString("name")).put("score", record.optInt("chips"));
		List<JSONObject> list = new ArrayList<JSONObject>(rivals);
		list.add(record);
		return list;
	}

	// The ranking as Ranking.parseRankings reads it, each entry with its player's level (the account's, or that of the
	// player the server knows by its key), with the player's own place, wins and losses.
	private JSONObject ranking(String playerKey) throws JSONException {
		JSONArray total = new JSONArray();
		List<JSONObject> ranked = ranked(playerKey);
		int own = 0;
		for (int i = 0; i < ranked.size(); i++) {
			JSONObject known = ranked.get(i) == record ? account : accounts.findPlayer("key", ranked.get(i).optString("key"));
			total.put(new JSONObject(ranked.get(i).toString()).put("rank_i", i + 1).put("level", known == null ? 0 : known.optInt("level")));
			if (ranked.get(i) == record)
				own = i + 1;
		}
		return new JSONObject().put("gb_total", total).put("rank_i", own).put("win", record.optInt("win"))
				.put("lose", record.optInt("lose"));
	}

	private static JSONObject gambleConfig() throws Exception {
		JSONObject conf = LocalGameServer.gameConfig().optJSONObject("gbconf");
		return conf != null ? conf : new JSONObject();
	}
}
