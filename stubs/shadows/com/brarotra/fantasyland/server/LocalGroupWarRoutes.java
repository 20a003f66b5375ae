/*
 * Part of the game-server stand-in (LocalGameServer, test scope): the group war ("multi-player pvp")
 * calls outside the battle itself. The player's group war state goes back in "m_pvp" as
 * MultiPVPState.load reads it, with every player reply: the state ("g_p_state": 0 idle, 1 waiting
 * for a match, 2 fighting, with the match's plan in "g_p_wid"), the score (also the account's
 * "g_p_sc"), wins and losses, the season's time left ("g_p_et", in ms: seasons of SEASON follow one
 * another from the server's start),
 * which of the two match layouts are saved ("g_p_lt", from group_war/save_l, LocalAllianceRoutes)
 * and the player's team ("g_p_team": its id, whether the player leads it, the invitations left).
 *
 * Teams: group_war/invite ("key" a known player, LocalAccountRoutes.addPlayer, or "-1" for one of
 * the former team-mates, else any known player) makes the player the leader of a new team and
 * invites that player, while invitations are left (the game config's mpvp_max_invite; error
 * TEAM_FULL beyond, NO_USER for no such player, 1 for a member who does not lead the team). The
 * other player answers through accept(key), the stand-in's act for them. group_war/inv_list lists the player's friends (LocalFriendRoutes)
 * with their score and whether they are invited ("u_state"); group_war/get_team the team's members
 * (leader first); group_war/g_old_team the names of the last team-mates. Another player's
 * invitation (inviteBy) reaches the player as a letter (notification 165 with the team's id);
 * group_war/accept joins that team: refused with NOT_INVITED when the team did not invite the
 * player (or the player is in a team already), INVITER_FULL when it has mpvp_max_members, with the
 * team-full notice (notification 121) in the reply.
 *
 * The match: group_war/apply (both layouts saved; only a team's leader) queues the player's team
 * (or leaderApplies, when another player leads it) (waiting, "timeLeft" WAIT seconds); when a rival team waits in the queue (queueRival) the two
 * are matched at once: the match's battle opens on the realtime stand-in (LocalBattleServer) and
 * the state is fighting with its plan, which group_war/join_w enters. The battle's end reaches
 * these routes (ended): a win scores SCORE more, a loss SCORE less, the team is over (its members
 * are kept for g_old_team) and the result goes to the player as a letter (notification 163, with the player's kill
 * counts from the battle's ranks),
 * which the battle's sync message (LocalBattleServer) has the client fetch at once.
 * group_war/qw leaves the queue, or else the team. group_war/ranks ranks the player and the other
 * players known by group war score ("ranks"; the player's place also in "m_pvp"), group_war/ranks_g
 * the same across the servers, with each one's server.
 */
