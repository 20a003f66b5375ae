/*
 * Stands in for the realtime battle server of alliance, group and sea wars, which is not part of
 * this project: a socket server on 127.0.0.1 (a free port, handed to the client in the war join
 * reply of LocalGameServer) for tests. It speaks the rtclient framing (0xdd, little-endian length,
 * type, LZMA flag and XOR check; typed values; bodies over 1 KB LZMA-compressed) and the
 * ProtoRealtimeBattle messages (the rival side named after the war plan's rival alliance, "tar_n"
 * of the alliance routes' plans): it answers the handshake with the battle's PBAlliBattleData under
 * "re", echoes heartbeats, and applies the orders the client sends as typed JSON commands (deploy,
 * a ship's soldiers loaded in a sea war, march, auto fight, chat), telling every player in the battle what changed. A march that ends on
 * the enemy's castle wins the battle; on a sea map each side's base is a flagship at its castle,
 * which a ship fights from a node next to that castle, and the side whose base sinks has lost. Each battle keeps its record (every change told, with the
 * second it happened), which alliance/play_b hands out as the battle's report. A test may play a
 * battle out without the client (playBattle), have a unit fall (removeUnit) or score kills in a
 * row (setComboKills); the players are told as the battle tells them. A group war battle's end is
 * told to the group war routes (LocalGroupWarRoutes.ended), which score the match; then the
 * players get the sync message (29), on which the client syncs its account.
 * handshake names a gamble handler gets a gamble room (LocalGambleRoom) for its operations.
 */
package com.brarotra.fantasyland.server;

