/*
 * Part of the realtime server stand-in (LocalBattleServer, test scope): a gamble room, the match of
 * one player against a rival over the realtime link (the "gamble" and "gamble_act" handlers that
 * the login reply's gb_url names). The client's operations arrive as invocations (data.gamble
 * operation maps: "ope", "key", "opedata"); the room answers with the messages GambleManager reads
 * ("ope", "state", "cpid", "target", "cards", "gfr", "ssid"), each as JSON under "gamble".
 * A start (ope 1, its stake the "gbconf" entry of the game config: 0 "b", 2 "s", 10 "oa") pairs
 * the player with the rival of most chips (LocalGambleRoutes.putRival), refused ("nochip") when the
 * player's chips are short of the stake; both put in the base stake and the player, who begins,
 * gets six cards, soldier types of the battle config ("w_conf") drawn from a shuffled deck of four
 * of each. A round passes between the two: a raise (20) is met by a call (22) or an all-in (24), a
 * draw (21) by a draw or a raise, an all-in by a call; a fold (3) or stop (23) loses at once. The
 * rival meets the player's draw with a raise of the stake's first multiplier and calls everything
 * else. A round met ends: the next is dealt (two cards to the player, four to the rival); after the
 * third, or an all-in met, the fight: the remaining cards up to twelve each, then the player's army
 * (ope 5, x, y and type of each unit) against the rival's cards, the side of more strength (the sum
 * of life times attack of its units in the battle config) winning. The result (ope 2, "gfr": the
 * winner and each side's bet) settles the match: the winner gets the loser's bet less the stake's
 * tax, the loser loses its bet (LocalGambleRoutes.settle).
 */
