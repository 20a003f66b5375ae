/*
 * Part of the game-server stand-in (LocalGameServer, test scope): the friend calls, over the
 * other players the server knows (LocalAccountRoutes.addPlayer). friend/search_n and
 * friend/search_e (the player of that name or e-mail "e_e" in "user_account2", error 10 when
 * none), friend/add_f (friends up to the limit, error 26 beyond it; a blacklisted one leaves the
 * blacklist), friend/remove_f, friend/r_g (random players: "users", not friends nor
 * blacklisted), friend/add_bl and friend/rem_bl (the blacklist; a friend put on it is no longer
 * a friend), the other players' friend requests waiting for the player (addRequest; friend/remove_f
 * drops them too) and account/enlg_fn (the limit raised by the game config's friends_buy_count, up
 * to its friends_up_limit, for its friends_buy_cost in mojo). The friends go in the current city's "friends" block ("veri", "blacklist",
 * and "reqlist" when there are requests) and the limit beside the account in "friends_up_limit".
 */
package com.brarotra.fantasyland.server;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalFriendRoutes {
	static final int NO_USER = 10;
	static final int FRIENDS_FULL = 26;

	private final LocalAccountRoutes accounts;
	private final LocalItemRoutes items;
	private final List<String> friends = new ArrayList<String>();
	private final List<String> blacklist = new ArrayList<String>();
	private final List<String> requests = new ArrayList<String>();
	private int limit = 5;

	LocalFriendRoutes(LocalAccountRoutes accounts, LocalItemRoutes items) {
		this.accounts = accounts;
		this.items = items;
	}

	public synchronized void setLimit(int limit) {
		this.limit = limit;
	}

	public synchronized int getLimit() {
		return limit;
	}

	public synchronized void addFriend(String key) {
		friends.add(key);
	}

	public synchronized void addToBlacklist(String key) {
		blacklist.add(key);
	}

	public synchronized void addRequest(String key) {
		requests.add(key);
	}

	public synchronized List<String> getRequests() {
		return new ArrayList<String>(requests);
	}

	public synchronized List<String> getFriends() {
		return new ArrayList<String>(friends);
	}

	public synchronized List<String> getBlacklist() {
		return new ArrayList<String>(blacklist);
	}

	static boolean handles(String module, String action) {
		return "friend".equals(module) || "account".equals(module) && "enlg_fn".equals(action);
	}

	synchronized boolean answer(String action, JSONObject body, JSONObject json) throws Exception {
		int error = 0;
		if ("search_n".equals(action) || "search_e".equals(action)) {
			JSONObject player = "search_n".equals(action) ? accounts.findPlayer("name", body.optString("name"))
					: accounts.findPlayer("email", LocalAccountRoutes.decoded(body, "e_e"));
			if (player == null)
				error = NO_USER;
			else
				json.put("user_account2", new JSONObject(player.toString()));
		}
		else if ("add_f".equals(action)) {
			JSONArray keys = body.optJSONArray("friends");
			for (int i = 0; keys != null && i < keys.length() && error == 0; i++) {
				String key = keys.getString(i);
				if (accounts.findPlayer("key", key) == null)
					error = NO_USER;
				else if (!friends.contains(key) && friends.size() >= limit)
					error = FRIENDS_FULL;
				else if (!friends.contains(key)) {
					friends.add(key);
					blacklist.remove(key);
				}
			}
		}
		else if ("remove_f".equals(action)) {
			JSONArray keys = body.optJSONArray("friends");
			for (int i = 0; keys != null && i < keys.length(); i++) {
				friends.remove(keys.getString(i));
				requests.remove(keys.getString(i));
			}
		}
		else if ("r_g".equals(action)) {
			JSONArray users = new JSONArray();
			for (JSONObject player : accounts.getPlayers())
				if (!friends.contains(player.optString("key")) && !blacklist.contains(player.optString("key")))
					users.put(new JSONObject(player.toString()));
			json.put("users", users);
		}
		else if ("add_bl".equals(action)) {
			String key = body.optString("key");
			if (accounts.findPlayer("key", key) == null)
				error = NO_USER;
			else if (!blacklist.contains(key)) {
				blacklist.add(key);
				friends.remove(key);
			}
		}
		else if ("rem_bl".equals(action))
			blacklist.remove(body.optString("key"));
		else if ("enlg_fn".equals(action)) {
			JSONObject config = LocalGameServer.gameConfig().getJSONObject("p_conf");
			int asked = body.optInt("friends_up_limit"), price = config.optInt("friends_buy_cost");
			if (asked != limit + config.optInt("friends_buy_count") || asked > config.optInt("friends_up_limit") || items.getMojo() < price)
				error = LocalItemRoutes.REFUSED;
			else {
				items.setMojo(items.getMojo() - price);
				limit = asked;
			}
		}
		if (error != 0) {
			json.put("success", false);
			json.put("error", error);
		}
		return error == 0;
	}

	/** The limit beside the account, the friends and blacklist in the current city. */
	synchronized void putPlayer(JSONObject json, JSONObject city) throws JSONException {
		json.put("friends_up_limit", limit);
		JSONObject block = new JSONObject();
		block.put("veri", accounts(friends));
		block.put("blacklist", accounts(blacklist));
		if (!requests.isEmpty())
			block.put("reqlist", accounts(requests));
		city.put("friends", block);
	}

	private JSONArray accounts(List<String> keys) throws JSONException {
		JSONArray array = new JSONArray();
		for (String key : keys) {
			JSONObject player = accounts.findPlayer("key", key);
			if (player != null)
				array.put(new JSONObject(player.toString()));
		}
		return array;
	}
}
