/*
 * Part of the game-server stand-in (LocalGameServer, test scope): the account calls.
 * register (a new guest, "p_e" its password; a registration's referral code "ref_c" through
 * refer), account/upd (the avatar "icon", signature
 * "sign" and hide-city flag "h_da" stored), account/f_password (a known e-mail only),
 * account/c_password and account/ret (the account reset: level 1, its cities empty, no task
 * done), account/cha_gf
 * (a gift code: its rewards once per player and gift; error 80 unknown, 81 this gift already
 * got, 82 the code used by another, 83 expired), account/ranks (the reputation, arena and hero
 * boards of the players the server knows, this one among them), account/tran_res (gold and
 * crystal moved between the player's cities, what arrives times the config's transfer_res_rate),
 * account/trace (the client's log line "log", kept), account/enlg_layout (one more formation slot, "max_layout_count"
 * with the player, from the config's init_layout_count, for its layout_count_price in mojo; refused at its
 * max_layout_count or short of mojo), and the
 * shares letter/share, share/scrsh and share/in_c (each one's reward once a day; letter/share
 * leaves the battle in each named friend's mailbox, as mailTo leaves a letter). The player's own mailbox (mail) goes out
 * with the next reply that carries the player, as its notifications ("notis"); the letters letter/c sends
 * (send) land in their addressees' mailboxes, the player's own among them.
 * Rewards are flat id, count pairs (Reward.parseRewards): gold 80, crystal 81, mojo 82, stone
 * 87, coupon 90 ("cop") into the player's state, anything else into the backpack.
 */