package com.brarotra.fantasyland.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class LocalGambleRoom {
	// The states as GambleManager.applyState reads them.
	static final int BEGIN = 1, ROUND1 = 2, ROUND3 = 4, FIGHT = 5, END = 6;
	static final int FOLD = 3, RAISE = 20, DRAW = 21, CALL = 22, STOP = 23, ALL_IN = 24;
	private static int sessions = 100;

	interface Link {
		void send(JSONObject message) throws Exception;
	}

	private final LocalGambleRoutes records;
	private final Link link;
	private JSONObject stake;
	private String player;
	private JSONObject rival;
	private int state;
	private int session;
	private final List<Integer> deck = new ArrayList<Integer>();
	private final List<Integer> rivalCards = new ArrayList<Integer>();
	private int playerDealt, rivalDealt, playerBet, rivalBet;
	// The round: the last action in it (0 none yet), and whether an all-in was met.
	private int last;
	private boolean allIn;

	LocalGambleRoom(LocalGambleRoutes records, Link link) {
		this.records = records;
		this.link = link;
	}

	synchronized void onOperation(Map params) throws Exception {
		int ope = ((Number) params.get("ope")).intValue();
		String key = (String) params.get("key");
		Object data = params.get("opedata");
		if (ope == 1)
			begin(key, ((Number) data).intValue());
		else if (player == null || !player.equals(key) || state == END)
			return;
		else if (ope == 5)
			fight(ints(data));
		else if (ope == 6)
			send(message(6).put("cpid", player));
		else
			act(key, ope, data instanceof Number ? ((Number) data).intValue() : 0);
	}

	private void begin(String key, int type) throws Exception {
		JSONObject conf = LocalGameServer.gameConfig().optJSONObject("gbconf");
		stake = conf == null ? null : conf.optJSONObject(type == 10 ? "oa" : type == 2 ? "s" : "b");
		rival = records.pickRival();
		player = key;
		session = ++sessions;
		state = BEGIN;
		JSONArray chips = stake == null ? null : stake.optJSONArray("chips");
		if (rival == null || chips == null || records.getChips() < chips.getInt(0) + 3 * chips.getInt(1)) {
			state = END;
			send(message(1).put("nochip", true));
			return;
		}
		int table = stake.optInt("maxin", chips.getInt(0) * 50);
		playerBet = rivalBet = chips.getInt(0);
		playerDealt = rivalDealt = 0;
		rivalCards.clear();
		last = 0;
		allIn = false;
		shuffle();
		JSONObject self = records.getRecord().put("key", key).put("sente", true).put("chips", Math.min(table, records.getChips()));
		JSONObject target = new JSONObject(rival.toString()).put("sente", false).put("chips", Math.min(table, rival.optInt("chips")));
		JSONArray unknown = new JSONArray();
		for (int i = 0; i < 6; i++)
			unknown.put(-1);
		JSONArray cards = new JSONArray().put(deal(player, 6)).put(new JSONObject().put("key", rival.getString("key")).put("cs", unknown));
		send(message(1).put("cpid", player).put("target", target).put("self", self).put("cards", cards));
		state = ROUND1;
	}

	// One action of the round by either side; the rival answers the player's at once.
	private void act(String key, int ope, int value) throws Exception {
		boolean byPlayer = key.equals(player);
		if (ope == FOLD || ope == STOP) {
			finish(byPlayer ? rival.getString("key") : player, byPlayer ? null : operation(key, ope, value));
			return;
		}
		if (ope == RAISE || ope == CALL || ope == ALL_IN) {
			if (byPlayer)
				playerBet += value;
			else
				rivalBet += value;
		}
		boolean ends = last == DRAW && ope == DRAW || last == RAISE && (ope == CALL || ope == ALL_IN) || last == ALL_IN;
		allIn = allIn || ends && (ope == ALL_IN || last == ALL_IN);
		last = ope;
		if (ends) {
			last = 0;
			if (allIn || state == ROUND3) {
				state = FIGHT;
				JSONArray cards = new JSONArray().put(deal(player, 12 - playerDealt)).put(deal(rival.getString("key"), 12 - rivalDealt));
				send(target(message(ALL_IN).put("cards", cards), key, ope, value));
			}
			else {
				state++;
				JSONArray cards = new JSONArray().put(deal(player, 2)).put(deal(rival.getString("key"), 4));
				send(target(message(4).put("cpid", player).put("cards", cards), key, ope, value));
			}
		}
		else if (byPlayer)
			answer(ope, value);
		else
			send(target(message(40).put("cpid", player), key, ope, value));
	}

	// The rival's answer: a raise of the first multiplier to a draw, a call of anything else.
	private void answer(int ope, int value) throws Exception {
		if (ope == DRAW)
			act(rival.getString("key"), RAISE, stake.getJSONArray("chips").getInt(1));
		else
			act(rival.getString("key"), CALL, value);
	}

	private void fight(int[] army) throws Exception {
		if (state != FIGHT)
			return;
		Map<Integer, Integer> strength = strengths();
		long own = 0, other = 0;
		for (int i = 2; i < army.length; i += 3)
			own += strength.containsKey(army[i]) ? strength.get(army[i]) : 0;
		for (int type : rivalCards)
			other += strength.containsKey(type) ? strength.get(type) : 0;
		finish(own > other ? player : rival.getString("key"), null);
	}

	private void finish(String winner, JSONObject target) throws Exception {
		state = END;
		String loser = winner.equals(player) ? rival.getString("key") : player;
		int lost = winner.equals(player) ? rivalBet : playerBet;
		records.settle(player, winner, loser, lost, stake.optInt("tax", 9));
		JSONArray chips = new JSONArray().put(new JSONObject().put("key", player).put("count", playerBet))
				.put(new JSONObject().put("key", rival.getString("key")).put("count", rivalBet));
		JSONObject result = message(2).put("state", END).put("gfr", new JSONObject().put("key", winner).put("chips", chips));
		if (target != null)
			result.put("target", target);
		send(result);
	}

	private JSONObject message(int ope) throws JSONException {
		return new JSONObject().put("result", 0).put("ope", ope).put("state", state).put("ssid", session);
	}

	// The other side's move rides on the message to the player.
	private JSONObject target(JSONObject message, String key, int ope, int value) throws JSONException {
		if (!key.equals(player))
			message.put("target", operation(key, ope, value));
		return message;
	}

	private static JSONObject operation(String key, int ope, int value) throws JSONException {
		return new JSONObject().put("key", key).put("ope", ope).put("opedata", value);
	}

	private JSONObject deal(String key, int count) throws JSONException {
		JSONArray cards = new JSONArray();
		for (int i = 0; i < count && !deck.isEmpty(); i++) {
			int card = deck.remove(0);
			cards.put(card);
			if (key.equals(player))
				playerDealt++;
			else {
				rivalDealt++;
				rivalCards.add(card);
			}
		}
		return new JSONObject().put("key", key).put("cs", cards);
	}

	// Four of each soldier type of the battle config (types 100 to 149, not the zombie), shuffled.
	private void shuffle() throws Exception {
		deck.clear();
		for (int type : strengths().keySet())
			for (int i = 0; i < 4; i++)
				deck.add(type);
		Collections.shuffle(deck);
	}

	// Each soldier type's strength: its life times its attack.
	private static Map<Integer, Integer> strengths() throws Exception {
		Map<Integer, Integer> map = new java.util.TreeMap<Integer, Integer>();
		JSONArray warriors = LocalGameServer.gameConfig().getJSONObject("w_conf").getJSONArray("warrior_l");
		for (int i = 0; i < warriors.length(); i++) {
			JSONObject warrior = warriors.getJSONObject(i);
			int type = warrior.optInt("t");
			if (type >= 100 && type < 150 && type != LocalZombieRoutes.ZOMBIE)
				map.put(type, warrior.optInt("life") * warrior.optInt("attack"));
		}
		return map;
	}

	private void send(JSONObject message) throws Exception {
		link.send(message);
	}

	private static int[] ints(Object data) {
		List<?> list = data instanceof List ? (List<?>) data : java.util.Arrays.asList((Object[]) data);
		int[] values = new int[list.size()];
		for (int i = 0; i < values.length; i++)
			values[i] = ((Number) list.get(i)).intValue();
		return values;
	}
}