import com.brarotra.fantasyland.war.alliance.ProtoRealtimeBattle$PBAlliBattleData;
import com.brarotra.fantasyland.war.alliance.ProtoRealtimeBattle$PBArmyData;
import com.brarotra.fantasyland.war.alliance.ProtoRealtimeBattle$PBAutoFightStateNotification;
import com.brarotra.fantasyland.war.alliance.ProtoRealtimeBattle$PBBattleEndNotification;
import com.brarotra.fantasyland.war.alliance.ProtoRealtimeBattle$PBBattleLayout;
import com.brarotra.fantasyland.war.alliance.ProtoRealtimeBattle$PBBattleSegmentLayout;
import com.brarotra.fantasyland.war.alliance.ProtoRealtimeBattle$PBChangeUnitNotification;
import com.brarotra.fantasyland.war.alliance.ProtoRealtimeBattle$PBChatMessageNotification;
import com.brarotra.fantasyland.war.alliance.ProtoRealtimeBattle$PBFightNotification;
import com.brarotra.fantasyland.war.alliance.ProtoRealtimeBattle$PBMarchNotification;
import com.brarotra.fantasyland.war.alliance.ProtoRealtimeBattle$PBNewUnitNotification;
import com.brarotra.fantasyland.war.alliance.ProtoRealtimeBattle$PBOccupyNotification;
import com.brarotra.fantasyland.war.alliance.ProtoRealtimeBattle$PBRecord;
import com.brarotra.fantasyland.war.alliance.ProtoRealtimeBattle$PBRecordItem;
import com.brarotra.fantasyland.war.alliance.ProtoRealtimeBattle$PBRemoveUnitNotification;
import com.brarotra.fantasyland.war.alliance.ProtoRealtimeBattle$PBUnitData;
import com.brarotra.fantasyland.war.alliance.ProtoRealtimeBattle$PBUserAccountDraft;
import com.brarotra.rtclient.MessageParser;
import com.brarotra.rtclient.Packet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalBattleServer {
	// Notification types, as AllianceBattleController.dispatchNotification reads them.
	static final int BATTLE_END = 2, NEW_UNIT = 3, MARCH = 4, FIGHT = 5, OCCUPY = 6, CHANGE_UNIT = 13, AUTO_FIGHT = 14, CHAT = 18, REMOVE_UNIT = 25, SYNC = 29;
	// Seconds a unit takes per unit of link length ("d").
	private static final float SECONDS_PER_LENGTH = 0.02f;
	// A sea base's hp: the soldiers a ship must bring to sink it.
	private static final int BASE_HP = 1;

	private final ServerSocket socket;
	private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
	private final Map<Integer, JSONObject> maps = new HashMap<Integer, JSONObject>();
	private final Map<Long, Battle> battles = new HashMap<Long, Battle>();
	private final List<Peer> peers = new CopyOnWriteArrayList<Peer>();
	// Every order as it arrived: the sender's user key, the command type and its JSON.
	private final List<String[]> orders = new CopyOnWriteArrayList<String[]>();
	// The group war routes told of a group war battle's end, by plan key.
	private final Map<Long, LocalGroupWarRoutes> groupWars = new HashMap<Long, LocalGroupWarRoutes>();
	// The gamble records that a gamble room (LocalGambleRoom) pairs and settles.
	private LocalGambleRoutes gamble;
	// The alliance routes, whose war plans name each battle's rival alliance.
	private LocalAllianceRoutes alliances;

	// Takes the links; stop waits for it, so no link is taken once the others are closed.
	private final Thread accept;

	public LocalBattleServer() throws IOException {
		socket = new ServerSocket(0, 10, InetAddress.getByName(LocalGameServer.HOST));
		accept = new Thread(new Runnable() {
			public void run() {
				acceptLoop();
			}
		}, "local-battle-accept");
		accept.setDaemon(true);
		accept.start();
	}

	public int getPort() {
		return socket.getLocalPort();
	}

	/** The address the client connects to: host:port/handler. */
	public String getUrl(String handler) {
		return LocalGameServer.HOST + ":" + getPort() + "/" + handler;
	}

	public void stop() {
		try {
			socket.close();
			accept.join(5000);
		}
		catch (IOException e) {
			// already closed
		}
		catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		for (Peer peer : peers)
			peer.close();
		timer.shutdownNow();
	}

	void setGamble(LocalGambleRoutes gamble) {
		this.gamble = gamble;
	}

	void setAlliances(LocalAllianceRoutes alliances) {
		this.alliances = alliances;
	}

	// The rival alliance of the own alliance's war plan with this key ("" for none).
	private String rivalOf(long planKey) throws JSONException {
		String name = alliances == null ? null : alliances.rivalOf(planKey);
		return name != null ? name : "";
	}

	/** The client links still open. */
	public int getLinkCount() {
		return peers.size();
	}

	public List<String[]> getOrders() {
		return new ArrayList<String[]>(orders);
	}

	/** Adds a map (MapConfig JSON: "id", "v", nodes "n", links "c") that plans may name. */
	public synchronized void putMap(JSONObject map) {
		maps.put(map.optInt("id"), map);
	}

	/** The map of this id: one put by a test, or a small classic map SC-2-4(TC), SC-3-4. */
	public synchronized JSONObject getMap(int id) throws JSONException {
		JSONObject map = maps.get(id);
		if (map == null) {
			map = new JSONObject("{\"v\":1,\"n\":[{\"id\":1,\"ty\":\"SC\",\"x\":100,\"y\":200},"
					+ "{\"id\":2,\"ty\":\"N\",\"x\":300,\"y\":100},{\"id\":3,\"ty\":\"N\",\"x\":300,\"y\":300},"
					+ "{\"id\":4,\"ty\":\"TC\",\"x\":500,\"y\":200}],\"c\":[{\"lid\":1,\"rid\":2,\"d\":10},"
					+ "{\"lid\":2,\"rid\":4,\"d\":10},{\"lid\":1,\"rid\":3,\"d\":10},{\"lid\":3,\"rid\":4,\"d\":10}]}");
			map.put("id", id);
			maps.put(id, map);
		}
		return map;
	}

	/**
	 * The war calls of LocalGameServer: alliance/map gives the map asked for ("mi"); a war join
	 * (alliance/join_w, group_war/join_w) opens the plan's battle ("key") and gives the address of
	 * this server, and the map when the client's copy ("map_v") is not this one. A group war join
	 * names no map: it is that of the plan's battle opened when the team formed (openBattle). A sea
	 * war's battle keeps the active ship of the joining player's city (its "sea" part), which a load
	 * of soldiers (order 21) brings onto the map.
	 */
	public synchronized void answer(String module, String action, JSONObject body, JSONObject json, JSONObject city) throws JSONException {
		Battle opened = battles.get(body.optLong("key"));
		if ("play_b".equals(action)) {
			// The report of the battle this id names (a plan key); none for an unknown id.
			Battle battle = battles.get(body.optLong("id"));
			if (battle != null)
				json.put("play_b", battle.report().toString());
			return;
		}
		int mapId = body.has("mi") || opened == null ? body.optInt("mi") : opened.map.optInt("id");
		JSONObject map = getMap(mapId);
		if ("map".equals(action)) {
			json.put("map", new JSONObject(map.toString()));
			return;
		}
		openBattle(body.optLong("key"), mapId, 100, rivalOf(body.optLong("key")));
		JSONArray ships = city != null && city.optJSONObject("sea") != null ? city.getJSONObject("sea").optJSONArray("ship") : null;
		for (int i = 0; ships != null && i < ships.length(); i++)
			if (ships.getJSONObject(i).optInt("status") == 1)
				battles.get(body.optLong("key")).ship = ships.getJSONObject(i).optInt("type");
		if ("group_war".equals(module))
			json.put("gw_s_url", getUrl("gw"));
		else
			json.put("alli_s_url", getUrl("alli"));
		if (body.optInt("map_v", -1) != map.optInt("v"))
			json.put("map", new JSONObject(map.toString()));
	}

	/** Opens (or returns) the battle of a plan on a map, between the player's side and a rival. */
	public synchronized void openBattle(long planKey, int mapId, long selfArmyKey, String rivalName) throws JSONException {
		if (!battles.containsKey(planKey))
			battles.put(planKey, new Battle(planKey, getMap(mapId), selfArmyKey, rivalName));
	}

	/**
	 * A battle of a war plan fought without the client: the member's unit enters at the own castle
	 * and marches on the rival's, which ends the battle when it arrives; its record is then the report.
	 */
	public synchronized void playBattle(long planKey, int mapId, String userKey) throws Exception {
		openBattle(planKey, mapId, 100, rivalOf(planKey));
		Battle battle = battles.get(planKey);
		battle.apply(userKey, 13, new JSONObject().put("ind", 0));
		battle.apply(userKey, 4, new JSONObject().put("ind", 0).put("nod", new JSONArray().put(battle.rivalCastle)));
	}

	/** A unit of a battle falls: it leaves the map, and the players are told. */
	public synchronized void removeUnit(long planKey, String key, int index) throws Exception {
		Battle battle = battles.get(planKey);
		Unit unit = battle.find(key, index);
		if (unit == null)
			return;
		battle.units.remove(unit);
		battle.broadcast(REMOVE_UNIT, ProtoRealtimeBattle$PBRemoveUnitNotification.newBuilder().setKey(key).setIndex(index).build().toByteArray());
	}

	/** A unit of a battle has this many kills in a row; the players are told the changed unit. */
	public synchronized void setComboKills(long planKey, String key, int index, int kills) throws Exception {
		Battle battle = battles.get(planKey);
		if (battle.find(key, index) == null)
			return;
		battle.broadcast(CHANGE_UNIT, ProtoRealtimeBattle$PBChangeUnitNotification.newBuilder()
				.setUnit(ProtoRealtimeBattle$PBUnitData.newBuilder().setKey(key).setIndex(index).setComboKills(kills)).build().toByteArray());
	}

	/**
	 * A unit of a battle has this name type (an NPC's, 1 or 2) and, when a name is given, a layout
	 * whose owner has that name; the players are told the changed unit.
	 */
	public synchronized void nameUnit(long planKey, String key, int index, String name, int nameType) throws Exception {
		com.brarotra.fantasyland.war.alliance.PBUnitDataBuilder unit = ProtoRealtimeBattle$PBUnitData.newBuilder().setKey(key).setIndex(index).setNameType(nameType);
		if (name != null)
			unit.setLayout(ProtoRealtimeBattle$PBBattleLayout.newBuilder().addSegments(ProtoRealtimeBattle$PBBattleSegmentLayout.newBuilder()
					.setDraft(ProtoRealtimeBattle$PBUserAccountDraft.newBuilder().setKey(key).setName(name))));
		battles.get(planKey).broadcast(CHANGE_UNIT, ProtoRealtimeBattle$PBChangeUnitNotification.newBuilder().setUnit(unit).build().toByteArray());
	}

	/**
	 * A group war battle: its end carries the two teams' ranks (each player's "key", "name", "level"
	 * and "score" as given, with the kills and the score won or lost, "del") and is told to the group
	 * war routes (the match's result).
	 */
	synchronized void onEnd(long planKey, LocalGroupWarRoutes routes, JSONArray team, JSONArray rivals, int score) {
		groupWars.put(planKey, routes);
		Battle battle = battles.get(planKey);
		battle.team = team;
		battle.rivals = rivals;
		battle.score = score;
	}

	public synchronized boolean isOver(long planKey) {
		return battles.containsKey(planKey) && battles.get(planKey).over;
	}

	private void acceptLoop() {
		while (!socket.isClosed()) {
			try {
				Peer peer = new Peer(socket.accept());
				peers.add(peer);
				Thread read = new Thread(peer, "local-battle-peer");
				read.setDaemon(true);
				read.start();
			}
			catch (IOException e) {
				// closed
			}
		}
	}

	private synchronized void onPacket(Peer peer, Packet packet) throws Exception {
		Map body = packet.getBody() instanceof Map ? (Map) packet.getBody() : new HashMap();
		switch (packet.getType()) {
			case 2: // handshake: join the plan's battle and answer with its state
			{
				if (String.valueOf(body.get("handler")).startsWith("gamble")) {
					// A gamble room of its own, its messages as JSON under "gamble".
					final Peer link = peer;
					peer.room = new LocalGambleRoom(gamble, new LocalGambleRoom.Link() {
						public void send(JSONObject message) throws Exception {
							Map notify = new HashMap();
							notify.put("gamble", message.toString());
							link.send(6, notify);
						}
					});
					Map reply = new HashMap();
					reply.put("id", 1L);
					reply.put("result", new HashMap());
					peer.send(2, reply);
					break;
				}
				peer.userKey = (String) body.get("user_k");
				Object key = body.get("key");
				Battle battle = key != null ? battles.get(((Number) key).longValue()) : null;
				Map result = new HashMap();
				if (battle == null) {
					// No such battle: the client shows error 52 (war finished).
					result.put("re", ProtoRealtimeBattle$PBAlliBattleData.newBuilder().setError(52).build().toByteArray());
				}
				else {
					peer.battle = battle;
					result.put("re", battle.toProto().toByteArray());
				}
				Map reply = new HashMap();
				reply.put("id", 1L);
				reply.put("result", result);
				peer.send(2, reply);
				break;
			}
			case 4: // an invocation: a gamble room's operation
				if (peer.room != null && body.get("params") instanceof Map)
					peer.room.onOperation((Map) body.get("params"));
				break;
			case 9: // heartbeat
				peer.send(9, null);
				break;
			case 3: // close
				peer.close();
				break;
			case 6: // a typed JSON order
			{
				int type = ((Number) body.get("type")).intValue();
				String jo = (String) body.get("jo");
				orders.add(new String[] { peer.userKey, Integer.toString(type), jo });
				if (peer.battle != null)
					peer.battle.apply(peer.userKey, type, jo != null ? new JSONObject(jo) : new JSONObject());
				break;
			}
			default:
				break;
		}
	}

	/** One battle: its map, the two sides and the units on the map. */
	private class Battle {
		final long planKey;
		final JSONObject map;
		final long selfArmyKey;
		final long rivalArmyKey;
		final String rivalName;
		final Map<Integer, String> nodeTypes = new HashMap<Integer, String>();
		final Map<Integer, Map<Integer, Integer>> links = new HashMap<Integer, Map<Integer, Integer>>();
		final int castle;
		final int rivalCastle;
		final List<Unit> units = new ArrayList<Unit>();
		final long started = System.currentTimeMillis();
		final List<ProtoRealtimeBattle$PBRecordItem> record = new ArrayList<ProtoRealtimeBattle$PBRecordItem>();
		boolean over;
		// The joining player's active ship on a sea map (0: none).
		int ship;
		// A group war's teams and the score a match is worth (onEnd).
		JSONArray team, rivals;
		int score;

		Battle(long planKey, JSONObject map, long selfArmyKey, String rivalName) {
			this.planKey = planKey;
			this.map = map;
			this.selfArmyKey = selfArmyKey;
			this.rivalArmyKey = selfArmyKey + 1;
			this.rivalName = rivalName;
			int sc = 0, tc = 0;
			JSONArray nodes = map.optJSONArray("n");
			for (int i = 0; i < nodes.length(); i++) {
				JSONObject node = nodes.optJSONObject(i);
				nodeTypes.put(node.optInt("id"), node.optString("ty"));
				if ("SC".equals(node.optString("ty")))
					sc = node.optInt("id");
				if ("TC".equals(node.optString("ty")))
					tc = node.optInt("id");
			}
			castle = sc;
			rivalCastle = tc;
			JSONArray edges = map.optJSONArray("c");
			for (int i = 0; i < edges.length(); i++) {
				JSONObject edge = edges.optJSONObject(i);
				link(edge.optInt("lid"), edge.optInt("rid"), edge.optInt("d"));
				link(edge.optInt("rid"), edge.optInt("lid"), edge.optInt("d"));
			}
			// The rival holds its castle with one unit; on a sea map it is a ship (GlobalType.ship1),
			// and each side's base is its flagship (GlobalType.bossShip, named as such) at its castle.
			Unit rival = new Unit("rival", 0, rivalArmyKey, tc);
			if (map.has("seaModeData")) {
				rival.type = 50001;
				for (int side = 0; side < 2; side++) {
					Unit base = new Unit("base", side, side == 0 ? selfArmyKey : rivalArmyKey, side == 0 ? sc : tc);
					base.type = 50101;
					base.hp = BASE_HP;
					units.add(base);
					record(NEW_UNIT, ProtoRealtimeBattle$PBNewUnitNotification.newBuilder().setUnit(base.toProto()).build().toByteArray());
				}
			}
			units.add(rival);
			record(NEW_UNIT, ProtoRealtimeBattle$PBNewUnitNotification.newBuilder().setUnit(rival.toProto()).build().toByteArray());
		}

		private void link(int a, int b, int length) {
			if (!links.containsKey(a))
				links.put(a, new HashMap<Integer, Integer>());
			links.get(a).put(b, length);
		}

		Unit find(String key, int index) {
			for (Unit unit : units)
				if (unit.key.equals(key) && unit.index == index)
					return unit;
			return null;
		}

		ProtoRealtimeBattle$PBAlliBattleData toProto() {
			return ProtoRealtimeBattle$PBAlliBattleData.newBuilder().setPlanKey(planKey).setSelfArmyKey(selfArmyKey)
					.setTimeLeft(0).setOpportunities(3).addArmys(army(selfArmyKey, "self")).addArmys(army(rivalArmyKey, rivalName))
					.build();
		}

		private ProtoRealtimeBattle$PBArmyData army(long armyKey, String name) {
			List<ProtoRealtimeBattle$PBUnitData> list = new ArrayList<ProtoRealtimeBattle$PBUnitData>();
			for (Unit unit : units)
				if (unit.armyKey == armyKey)
					list.add(unit.toProto());
			return ProtoRealtimeBattle$PBArmyData.newBuilder().setKey(armyKey).setName(name).addAllUnits(list).build();
		}

		void apply(String userKey, int type, JSONObject order) throws Exception {
			if (over)
				return;
			int index = order.optInt("ind");
			switch (type) {
				case 3: // layout with auto fight
				case 13: // layout: the player's unit enters at the own castle
				{
					if (find(userKey, index) != null)
						return;
					Unit unit = new Unit(userKey, index, selfArmyKey, castle);
					units.add(unit);
					broadcast(NEW_UNIT, ProtoRealtimeBattle$PBNewUnitNotification.newBuilder().setUnit(unit.toProto()).build()
							.toByteArray());
					break;
				}
				case 4: // march towards the last node named
				{
					Unit unit = find(userKey, index);
					JSONArray targets = order.optJSONArray("nod");
					if (unit == null || targets == null || targets.length() == 0)
						return;
					List<Integer> path = findPath(unit.node, targets.getInt(targets.length() - 1));
					if (path == null || path.isEmpty())
						return;
					int length = 0;
					int from = unit.node;
					for (int node : path) {
						length += links.get(from).get(node);
						from = node;
					}
					float seconds = length * SECONDS_PER_LENGTH;
					unit.march(path);
					broadcast(MARCH, ProtoRealtimeBattle$PBMarchNotification.newBuilder().setKey(unit.key).setIndex(unit.index)
							.setFrom(unit.node).addAllTo(path).setTimeLeft(seconds).build().toByteArray());
					final Unit marcher = unit;
					final int march = unit.marches;
					timer.schedule(new Runnable() {
						public void run() {
							arrive(marcher, march);
						}
					}, (long) (seconds * 1000), TimeUnit.MILLISECONDS);
					break;
				}
				case 21: // soldiers loaded on the player's ship: it enters at the own castle with them
				{
					if (ship == 0 || !map.has("seaModeData"))
						return;
					Unit unit = find(userKey, 0);
					boolean added = unit == null;
					if (added) {
						unit = new Unit(userKey, 0, selfArmyKey, castle);
						unit.type = ship;
						units.add(unit);
					}
					JSONObject load = order.optJSONObject("ship");
					unit.soldiers = load != null ? load.optJSONArray("army") : null;
					unit.soldiers2 = load != null ? load.optJSONArray("army2") : null;
					if (added)
						broadcast(NEW_UNIT, ProtoRealtimeBattle$PBNewUnitNotification.newBuilder().setUnit(unit.toProto()).build().toByteArray());
					else
						broadcast(CHANGE_UNIT, ProtoRealtimeBattle$PBChangeUnitNotification.newBuilder().setUnit(unit.toProto()).build().toByteArray());
					break;
				}
				case 14: // auto fight on or off
				{
					boolean auto = order.optBoolean("au_f");
					broadcast(AUTO_FIGHT, ProtoRealtimeBattle$PBAutoFightStateNotification.newBuilderImpl().setKey(userKey)
							.setAutoFight(auto).build().toByteArray());
					break;
				}
				case 18: // chat to everyone in the battle
					broadcast(CHAT, ProtoRealtimeBattle$PBChatMessageNotification.newBuilder().setName(order.optString("name"))
							.setContent(order.optString("content")).build().toByteArray());
					break;
				default:
					break;
			}
		}

		// Breadth-first: the nodes after start up to and with end, or null.
		List<Integer> findPath(int start, int end) {
			Map<Integer, Integer> previous = new HashMap<Integer, Integer>();
			ArrayDeque<Integer> queue = new ArrayDeque<Integer>();
			queue.add(start);
			previous.put(start, start);
			while (!queue.isEmpty()) {
				int node = queue.poll();
				if (node == end)
					break;
				Map<Integer, Integer> next = links.get(node);
				if (next != null)
					for (int n : next.keySet())
						if (!previous.containsKey(n)) {
							previous.put(n, node);
							queue.add(n);
						}
			}
			if (!previous.containsKey(end))
				return null;
			List<Integer> path = new ArrayList<Integer>();
			for (int node = end; node != start; node = previous.get(node))
				path.add(0, node);
			return path;
		}

		// The unit reaches its goal: it holds the node; taking the rival's castle wins the battle.
		void arrive(Unit unit, int march) {
			LocalGroupWarRoutes groupWar = null;
			JSONArray teamRanks = null;
			boolean won = false;
			boolean ended = false;
			synchronized (LocalBattleServer.this) {
				if (over || unit.marches != march || !units.contains(unit))
					return;
				unit.node = unit.path.get(unit.path.size() - 1);
				unit.path = null;
				try {
					broadcast(OCCUPY, ProtoRealtimeBattle$PBOccupyNotification.newBuilder().setKey(unit.key).setIndex(unit.index)
							.setNode(unit.node).build().toByteArray());
					boolean self = unit.armyKey == selfArmyKey;
					if (map.has("seaModeData") ? fightBase(unit, self) : unit.node == (self ? rivalCastle : castle)) {
						units.remove(find("rival", 0));
						over = true;
						JSONObject result = new JSONObject();
						result.put("win", self);
						if (team != null)
							result.put("ranks", new JSONObject().put("self", teamRanks = ranks(team, self, unit.key)).put("target", ranks(rivals, !self, null)));
						byte[] end = ProtoRealtimeBattle$PBBattleEndNotification.newBuilderImpl().setJsonString(result.toString()).build().toByteArray();
						// The report ends with it too.
						record(BATTLE_END, end);
						for (Peer peer : peers)
							if (peer.battle == this)
								peer.send(6, notification(BATTLE_END, end));
						groupWar = groupWars.remove(planKey);
						won = self;
						ended = true;
					}
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Outside this server's lock: the routes answer requests under the game server's.
			// An alliance war's (not a group war's) plan is over with its battle, before the players' sync.
			if (groupWar != null || ended && alliances != null) {
				try {
					if (groupWar != null)
						groupWar.ended(planKey, won, teamRanks);
					else
						alliances.finish(planKey);
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Then the sync message: the players' clients ask for their state (the result) at once.
			if (ended)
				for (Peer peer : peers)
					if (peer.battle == this)
						try {
							peer.send(6, notification(SYNC, new byte[0]));
						}
						catch (IOException e) {
							e.printStackTrace();
						}
		}

		/**
		 * At sea a ship that comes to a node linked to the other side's castle fights that side's
		 * base: each soldier aboard takes one of its hp. The base sinks when its hp are gone, and
		 * its side has lost; else the ship sinks. The players are told the fight (the loser leaves
		 * the map).
		 */
		boolean fightBase(Unit ship, boolean self) throws IOException {
			Unit base = find("base", self ? 1 : 0);
			if (base == null || !links.get(ship.node).containsKey(self ? rivalCastle : castle))
				return false;
			int hit = 0;
			for (int i = 1; ship.soldiers != null && i < ship.soldiers.length(); i += 2)
				hit += ship.soldiers.optInt(i);
			int damage = Math.min(hit, base.hp);
			base.hp -= damage;
			boolean sunk = base.hp == 0;
			broadcast(FIGHT, ProtoRealtimeBattle$PBFightNotification.newBuilder().setKey(ship.key).setIndex(ship.index).setTarget(base.key)
					.setTargetIndex(base.index).setWin(sunk).setUnit(ship.toProto()).setDeadUnit(base.toProto()).setBossDamagedHp(damage).build().toByteArray());
			units.remove(sunk ? base : ship);
			return sunk;
		}

		// A team's ranks at the end: the one who took the castle has its kill.
		JSONArray ranks(JSONArray players, boolean won, String taker) throws JSONException {
			JSONArray ranks = new JSONArray();
			for (int i = 0; i < players.length(); i++) {
				JSONObject player = new JSONObject(players.getJSONObject(i).toString());
				int change = won ? score : -score;
				player.put("kis", player.optString("key").equals(taker) ? 1 : 0).put("bekis", 0)
						.put("score", player.optInt("score") + change).put("del", change);
				ranks.put(player);
			}
			return ranks;
		}

		void record(int type, byte[] data) {
			record.add(ProtoRealtimeBattle$PBRecordItem.newBuilder().setType(type)
					.setTimeleft((int) ((System.currentTimeMillis() - started) / 1000))
					.setData(com.google.protobuf.ByteString.copyFrom(data)).build());
		}

		// The report as a battle letter's replay reads it: map, the two sides and the record.
		JSONObject report() throws JSONException {
			JSONObject report = new JSONObject();
			report.put("mi", map.optInt("id"));
			report.put("self", selfArmyKey);
			report.put("name", "self");
			report.put("target", rivalArmyKey);
			report.put("tar_n", rivalName);
			byte[] data = ProtoRealtimeBattle$PBRecord.newBuilder().addAllRecords(record).build().toByteArray();
			report.put("a", Base64.getEncoder().encodeToString(data));
			return report;
		}

		void broadcast(int type, byte[] data) throws IOException {
			record(type, data);
			for (Peer peer : peers)
				if (peer.battle == this)
					peer.send(6, notification(type, data));
		}
	}

	private static Map notification(int type, byte[] data) {
		Map body = new HashMap();
		body.put("type", (byte) type);
		body.put("data", data);
		return body;
	}

	private static class Unit {
		final String key;
		final int index;
		final long armyKey;
		int node;
		List<Integer> path;
		int marches;
		int type;
		// A base's hp left (a flagship, GlobalType.bossShip)
		int hp;
		// A ship's soldiers from the main and the side city: type id, count, ...
		JSONArray soldiers, soldiers2;

		Unit(String key, int index, long armyKey, int node) {
			this.key = key;
			this.index = index;
			this.armyKey = armyKey;
			this.node = node;
		}

		void march(List<Integer> path) {
			this.path = path;
			marches++;
		}

		// Status as UnitData.Status: 1 marching, 2 defending.
		ProtoRealtimeBattle$PBUnitData toProto() {
			com.brarotra.fantasyland.war.alliance.PBUnitDataBuilder unit = ProtoRealtimeBattle$PBUnitData.newBuilder().setKey(key).setIndex(index)
					.setArmyKey(armyKey).setStatus(path != null ? 1 : 2).setNode(node).setUnitType(type);
			if (type == 50101)
				unit.setNameType(3);
			if (path != null)
				unit.addAllTargetNodeIds(path);
			for (int i = 0; soldiers != null && i < soldiers.length(); i++)
				unit.addMainCitySoldiers(soldiers.optInt(i));
			for (int i = 0; soldiers2 != null && i < soldiers2.length(); i++)
				unit.addSideCitySoldiers(soldiers2.optInt(i));
			return unit.build();
		}
	}

	/** One client link: reads its packets and writes the answers. */
	private class Peer implements Runnable {
		final Socket link;
		String userKey;
		Battle battle;
		LocalGambleRoom room;

		Peer(Socket link) {
			this.link = link;
		}

		public void run() {
			ByteBuffer inbox = ByteBuffer.allocate(1 << 20).order(ByteOrder.LITTLE_ENDIAN);
			byte[] chunk = new byte[4096];
			try {
				InputStream in = link.getInputStream();
				int n;
				while ((n = in.read(chunk)) > 0) {
					inbox.put(chunk, 0, n);
					while (true) {
						inbox.flip();
						Packet packet = MessageParser.decodeMessage(inbox);
						inbox.compact();
						if (packet == null)
							break;
						onPacket(this, packet);
					}
				}
			}
			catch (Exception e) {
				if (!link.isClosed())
					e.printStackTrace();
			}
			finally {
				close();
			}
		}

		synchronized void send(int type, Object body) throws IOException {
			if (link.isClosed())
				return;
			OutputStream out = link.getOutputStream();
			out.write(frame((byte) type, body));
			out.flush();
		}

		void close() {
			peers.remove(this);
			try {
				link.close();
			}
			catch (IOException e) {
				// already closed
			}
		}
	}

	// The rtclient frame: starter 0xdd, length (LE), type, compressed flag, XOR of the first 7
	// bytes, then the value; a value over 1024 bytes goes as its size and its LZMA form.
	static byte[] frame(byte type, Object body) throws IOException {
		ByteArrayOutputStream value = new ByteArrayOutputStream();
		if (body != null)
			writeValue(value, body);
		byte[] payload = value.toByteArray();
		byte compressed = 0;
		if (payload.length > 1024) {
			ByteArrayOutputStream packed = new ByteArrayOutputStream();
			writeInt(packed, payload.length);
			lzma.sdk.lzma.Encoder encoder = new lzma.sdk.lzma.Encoder();
			encoder.setEndMarkerMode(true);
			encoder.setDictionarySize(65536);
			encoder.writeCoderProperties(packed);
			encoder.code(new ByteArrayInputStream(payload), packed, payload.length, -1L, null);
			payload = packed.toByteArray();
			compressed = 1;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(0xdd);
		writeInt(out, payload.length);
		out.write(type);
		out.write(compressed);
		byte[] head = out.toByteArray();
		byte check = 0;
		for (byte b : head)
			check ^= b;
		out.write(check);
		out.write(payload);
		return out.toByteArray();
	}

	private static void writeInt(ByteArrayOutputStream out, int v) {
		out.write(v);
		out.write(v >> 8);
		out.write(v >> 16);
		out.write(v >> 24);
	}

	// Value types: 0 byte, 1 boolean, 3 int, 4 long, 7 string, 8 list, 9 map, 10 bytes; the top
	// two bits of a sized type tell a 1-, 2- or 4-byte length.
	private static void writeValue(ByteArrayOutputStream out, Object v) throws IOException {
		if (v instanceof Byte) {
			out.write(0);
			out.write((Byte) v);
		}
		else if (v instanceof Boolean) {
			out.write(1);
			out.write((Boolean) v ? 1 : 0);
		}
		else if (v instanceof Integer) {
			out.write(3);
			writeInt(out, (Integer) v);
		}
		else if (v instanceof Long) {
			out.write(4);
			long l = (Long) v;
			writeInt(out, (int) l);
			writeInt(out, (int) (l >> 32));
		}
		else if (v instanceof String) {
			byte[] bytes = ((String) v).getBytes("UTF-8");
			writeSize(out, 7, bytes.length);
			out.write(bytes);
		}
		else if (v instanceof byte[]) {
			writeSize(out, 10, ((byte[]) v).length);
			out.write((byte[]) v);
		}
		else if (v instanceof Collection) {
			writeSize(out, 8, ((Collection) v).size());
			for (Object o : (Collection) v)
				writeValue(out, o);
		}
		else if (v instanceof Map) {
			writeSize(out, 9, ((Map) v).size());
			for (Object e : ((Map) v).entrySet()) {
				writeValue(out, ((Map.Entry) e).getKey());
				writeValue(out, ((Map.Entry) e).getValue());
			}
		}
		else
			throw new IOException("no wire form for " + v.getClass());
	}

	private static void writeSize(ByteArrayOutputStream out, int type, int size) {
		if (size <= 255) {
			out.write(type);
			out.write(size);
		}
		else if (size <= 65535) {
			out.write(type | 64);
			out.write(size);
			out.write(size >> 8);
		}
		else {
			out.write(type | 128);
			writeInt(out, size);
		}
	}
}