package com.brarotra.fantasyland.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalAccountRoutes {
	// ErrorDialogs' codes.
	static final int EMAIL_NOT_EXIST = 39;
	static final int SELF_REFER = 55;
	static final int GIFT_INVALID = 80;
	static final int GIFT_GOT = 81;
	static final int GIFT_USED = 82;
	static final int GIFT_EXPIRED = 83;

	private final JSONObject account;
	private final LocalItemRoutes items;
	// The account's password; a channel player's is the server's own until changed.
	private String password = Long.toString(new java.security.SecureRandom().nextLong() & 0xffffffffL, 36);
	private String referCode;
	// Gift codes: code -> {"gift": its gift, "rew": rewards, "exp": expired, "by": who used it}.
	private final Map<String, JSONObject> giftCodes = new HashMap<String, JSONObject>();
	// The gifts each player got: its account key, a space and the gift.
	private final Set<String> giftsGot = new HashSet<String>();
	// The other players the server knows (UserAccount keys, and "repu", "win", "score",
	// "hero" (type), "hero_lv", "email").
	private final List<JSONObject> players = new ArrayList<JSONObject>();
	// The shares' rewards, by share ("scrsh", "in_c", "letter"), and the shares done today.
	private final Map<String, JSONArray> shareRewards = new HashMap<String, JSONArray>();
	private final Set<String> sharedToday = new HashSet<String>();
	// Letters left in other players' mailboxes: {"to", "attach"} (letter/share), or "to" beside the letter's keys (letter/c).
	private final List<JSONObject> letters = new ArrayList<JSONObject>();
	// Letters to the player (notifications, NotificationLetter's keys) not yet delivered.
	private final JSONArray mailbox = new JSONArray();
	private int resets;
	// The client's log lines (account/trace).
	private final List<String> traces = new ArrayList<String>();
	// The player's formation slots (PlayerData's "max_layout_count"), and the game config's cap and price of one more.
	private int layoutCount;
	private final int maxLayoutCount;
	private final int layoutCountPrice;

	LocalAccountRoutes(JSONObject account, LocalItemRoutes items) {
		this.account = account;
		this.items = items;
		try {
			JSONObject config = LocalGameServer.gameConfig().getJSONObject("p_conf");
			layoutCount = config.optInt("init_layout_count");
			maxLayoutCount = config.optInt("max_layout_count");
			layoutCountPrice = config.optInt("layout_count_price");
		}
		catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** The account as stored (UserAccount's keys). */
	public synchronized JSONObject getAccount() throws JSONException {
		return new JSONObject(account.toString());
	}

	public synchronized void setPassword(String password) {
		this.password = password;
	}

	public synchronized String getPassword() {
		return password;
	}

	public synchronized void setEmail(String email) throws JSONException {
		account.put("email", email);
		account.put("reg_f", email != null);
	}

	public synchronized void setReferCode(String code) {
		referCode = code;
	}

	/** A gift code of this gift and its rewards (id, count pairs); an expired one gives 83. */
	public synchronized void addGiftCode(String code, String gift, boolean expired, int... rewards) throws JSONException {
		giftCodes.put(code, new JSONObject().put("gift", gift).put("exp", expired).put("rew", pairs(rewards)));
	}

	/** Another player the server knows (UserAccount keys; "repu", "win", "score", "hero", "hero_lv", "email"). */
	public synchronized void addPlayer(JSONObject player) throws JSONException {
		players.add(new JSONObject(player.toString()));
	}

	synchronized JSONObject findPlayer(String field, String value) {
		for (JSONObject player : players)
			if (value != null && value.equals(player.optString(field, null)))
				return player;
		return null;
	}

	synchronized List<JSONObject> getPlayers() {
		return players;
	}

	public synchronized void setShareReward(String share, int... rewards) throws JSONException {
		shareRewards.put(share, pairs(rewards));
	}

	/** The letters left in other players' mailboxes: letter/share's {"to", "attach"}, and those of mailTo. */
	public synchronized List<JSONObject> getLetters() {
		return new ArrayList<JSONObject>(letters);
	}

	/** A letter (a notification) left in another player's mailbox ("to"). */
	synchronized void mailTo(String to, JSONObject letter) throws JSONException {
		letters.add(new JSONObject(letter.toString()).put("to", to));
	}

	/** A letter to the player (a notification: "type", "sender", "attach", ...), delivered once. */
	public synchronized void mail(JSONObject letter) throws JSONException {
		mailbox.put(new JSONObject(letter.toString()));
	}

	/** letter/c: the player's letter (type 1000; an alliance's, 1002) into each addressee's mailbox; the player's own is delivered. */
	synchronized void send(List<String> to, boolean alliance, JSONObject body) throws JSONException {
		for (String key : to) {
			JSONObject letter = new JSONObject().put("type", alliance ? 1002 : 1000).put("sender", new JSONObject(account.toString()))
					.put("date", System.currentTimeMillis()).put("title", body.optString("title")).put("content", body.optString("content"));
			if (key.equals(account.optString("key")))
				mailbox.put(letter);
			else
				letters.add(letter.put("to", key));
		}
	}

	public synchronized int getResets() {
		return resets;
	}

	static JSONArray pairs(int... values) {
		JSONArray array = new JSONArray();
		for (int value : values)
			array.put(value);
		return array;
	}

	/** Gives these rewards (id, count pairs) to the player. */
	static void give(LocalItemRoutes items, JSONObject account, JSONArray rewards) throws JSONException {
		for (int i = 0; rewards != null && i + 1 < rewards.length(); i += 2) {
			int id = rewards.getInt(i), count = rewards.getInt(i + 1);
			if (id == 80)
				items.setGold(items.getGold() + count);
			else if (id == 81)
				items.setCrystal(items.getCrystal() + count);
			else if (id == 82)
				items.setMojo(items.getMojo() + count);
			else if (id == 87)
				items.setStone(items.getStone() + count);
			else if (id == 84)
				items.setXp(items.getXp() + count);
			else if (id == 90)
				account.put("cop", account.optInt("cop") + count);
			else
				items.addProp(id, count);
		}
	}

	static boolean handles(String module, String action) {
		return "register".equals(module)
				|| "account".equals(module) && ("upd".equals(action) || "f_password".equals(action) || "c_password".equals(action)
						|| "ret".equals(action) || "cha_gf".equals(action) || "ranks".equals(action) || "tran_res".equals(action)
						|| "trace".equals(action) || "enlg_layout".equals(action))
				|| "letter".equals(module) && "share".equals(action)
				|| "share".equals(module) && ("scrsh".equals(action) || "in_c".equals(action));
	}

	/** The reply of the call; false when refused (its error code in the reply). */
	synchronized boolean answer(String module, String action, JSONObject body, JSONObject json) throws JSONException {
		int error = 0;
		if ("register".equals(module))
			error = register(body, json);
		else if ("upd".equals(action)) {
			account.put("icon", body.optInt("icon", account.optInt("icon")));
			if (body.has("sign"))
				account.put("sign", body.isNull("sign") ? "null" : body.getString("sign"));
			int status = account.optInt("status");
			account.put("status", body.optBoolean("h_da") ? status | 0x8 : status & ~0x8);
		}
		else if ("f_password".equals(action)) {
			if (!decoded(body, "e_e").equalsIgnoreCase(account.optString("email")))
				error = EMAIL_NOT_EXIST;
		}
		else if ("c_password".equals(action))
			password = firstString(body, "p_e", "n_p", "password", "new");
		else if ("trace".equals(action))
			traces.add(body.optString("log"));
		else if ("enlg_layout".equals(action)) {
			// One more formation slot for its price, below the cap (the dialog shows its add button only there).
			if (layoutCount >= maxLayoutCount || items.getMojo() < layoutCountPrice)
				error = 1;
			else {
				items.setMojo(items.getMojo() - layoutCountPrice);
				layoutCount++;
			}
		}
		else if ("ret".equals(action)) {
			// The account starts again: level 1, nothing held.
			resets++;
			account.put("level", 1);
			account.remove("sign");
		}
		else if ("cha_gf".equals(action))
			error = redeemGift(body.optString("key"));
		else if ("ranks".equals(action))
			putRanks(json);
		else if ("letter".equals(module)) {
			String targets = body.optString("targetUser", "");
			for (String to : targets.split(";"))
				if (to.length() > 0)
					letters.add(new JSONObject().put("to", to).put("attach", body.opt("attach")));
			if (body.optBoolean("alli"))
				letters.add(new JSONObject().put("to", "alliance").put("attach", body.opt("attach")));
			share("letter", json);
		}
		else if ("share".equals(module))
			share(action, json);
		if (error != 0) {
			json.put("success", false);
			json.put("error", error);
		}
		return error == 0;
	}

	// A fresh guest ("p_e" its password); the guest's registration is LocalRegisterRoutes'.
	private int register(JSONObject body, JSONObject json) throws JSONException {
		password = decoded(body, "p_e");
		account.put("name", "guest");
		return 0;
	}

	/** A registration's referral code ("ref_c"): the player's own is refused, another player's noted. */
	synchronized int refer(String refer) throws JSONException {
		if (refer == null || refer.length() == 0)
			return 0;
		if (refer.equals(referCode))
			return SELF_REFER;
		JSONObject referrer = findPlayer("ref_c", refer);
		if (referrer != null)
			account.put("ref_by", referrer.optString("key"));
		return 0;
	}

	private int redeemGift(String code) throws JSONException {
		JSONObject gift = giftCodes.get(code);
		if (gift == null)
			return GIFT_INVALID;
		if (gift.optBoolean("exp"))
			return GIFT_EXPIRED;
		if (gift.has("by"))
			return gift.optString("by").equals(account.optString("key")) ? GIFT_GOT : GIFT_USED;
		if (giftsGot.contains(account.optString("key") + " " + gift.getString("gift")))
			return GIFT_GOT;
		gift.put("by", account.optString("key"));
		giftsGot.add(account.optString("key") + " " + gift.getString("gift"));
		give(items, account, gift.getJSONArray("rew"));
		return 0;
	}

	// Each share's reward, the first time today.
	private void share(String share, JSONObject json) throws JSONException {
		JSONArray rewards = shareRewards.get(share);
		if (rewards != null && sharedToday.add(share)) {
			give(items, account, rewards);
			json.put("rew", new JSONArray(rewards.toString()));
		}
	}

	// The boards MonumentActivity reads: "repu" by reputation, "arena" by score, "xp" by hero type.
	private void putRanks(JSONObject json) throws JSONException {
		List<JSONObject> all = new ArrayList<JSONObject>(players);
		all.add(account);
		json.put("repu", board(all, "repu", -1));
		json.put("arena", board(all, "score", -1));
		JSONObject heroes = new JSONObject();
		for (int type = 150; type <= 152; type++)
			heroes.put(Integer.toString(type), board(all, "hero_lv", type));
		json.put("xp", heroes);
	}

	private static JSONArray board(List<JSONObject> all, final String field, int heroType) {
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject player : all)
			if (heroType < 0 || player.optInt("hero") == heroType)
				rows.add(player);
		Collections.sort(rows, (a, b) -> b.optInt(field) - a.optInt(field));
		JSONArray array = new JSONArray();
		for (JSONObject row : rows)
			array.put(row);
		return array;
	}

	/**
	 * account/tran_res: gold and crystal from one city (its gold, crystal) to the other, each at
	 * least the config's min_res_transfer_count, what arrives times the rate (as
	 * CityResTransferDialog shows it); the new gold and crystal of both, or null when refused.
	 */
	static int[] transfer(JSONObject body, int[] from, int[] to, float rate, int min, JSONObject json) throws JSONException {
		int gold = body.optInt("gold"), crystal = body.optInt("crystal");
		if (body.optString("from").equals(body.optString("to")) || gold < 0 || crystal < 0 || gold + crystal == 0 || from[0] < gold || from[1] < crystal
				|| gold > 0 && gold < min || crystal > 0 && crystal < min) {
			json.put("success", false);
			json.put("error", LocalItemRoutes.REFUSED);
			return null;
		}
		return new int[] { from[0] - gold, from[1] - crystal, to[0] + Math.round(gold * rate), to[1] + Math.round(crystal * rate) };
	}

	// The client sends some strings Base64-encoded (ServerRequest.putBase64).
	static String decoded(JSONObject body, String name) {
		String value = body.optString(name, "");
		try {
			// Base64 in the query string: a '+' arrives as a space, and the encoder ends lines.
			byte[] bytes = java.util.Base64.getMimeDecoder().decode(value.trim().replace(' ', '+'));
			String text = new String(bytes, "UTF-8");
			if (value.length() > 0 && text.chars().allMatch(c -> c >= 0x20 && c < 0x7f))
				return text;
		}
		catch (Exception e) {
			// plain text
		}
		return value;
	}

	private static String firstString(JSONObject body, String... names) {
		for (String name : names)
			if (body.has(name))
				return decoded(body, name);
		return null;
	}

	/** What the replies carry of this part beside the account. */
	synchronized void putPlayer(JSONObject json) throws JSONException {
		// The coupons beside the account, where PlayerData reads them.
		if (account.has("cop"))
			json.put("cop", account.optInt("cop"));
		// So is the peace (conquer/co_p_n).
		if (account.has("co_p_n"))
			json.put("co_p_n", account.optInt("co_p_n"));
		if (referCode != null)
			json.put("ref_c", referCode);
		// The password the account holds (LoadingTask stores the account with it).
		json.put("password", password == null ? "" : password);
		// The formation slots, where PlayerData and EnlargeLayoutCallback read them.
		json.put("max_layout_count", layoutCount);
		// The mail, delivered.
		while (mailbox.length() > 0) {
			if (!json.has("notis"))
				json.put("notis", new JSONArray());
			json.getJSONArray("notis").put(mailbox.remove(0));
		}
	}
}