package com.brarotra.fantasyland.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LocalGroupWarRoutes {
	static final int WAIT = 60;
	static final int SCORE = 10;
	// A season's length (ms): the seasons follow one another from the server's start.
	static final long SEASON = 7 * 86400000L;
	// The group war map (LocalBattleServer's small classic map).
	static final int MAP = 3;
	static final int NO_USER = 10, TEAM_FULL = 100, NOT_INVITED = 101;
	// A full team's refusal of the invited player: the group war's own error (dialog 92, the
	// inviter's team full), with the team's notice (121) that InviteFullCallback shows.
	static final int INVITER_FULL = 92, FULL_NOTICE = 121;

	/** A team: its leader first among the members, and the players invited who have not joined. */
	private static final class Team {
		final long id;
		final List<String> members = new ArrayList<String>();
		final List<String> invited = new ArrayList<String>();

		Team(long id, String leader) {
			this.id = id;
			members.add(leader);
		}
	}

	private final LocalGameServer server;
	private final LocalAllianceRoutes alliances;
	private final LocalAccountRoutes accounts;
	private final LocalFriendRoutes friends;
	private final Map<Long, Team> teams = new HashMap<Long, Team>();
	private long nextId = 1000;
	private Team team;
	private String rival;
	private JSONObject plan;
	private int state;
	private int score;
	private int wins;
	private int losses;
	private final List<String> oldTeam = new ArrayList<String>();
	private final long start = System.currentTimeMillis();

	LocalGroupWarRoutes(LocalGameServer server, LocalAllianceRoutes alliances, LocalAccountRoutes accounts, LocalFriendRoutes friends) {
		this.server = server;
		this.alliances = alliances;
		this.accounts = accounts;
		this.friends = friends;
	}

	static boolean handles(String module, String action) {
		return "group_war".equals(module) && action != null && action.matches("apply|qw|ranks|ranks_g|invite|inv_list|get_team|g_old_team|accept");
	}

	/** A rival team, by its name, waits in the queue for a match. */
	public synchronized void queueRival(String name) {
		rival = name;
	}

	/** The known player of this key accepts the player's team's invitation; false when refused. */
	public synchronized boolean accept(String key) throws Exception {
		return team != null && join(team, key) == 0;
	}

	/**
	 * A known player (LocalAccountRoutes.addPlayer) leads a new team, with these known players as
	 * its members, and invites the player: the team's id.
	 */
	public long inviteBy(JSONObject leader, String userKey, String... members) throws Exception {
		long id;
		synchronized (this) {
			Team other = new Team(nextId++, leader.getString("key"));
			for (String member : members)
				other.members.add(member);
			other.invited.add(userKey);
			teams.put(other.id, other);
			id = other.id;
		}
		server.addNotification(new JSONObject().put("type", 165).put("id", id).put("user_account", leader));
		return id;
	}

	public synchronized int getState() {
		return state;
	}

	public synchronized List<String> getMembers() {
		return team == null ? new ArrayList<String>() : new ArrayList<String>(team.members);
	}

	/** Answers the call; false (and "success": false) when it is refused. */
	synchronized boolean answer(String action, JSONObject body, JSONObject json, JSONObject account) throws Exception {
		String self = account.getString("key");
		int error = 0;
		if ("apply".equals(action))
			error = apply(self, account);
		else if ("qw".equals(action)) {
			if (state == 1)
				state = 0;
			else if (state == 0 && team != null)
				leave(self);
			else
				error = 1;
		}
		else if ("invite".equals(action))
			error = invite(self, body.optString("key"), json);
		else if ("accept".equals(action)) {
			Team other = teams.get(body.optLong("id"));
			error = other == null || team != null ? NOT_INVITED : join(other, self);
			if (error == 0)
				team = other;
			else if (error == TEAM_FULL) {
				error = INVITER_FULL;
				json.put("notis", new JSONArray().put(new JSONObject().put("type", FULL_NOTICE).put("id", other.id).put("date", server.nextDate())));
			}
		}
		else if ("get_team".equals(action)) {
			Team asked = teams.get(body.optLong("id"));
			if (asked == null || !asked.members.contains(self))
				error = NOT_INVITED;
			else {
				JSONArray users = new JSONArray();
				for (String key : asked.members)
					users.put(new JSONObject().put("user_account", account(key, account)).put("score", rank(key, self, account).getInt("score"))
							.put("pos", key.equals(asked.members.get(0))));
				json.put("users", users);
			}
		}
		else if ("inv_list".equals(action)) {
			JSONArray users = new JSONArray();
			for (String key : friends.getFriends()) {
				JSONObject friend = accounts.findPlayer("key", key);
				if (friend != null)
					users.put(new JSONObject(friend.toString()).put("g_p_sc", 0).put("u_state", team != null && team.invited.contains(key)));
			}
			json.put("users", users);
		}
		else if ("g_old_team".equals(action))
			json.put("users", new JSONArray(oldTeam));
		else
			json.put("ranks", ranking(account, "ranks_g".equals(action)));
		if (error != 0) {
			json.put("success", false).put("error", error);
			return false;
		}
		putPlayer(json, self);
		return true;
	}

	/** The player's group war state, in "m_pvp" of a reply. */
	synchronized void putPlayer(JSONObject json, String self) throws Exception {
		JSONObject pvp = new JSONObject().put("g_p_state", state).put("g_p_sc", score).put("g_p_w", wins).put("g_p_l", losses)
				.put("g_p_lt", new JSONObject().put("0", alliances.getGroupLayout(0) != null).put("1", alliances.getGroupLayout(1) != null))
				.put("g_p_et", SEASON - (System.currentTimeMillis() - start) % SEASON);
		// The score is also the player's account's ("g_p_sc"), as DataManager.getScore reads it.
		if (json.has("user_account"))
			json.getJSONObject("user_account").put("g_p_sc", score);
		if (state == 1)
			pvp.put("timeLeft", WAIT);
		if (state == 2)
			pvp.put("g_p_wid", new JSONObject(plan.toString()));
		JSONArray ranks = ranking(accounts.getAccount(), false);
		for (int i = 0; i < ranks.length(); i++)
			if (self.equals(ranks.getJSONObject(i).optString("key")))
				pvp.put("rank_i", i + 1).put("g_p_rank_g", i + 1);
		if (team != null)
			pvp.put("g_p_team", new JSONObject().put("id", team.id).put("pos", self.equals(team.members.get(0)))
					.put("count", invitesLeft(team)));
		json.put("m_pvp", pvp);
	}

	/**
	 * The end of the match's battle (LocalBattleServer, with the player's team's ranks): the score, the record, the
	 * team's members kept as the old team and the result letter, with the player's kills ("kis") and deaths ("bekis").
	 */
	void ended(long planKey, boolean win, JSONArray ranks) throws Exception {
		int change;
		synchronized (this) {
			if (plan == null || plan.getLong("key") != planKey)
				return;
			change = win ? SCORE : -SCORE;
			score += change;
			if (win)
				wins++;
			else
				losses++;
			state = 0;
			plan = null;
			oldTeam.clear();
			if (team != null) {
				for (String key : team.members)
					if (!key.equals(server.getUserKey()))
						oldTeam.add(account(key, null).optString("name"));
				teams.remove(team.id);
				team = null;
			}
		}
		JSONObject letter = new JSONObject().put("type", 163).put("win", win).put("score", score).put("del", change);
		for (int i = 0; ranks != null && i < ranks.length(); i++)
			if (server.getUserKey().equals(ranks.getJSONObject(i).optString("key")))
				letter.put("kis", ranks.getJSONObject(i).optInt("kis")).put("bekis", ranks.getJSONObject(i).optInt("bekis"));
		server.addNotification(letter);
	}

	/** The leader of the player's team, another player, applies for a match; false when refused. */
	public synchronized boolean leaderApplies() throws Exception {
		return team != null && apply(team.members.get(0), accounts.getAccount()) == 0;
	}

	// The team's leader (self) applies; the player's account.
	private int apply(String self, JSONObject account) throws Exception {
		boolean ready = alliances.getGroupLayout(0) != null && alliances.getGroupLayout(1) != null;
		if (!ready || state != 0 || team != null && !self.equals(team.members.get(0)))
			return 1;
		state = 1;
		if (rival != null) {
			// The rival team waiting is matched with the player's: the match's battle opens.
			long key = nextId++;
			plan = new JSONObject().put("key", key).put("mi", MAP).put("mo", 2).put("status", 0).put("timeLeft", 0).put("tar_n", rival);
			LocalBattleServer battles = server.getBattleServer();
			battles.openBattle(key, MAP, 100, rival);
			JSONArray members = new JSONArray();
			for (String member : team != null ? team.members : java.util.Collections.singletonList(self))
				members.put(rank(member, account.getString("key"), account));
			battles.onEnd(key, this, members, new JSONArray().put(new JSONObject().put("key", "rival").put("name", rival)), SCORE);
			rival = null;
			state = 2;
		}
		return 0;
	}

	private int invite(String self, String key, JSONObject json) throws Exception {
		if (team != null && !self.equals(team.members.get(0)))
			return 1;
		if (team != null && invitesLeft(team) <= 0)
			return TEAM_FULL;
		JSONObject player = "-1".equals(key) ? pick(self) : accounts.findPlayer("key", key);
		if (player == null)
			return NO_USER;
		if (team == null) {
			team = new Team(nextId++, self);
			teams.put(team.id, team);
		}
		String invited = player.getString("key");
		if (!team.invited.contains(invited) && !team.members.contains(invited))
			team.invited.add(invited);
		json.put("g_p_team", new JSONObject().put("id", team.id).put("pos", true).put("count", invitesLeft(team)));
		json.put("user_k", new JSONArray(team.invited));
		return 0;
	}

	/** A random invitation's player: a former team-mate not in the team, else any such known player. */
	private JSONObject pick(String self) {
		JSONObject any = null;
		for (JSONObject player : accounts.getPlayers()) {
			String key = player.optString("key");
			if (key.equals(self) || team != null && (team.members.contains(key) || team.invited.contains(key)))
				continue;
			if (oldTeam.contains(player.optString("name")))
				return player;
			if (any == null)
				any = player;
		}
		return any;
	}

	private int join(Team joined, String key) throws Exception {
		if (!joined.invited.contains(key))
			return NOT_INVITED;
		if (joined.members.size() >= LocalGameServer.gameConfig().getJSONObject("p_conf").optInt("mpvp_max_members"))
			return TEAM_FULL;
		joined.invited.remove(key);
		joined.members.add(key);
		return 0;
	}

	// A leader leaving ends the team; a member leaves it.
	private void leave(String self) {
		if (self.equals(team.members.get(0)))
			teams.remove(team.id);
		else
			team.members.remove(self);
		team = null;
	}

	private int invitesLeft(Team of) throws Exception {
		return LocalGameServer.gameConfig().getJSONObject("p_conf").optInt("mpvp_max_invite") - of.invited.size() - (of.members.size() - 1);
	}

	/**
	 * The group war ranking: the player and the other players known (their "g_p_sc"), best score
	 * first, each with its place ("rank_i"); across the servers ("ranks_g") with its server's name
	 * ("srv"), this one's alone being known here.
	 */
	private JSONArray ranking(JSONObject account, boolean servers) throws JSONException {
		List<JSONObject> players = new ArrayList<JSONObject>();
		players.add(new JSONObject(account.toString()).put("score", score));
		for (JSONObject player : accounts.getPlayers())
			players.add(new JSONObject(player.toString()).put("score", player.optInt("g_p_sc")));
		java.util.Collections.sort(players, new java.util.Comparator<JSONObject>() {
			public int compare(JSONObject a, JSONObject b) {
				return b.optInt("score") - a.optInt("score");
			}
		});
		JSONArray ranks = new JSONArray();
		for (JSONObject player : players) {
			player.put("rank_i", ranks.length() + 1);
			if (servers)
				player.put("srv", LocalGameServer.serverInfo().getString("name"));
			ranks.put(player);
		}
		return ranks;
	}

	// A player's entry in the ranks: key, name, level and group war score (the others' unknown here: 0).
	private JSONObject rank(String key, String self, JSONObject account) throws JSONException {
		JSONObject player = account(key, account);
		return new JSONObject().put("key", key).put("name", player.optString("name")).put("level", player.optInt("level"))
				.put("score", key.equals(self) ? score : 0);
	}

	private JSONObject account(String key, JSONObject self) throws JSONException {
		if (self != null && key.equals(self.optString("key")))
			return new JSONObject(self.toString());
		JSONObject player = accounts.findPlayer("key", key);
		return player != null ? new JSONObject(player.toString()) : new JSONObject().put("key", key);
	}
}
