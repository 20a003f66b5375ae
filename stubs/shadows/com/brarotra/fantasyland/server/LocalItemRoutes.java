/*
 * Part of the game-server stand-in (LocalGameServer, test scope): the player's items and
 * resources and the calls that change them, for the store, backpack and gem screens:
 * shop/buyItem, shop/buy (one equipment, id 1000-1299, or skill record of an id, for its mojo),
 * shop/sellItem, prop/use, prop/transform (one gem for another of the same level: the new gem's
 * value times "gem_exchange_price" in mojo and "gem_exchange_stone4" or "_stone5" stones),
 * gem/synthesis (the "level_count" gems of a level of the config's "stone_l" make one of the
 * next, for its "level_m" crystal), gem/inlay, gem/detach (for the "off_" costs of the gem's
 * level, in stones or in gold, crystal and mojo),
 * hero/decomposes (equipment and skills broken into the materials set for their ids), pet/xp
 * (props fed to the pet, kept in the city's "pet" block, for the experience set per prop),
 * shop/up_skill (a skill record of the backpack one level up, for the stones and material set
 * for that level), pet/skill_up (a pet skill of the pet block's "skills" to the level asked,
 * paid in gold per level),
 * army/magic_up (a soldier's magic one level up, paid in gold; the city's "magic" block),
 * army/magic_reset (the soldier's magic taken off for one reset prop; the gold of its levels back),
 * army/hero_ce (the keys of the equipment and skills the hero wears, "he" and "hs"),
 * shop/up_equip (an equipment record turned into the item set as its upgrade, for that mojo),
 * shop/equip_ac (a worn-out equipment record's life back, or with id 0 every one's, for the mojo
 * set for its id),
 * shop/skill_ac (a worn-out skill record's charge, its "life", back for the mojo set for its id),
 * shop/sell (an equipment record sold for the gold set for its id), shop/equip_upg (reborn: the
 * records of an equipment id, the one of the key first, make the item set for it, for gold),
 * shop/ret_equip (an equipment record of the alliance's given back: out of the backpack and off
 * the hero), equips/resort (the equipment records given places "pos" 0, 1, ... in order of id),
 * shop/promotion_buy (a store promotion of the "promos" sent beside the account, within its
 * limit, for its price: the rewards of the player's group, "group", into the backpack),
 * shop/nb_buy (a box of the new-player gift
 * package, once unlocked ("status" 1), for its "price": its rewards "rew" into the backpack, the
 * box paid, "status" 2),
 * bless/lUp (the hero's bless, "bless" in the hero data, -1 before it is active, one level up
 * for the gold set for that level).
 * It keeps in memory what the client reads from the reply: "mojo" and "stone" beside the
 * account, and the current city's hero data (gold, crystal, "props", "equips", "gem", the prop effects "po_sta"), which
 * the client takes from the city's "fin" block (the JSON, AES-encrypted with the key handed out,
 * as a byte array). But for the new-player promotion, nothing of it is sent until a test sets
 * some of it. The costs "set" here start as the game config (stubs/data/game_config.json)
 * gives them: equipment upgrades and fixes, reborns, bless, soldier magic and pet skill levels,
 * gem synthesis and exchange, the shop's goods ("shop_l") and equipment ("heroEquip_l" "mojo") at
 * the value the client shows, sold back for it in gold (so are the props of "prop_l" that have a value), skill
 * levels ("heroSkill_l" "lvData"), equipment materials ("heroEquip_l" "mtrl"), pet food
 * ("pet_exp"), the magic reset prop, a new equipment's life; a test may set others. New
 * equipment and skills take the first free place ("pos") of their grid.
 */
package com.brarotra.fantasyland.server;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalItemRoutes {
	// The error code of a refused call (ErrorDialogs' generic one).
	static final int REFUSED = 1;

	private final JSONObject player = new JSONObject();
	private final JSONObject fin = new JSONObject();
	// What the shop asks (mojo) and pays back (gold) for one of each item id.
	private final Map<Integer, Integer> prices = new HashMap<Integer, Integer>();
	private final Map<Integer, Integer> sellPrices = new HashMap<Integer, Integer>();
	// How many gems of a gem id make one of the next, and the crystal that costs (gem/synthesis).
	private final Map<Integer, int[]> synthesis = new HashMap<Integer, int[]>();
	// What one equipment or skill of an id breaks into (hero/decomposes): material id, count, ...
	private final Map<Integer, int[]> materials = new HashMap<Integer, int[]>();
	// The pet ("id", "xp", this level "n0" and the next "n1"), the levels after, and the
	// experience one prop of an id gives it.
	private JSONObject pet;
	private JSONArray petLevels = new JSONArray();
	private final Map<Integer, Integer> petFood = new HashMap<Integer, Integer>();
	// What a skill's level costs (shop/up_skill), by id * 1000 + level: stones, material id, count.
	// The material of the config's skill levels ("heroSkill_l" "lvData" "mtrl"), as the upgrade
	// dialog shows it (PropHeroItem5).
	private static final int SKILL_MATERIAL = 22084;
	// What taking a gem of an id out costs (gem/detach, its level's "off_" in "stone_l"): gold,
	// crystal, mojo, stones.
	private final Map<Integer, int[]> detachCosts = new HashMap<Integer, int[]>();
	private final Map<Integer, int[]> skillCosts = new HashMap<Integer, int[]>();
	// The gold levels 0, 1, ... of a pet skill cost.
	private final Map<Integer, int[]> petSkillCosts = new HashMap<Integer, int[]>();
	// Each soldier type's magic [magic type, level], and the gold each level of a magic costs.
	private final JSONObject magic = new JSONObject();
	private final Map<Integer, int[]> magicCosts = new HashMap<Integer, int[]>();
	private int magicResetProp;
	// The item an equipment id upgrades to (shop/up_equip), and its mojo.
	private final Map<Integer, int[]> upgrades = new HashMap<Integer, int[]>();
	// What an equipment id is reborn as (shop/equip_upg): the item, how many it takes, the gold.
	private final Map<Integer, int[]> reborns = new HashMap<Integer, int[]>();
	// What fixing an equipment id costs (mojo) and the life it gives back (shop/equip_ac).
	private final Map<Integer, int[]> fixes = new HashMap<Integer, int[]>();
	// The gold each bless level (0, 1, ...) costs.
	private int[] blessCosts = new int[0];
	// What exchanging a gem for one of an id costs (prop/transform): mojo, stones.
	private final Map<Integer, int[]> transformCosts = new HashMap<Integer, int[]>();
	// The boxes of the new-player gift package (shop/nb_buy) by id.
	private final Map<Integer, JSONObject> newPlayerBoxes = new HashMap<Integer, JSONObject>();
	private long nextKey = 1000;
	// A new equipment's whole life, in seconds (the game config's "equip_life" hours).
	private final int equipLife;

	LocalItemRoutes() {
		try {
			JSONObject config = LocalGameServer.gameConfig();
			equipLife = 3600 * config.getJSONObject("p_conf").optInt("equip_life");
			magicResetProp = config.getJSONObject("p_conf").optInt("magic_reset_cost");
			// The costs the game config gives (a test may set others): bless levels, reborns
			// ("eup_conf"), soldier magic levels and pet skill levels ("w_conf"), in gold.
			JSONArray bless = config.getJSONObject("bless").getJSONArray("bless_cost");
			blessCosts = new int[bless.length()];
			for (int i = 0; i < blessCosts.length; i++)
				blessCosts[i] = bless.getJSONArray(i).getInt(1);
			JSONArray eup = config.getJSONArray("eup_conf");
			for (int i = 0; i < eup.length(); i++)
				reborns.put(eup.getJSONObject(i).getInt("s"), new int[] { eup.getJSONObject(i).getInt("t"),
						eup.getJSONObject(i).optInt("c", 1), eup.getJSONObject(i).getJSONArray("rs").getInt(1) });
			JSONObject war = config.getJSONObject("w_conf");
			for (java.util.Iterator<String> types = war.getJSONObject("magic").getJSONObject("levels").keys(); types.hasNext();) {
				String type = types.next();
				JSONArray levels = war.getJSONObject("magic").getJSONObject("levels").getJSONArray(type);
				int[] gold = new int[levels.length()];
				for (int i = 0; i < gold.length; i++)
					gold[i] = levels.getJSONArray(i).getInt(1);
				magicCosts.put(Integer.parseInt(type), gold);
			}
			// Equipment with a mojo value ("heroEquip_l"): fixing it costs that at the activate rate
			// and the fix discount and gives its whole life; the next id of its group is its upgrade,
			// for the next one's mojo less the discounted part of its own.
			JSONObject rates = config.getJSONObject("p_conf");
			JSONArray columns = war.getJSONArray("heroEquip_l");
			for (int c = 0; c < columns.length(); c++)
				for (int i = 0; i < columns.getJSONArray(c).length(); i++) {
					JSONObject equip = columns.getJSONArray(c).getJSONObject(i);
					// What it breaks into: its "mtrl" (material "t", "count").
					JSONArray parts = equip.optJSONArray("mtrl");
					int[] pairs = new int[parts == null ? 0 : 2 * parts.length()];
					for (int m = 0; m < pairs.length / 2; m++) {
						pairs[2 * m] = parts.getJSONObject(m).optInt("t");
						pairs[2 * m + 1] = parts.getJSONObject(m).optInt("count");
					}
					if (pairs.length > 0)
						materials.put(equip.getInt("t"), pairs);
					if (!equip.has("mojo"))
						continue;
					int mojo = equip.getInt("mojo");
					setPrice(equip.getInt("t"), mojo, goldFor(rates, mojo));
					fixes.put(equip.getInt("t"), new int[] { (int) Math.round(mojo * rates.optDouble("equip_activate_price_rate")
							* rates.optDouble("fix_mojo_discount")), equipLife });
					for (int j = 0; j < columns.getJSONArray(c).length(); j++) {
						JSONObject next = columns.getJSONArray(c).getJSONObject(j);
						if (next.getInt("t") == equip.getInt("t") + 1 && next.getInt("g_id") == equip.getInt("g_id") && next.has("mojo"))
							upgrades.put(equip.getInt("t"), new int[] { next.getInt("t"),
									next.getInt("mojo") - (int) Math.round(mojo * rates.optDouble("up_equip_discount")) });
					}
				}
			// The gems ("stone_l": kinds of consecutive ids, one a level): synthesis into the next
			// id of the kind; an exchange for an id, its value (as ScaleConfig gives it from
			// "r_conf" and the units' mojo) times the exchange price, and the stones.
			JSONArray gems = war.getJSONArray("stone_l");
			for (int i = 0; i < gems.length(); i++) {
				JSONArray levels = gems.getJSONObject(i).getJSONArray("v");
				for (int j = 0; j < levels.length(); j++) {
					int id = gems.getJSONObject(i).getInt("t") + j;
					if (j + 1 < levels.length())
						synthesis.put(id, new int[] { levels.getJSONObject(j).optInt("level_count"),
								levels.getJSONObject(j).optInt("level_m") });
					JSONObject level = levels.getJSONObject(j);
					detachCosts.put(id, new int[] { level.optInt("off_g"), level.optInt("off_c"), level.optInt("off_m"), level.optInt("off_s") });
					transformCosts.put(id, new int[] { (int) (valueOf(config, id) * (float) rates.optDouble("gem_exchange_price") + 0.5f),
							rates.optInt(id % 100 == 3 ? "gem_exchange_stone4" : "gem_exchange_stone5") });
				}
			}
			JSONArray skills = war.getJSONArray("heroSkill_l");
			for (int i = 0; i < skills.length(); i++) {
				JSONArray levels = skills.getJSONObject(i).getJSONArray("lvData");
				int[] gold = new int[levels.length()];
				for (int j = 0; j < gold.length; j++) {
					gold[j] = levels.getJSONObject(j).optInt("gold");
					skillCosts.put(skills.getJSONObject(i).getInt("t") * 1000 + j, new int[] { levels.getJSONObject(j).optInt("stone"),
							SKILL_MATERIAL, levels.getJSONObject(j).optInt("mtrl") });
				}
				petSkillCosts.put(skills.getJSONObject(i).getInt("t"), gold);
			}
			// The pet's foods ("pet_exp": prop id, experience, ...).
			JSONArray foods = new JSONArray(rates.optString("pet_exp", "[]"));
			for (int i = 0; i + 1 < foods.length(); i += 2)
				petFood.put(foods.getInt(i), foods.getInt(i + 1));
			// The shop's goods ("shop_l") at the value the client shows (ItemConfigs.getCostOf).
			JSONArray goods = war.getJSONArray("shop_l");
			for (int i = 0; i < goods.length(); i++) {
				int id = goods.getJSONObject(i).getInt("t"), mojo = valueOf(config, id);
				if (mojo > 0)
					setPrice(id, mojo, goldFor(rates, mojo));
			}
			// The props ("prop_l") of a value sell back for it in gold too, as the backpack's sale dialog shows it.
			JSONArray props = war.getJSONArray("prop_l");
			for (int i = 0; i < props.length(); i++) {
				int id = props.getJSONObject(i).getInt("t"), mojo = valueOf(config, id);
				if (mojo > 0)
					sellPrices.put(id, goldFor(rates, mojo));
			}
		}
		catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	// What an item of this mojo value sells for, in gold, as the client's sale dialogs show it
	// (ItemConfigs.toScaledAmount: the config's "gold_rate" and "amount_rate").
	private static int goldFor(JSONObject rates, int mojo) {
		return (int) ((int) ((float) mojo / rates.optInt("gold_rate")) * (float) rates.optDouble("amount_rate"));
	}

	public synchronized void setMojo(int mojo) throws JSONException {
		player.put("mojo", mojo);
	}

	public synchronized int getMojo() {
		return player.optInt("mojo");
	}

	public synchronized void setStone(int stone) throws JSONException {
		player.put("stone", stone);
	}

	/** Takes these stones (LocalHeroRoutes' medal level-up); false when short of them. */
	synchronized boolean takeStone(int count) throws JSONException {
		if (player.optInt("stone") < count)
			return false;
		player.put("stone", player.optInt("stone") - count);
		return true;
	}

	public synchronized int getStone() {
		return player.optInt("stone");
	}

	public synchronized void setGold(int gold) throws JSONException {
		fin.put("gold", gold);
	}

	public synchronized int getGold() {
		return fin.optInt("gold");
	}

	/** The current city's experience (its "xp", HeroData's), sent with its gold. */
	public synchronized void setXp(int xp) throws JSONException {
		fin.put("xp", xp);
	}

	public synchronized int getXp() {
		return fin.optInt("xp");
	}

	public synchronized void setCrystal(int crystal) throws JSONException {
		fin.put("crystal", crystal);
	}

	public synchronized int getCrystal() {
		return fin.optInt("crystal");
	}

	/** The prop effects running in the current city ("po_sta": each one's "type" and "timeLeft", HeroData's). */
	public synchronized void setPropEffects(JSONArray effects) throws JSONException {
		fin.put("po_sta", effects);
	}

	/** A new player's holdings: none (no gold, crystal, mojo or stones, no props, equipment, gems, pet or magic). */
	synchronized void newPlayer() {
		for (JSONObject held : new JSONObject[] { player, fin, magic })
			for (JSONArray names = held.names(); names != null && names.length() > 0; names = held.names())
				held.remove(names.optString(0));
		pet = null;
	}

	/** What a player holds here (what newPlayer empties but the pet): its props and equipment, resources and warrior magic. */
	synchronized JSONObject[] held() {
		return new JSONObject[] { player, fin, magic };
	}

	public synchronized void setPrice(int id, int mojo, int sellGold) {
		prices.put(id, mojo);
		sellPrices.put(id, sellGold);
	}

	public synchronized void setMaterials(int id, int materialId, int count) {
		materials.put(id, new int[] { materialId, count });
	}

	/** The pet and the levels it can reach after "n1", each {"level", "xp"}. */
	public synchronized void setPet(JSONObject pet, JSONArray levels) {
		this.pet = pet;
		petLevels = levels;
	}

	public synchronized JSONObject getPet() throws JSONException {
		return new JSONObject(pet.toString());
	}

	public synchronized void setPetFood(int id, int xp) {
		petFood.put(id, xp);
	}

	/** What reaching this level of the skill costs: stones and a count of a material prop. */
	public synchronized void setSkillCost(int skill, int level, int stone, int materialId, int material) {
		skillCosts.put(skill * 1000 + level, new int[] { stone, materialId, material });
	}

	/** Adds a skill record of this level, fully charged; gives its key. */
	public synchronized long addSkill(int id, int level) throws JSONException {
		if (!fin.has("skills"))
			fin.put("skills", new JSONArray());
		// New, as a new equipment: with its life (charge) whole.
		JSONObject skill = new JSONObject().put("key", nextKey++).put("id", id).put("level", level).put("life", equipLife)
				.put("pos", freePos(fin.getJSONArray("skills")));
		fin.getJSONArray("skills").put(skill);
		return skill.getLong("key");
	}

	/** The level of the skill record of this key, -1 for none. */
	public synchronized int skillLevelOf(long key) {
		JSONArray skills = fin.optJSONArray("skills");
		for (int i = 0; skills != null && i < skills.length(); i++)
			if (skills.optJSONObject(i).optLong("key") == key)
				return skills.optJSONObject(i).optInt("level");
		return -1;
	}

	/** The gold levels 0, 1, ... of this pet skill cost (the last is its top level). */
	public synchronized void setPetSkillCosts(int skill, int... gold) {
		petSkillCosts.put(skill, gold);
	}

	/** The gold levels 0, 1, ... of this magic cost (the last is its top level). */
	public synchronized void setMagicCosts(int magicType, int... gold) {
		magicCosts.put(magicType, gold);
	}

	/** The prop one reset of a soldier's magic uses up. */
	public synchronized void setMagicResetProp(int id) {
		magicResetProp = id;
	}

	public synchronized void setMagic(int soldierType, int magicType, int level) throws JSONException {
		magic.put(Integer.toString(soldierType), new JSONArray().put(magicType).put(level));
	}

	/** The soldier's magic and its level, -1 for none. */
	public synchronized int magicLevelOf(int soldierType) {
		JSONArray slot = magic.optJSONArray(Integer.toString(soldierType));
		return slot == null || slot.length() == 0 ? -1 : slot.optInt(1);
	}

	public synchronized void setUpgrade(int id, int nextId, int mojo) {
		upgrades.put(id, new int[] { nextId, mojo });
	}

	/** Count records of this id (with gold) are reborn as one of the target id. */
	public synchronized void setReborn(int id, int targetId, int count, int gold) {
		reborns.put(id, new int[] { targetId, count, gold });
	}

	/** Fixing equipment (or charging a skill) of this id costs this mojo and gives it this life. */
	public synchronized void setFix(int id, int mojo, int life) {
		fixes.put(id, new int[] { mojo, life });
	}

	/** A store promotion ("id", "price", "limit", "bought", "rew" by group), sent with every reply. */
	public synchronized void addPromotion(JSONObject promo) throws JSONException {
		if (!player.has("promos"))
			player.put("promos", new JSONArray());
		player.getJSONArray("promos").put(promo);
	}

	/** A box of the new-player gift package ("id", "price", "status", "rew"). */
	public synchronized void addNewPlayerBox(JSONObject box) {
		newPlayerBoxes.put(box.optInt("id"), box);
	}

	/** The gold the bless levels 0, 1, ... cost (the last is its top level). */
	public synchronized void setBlessCosts(int... gold) {
		blessCosts = gold;
	}

	/** Adds count items of this id to the backpack (one record per id); gives its key. */
	public synchronized long addProp(int id, int count) throws JSONException {
		JSONObject prop = findById(id);
		if (prop == null) {
			prop = new JSONObject();
			prop.put("key", nextKey++);
			prop.put("id", id);
			prop.put("count", 0);
			props().put(prop);
		}
		prop.put("count", prop.getInt("count") + count);
		return prop.getLong("key");
	}

	/** Takes count items of this id from the backpack; false, taking none, when it holds fewer. */
	synchronized boolean takeProp(int id, int count) throws JSONException {
		return take(findById(id), count);
	}

	public synchronized int countOf(int id) {
		JSONObject prop = findById(id);
		return prop == null ? 0 : prop.optInt("count");
	}

	/** Adds an equipment record; gives its key. */
	public synchronized long addEquip(int id) throws JSONException {
		JSONObject equip = new JSONObject();
		equip.put("key", nextKey++);
		equip.put("id", id);
		equip.put("life", equipLife);
		equip.put("pos", freePos(equips()));
		equips().put(equip);
		return equip.getLong("key");
	}

	// The first place of the backpack's grid ("pos", as the grid places records) no record takes.
	private static int freePos(JSONArray records) {
		java.util.Set<Integer> taken = new java.util.HashSet<Integer>();
		for (int i = 0; i < records.length(); i++)
			taken.add(records.optJSONObject(i).optInt("pos", -1));
		int pos = 0;
		while (taken.contains(pos))
			pos++;
		return pos;
	}

	/** The equipment (or skill) record of this key is left with this life, in seconds. */
	public synchronized void setLife(long key, int life) throws JSONException {
		(findIn("equips", key) != null ? findIn("equips", key) : findIn("skills", key)).put("life", life);
	}

	/** The gem set in this equipment, 0 for none. */
	public synchronized int gemOf(long equipKey) {
		JSONArray gems = fin.optJSONArray("gem");
		for (int i = 0; gems != null && i < gems.length(); i++)
			if (gems.optJSONArray(i).optLong(1) == equipKey)
				return gems.optJSONArray(i).optInt(0);
		return 0;
	}

	/** The calls beyond the shop, prop and gem modules. */
	static boolean handles(String module, String action) {
		return "hero".equals(module) && "decomposes".equals(action) || "pet".equals(module) || "bless".equals(module) && "lUp".equals(action)
				|| "equips".equals(module) && "resort".equals(action)
				|| "army".equals(module) && ("magic_up".equals(action) || "magic_reset".equals(action) || "hero_ce".equals(action));
	}

	boolean answer(String module, String action, JSONObject body, JSONObject json) throws JSONException {
		boolean done;
		if ("shop".equals(module) && "buyItem".equals(action))
			done = buy(body.optInt("id"), body.optInt("count"), json);
		else if ("shop".equals(module) && "buy".equals(action))
			done = buyRecord(body.optInt("id"), json);
		else if ("shop".equals(module) && "promotion_buy".equals(action))
			done = buyPromotion(body.optInt("id"));
		else if ("shop".equals(module) && "nb_buy".equals(action))
			done = buyNewPlayerBox(body.optInt("id"));
		else if ("shop".equals(module) && "sellItem".equals(action))
			done = sell(body.optInt("id"), body.optInt("count"));
		else if ("shop".equals(module) && "up_equip".equals(action))
			done = upgradeEquip(body.optLong("key"), body.optInt("type"));
		else if ("shop".equals(module) && "equip_ac".equals(action))
			done = fixEquip(body.optLong("key"), body.optInt("id"), body.optString("type"));
		else if ("shop".equals(module) && "skill_ac".equals(action))
			done = chargeSkill(body.optLong("key"), body.optInt("id"), body.optString("type"));
		else if ("shop".equals(module) && "sell".equals(action))
			done = sellEquip(body.optLong("key"), body.optInt("id"));
		else if ("shop".equals(module) && "equip_upg".equals(action))
			done = rebornEquip(body.optLong("key"), body.optInt("type"), body.optInt("target"));
		else if ("shop".equals(module) && "ret_equip".equals(action))
			done = returnEquip(body.optLong("key"), body.optInt("type"));
		else if ("equips".equals(module) && "resort".equals(action))
			done = resortEquips();
		else if ("bless".equals(module) && "lUp".equals(action))
			done = blessUp(body.optInt("level", -1));
		else if ("prop".equals(module) && "use".equals(action))
			done = take(findByKey(body.optLong("key")), body.optInt("count"));
		else if ("prop".equals(module) && "transform".equals(action))
			done = transform(body.optInt("oldid"), body.optInt("newid"));
		else if ("gem".equals(module) && "synthesis".equals(action))
			done = synthesize(body.optInt("type"), body.optInt("count"), body.optInt("target"));
		else if ("gem".equals(module) && "inlay".equals(action))
			done = inlay(body.optLong("key"), body.optInt("type"));
		else if ("gem".equals(module) && "detach".equals(action))
			done = detach(body.optLong("key"), body.optString("type"));
		else if ("pet".equals(module) && "xp".equals(action))
			done = feedPet(body.optInt("type"), body.optInt("count"), json);
		else if ("shop".equals(module) && "up_skill".equals(action))
			done = upSkill(body.optLong("key"), body.optInt("type"));
		else if ("pet".equals(module) && "skill_up".equals(action))
			done = upPetSkill(body.optInt("type"), body.optInt("level"));
		else if ("army".equals(module) && "hero_ce".equals(action))
			done = wear(body.getJSONArray("he"));
		else if ("army".equals(module) && "magic_up".equals(action))
			done = upgradeMagic(body.optInt("type"), body.optInt("magic"), body.optInt("level"));
		else if ("army".equals(module) && "magic_reset".equals(action))
			done = resetMagic(body.optInt("type"));
		else if ("hero".equals(module) && "decomposes".equals(action))
			done = decompose(body.optJSONArray("equips"), "equips") && decompose(body.optJSONArray("skills"), "skills");
		else
			return false;
		if (!done) {
			json.put("success", false);
			json.put("error", REFUSED);
		}
		return true;
	}

	/** Puts the resources beside the account and the hero data in the current city. */
	void putPlayer(JSONObject json, JSONObject currentCity, CryptoBase cipher, long key) throws Exception {
		for (java.util.Iterator<String> names = player.keys(); names.hasNext();) {
			String name = names.next();
			json.put(name, player.get(name));
		}
		if (pet != null)
			currentCity.put("pet", new JSONObject(pet.toString()));
		if (magic.length() > 0)
			currentCity.put("magic", new JSONObject(magic.toString()));
		if (fin.length() == 0)
			return;
		// Over what the city's other calls keep in "fin" (LocalCityRoutes), if anything.
		JSONObject whole = new JSONObject();
		JSONArray kept = currentCity.optJSONArray("fin");
		if (kept != null) {
			byte[] old = new byte[kept.length()];
			for (int i = 0; i < old.length; i++)
				old[i] = (byte) kept.getInt(i);
			whole = new JSONObject(new String(cipher.decrypt(old, key), "UTF-8"));
		}
		for (java.util.Iterator<String> names = fin.keys(); names.hasNext();) {
			String name = names.next();
			whole.put(name, fin.get(name));
		}
		byte[] bytes = cipher.encrypt(whole.toString(), key);
		JSONArray array = new JSONArray();
		for (byte b : bytes)
			array.put(b);
		currentCity.put("fin", array);
	}

	private boolean buy(int id, int count, JSONObject json) throws JSONException {
		Integer price = prices.get(id);
		if (price == null || count <= 0 || price * count > getMojo())
			return false;
		player.put("mojo", getMojo() - price * count);
		json.put("key", addProp(id, count));
		return true;
	}

	private boolean buyRecord(int id, JSONObject json) throws JSONException {
		Integer price = prices.get(id);
		if (price == null || price > getMojo())
			return false;
		player.put("mojo", getMojo() - price);
		json.put("key", id >= 1000 && id < 1300 ? addEquip(id) : addSkill(id, 0));
		return true;
	}

	private boolean buyPromotion(int id) throws JSONException {
		JSONArray promos = player.optJSONArray("promos");
		JSONObject promo = null;
		for (int i = 0; promos != null && i < promos.length(); i++)
			if (promos.getJSONObject(i).optInt("id") == id)
				promo = promos.getJSONObject(i);
		if (promo == null || promo.optInt("limit") > 0 && promo.optInt("bought") >= promo.optInt("limit")
				|| promo.optInt("price") > getMojo())
			return false;
		player.put("mojo", getMojo() - promo.optInt("price"));
		promo.put("bought", promo.optInt("bought") + 1);
		JSONObject rewards = promo.optJSONObject("rew");
		JSONArray mine = rewards == null ? null : rewards.optJSONArray(Integer.toString(player.optInt("group")));
		for (int i = 0; mine != null && i + 1 < mine.length(); i += 2)
			addProp(mine.getInt(i), mine.getInt(i + 1));
		return true;
	}

	private boolean buyNewPlayerBox(int id) throws JSONException {
		JSONObject box = newPlayerBoxes.get(id);
		if (box == null || box.optInt("status") != 1 || box.optInt("price") > getMojo())
			return false;
		player.put("mojo", getMojo() - box.optInt("price"));
		box.put("status", 2);
		JSONArray rewards = box.optJSONArray("rew");
		for (int i = 0; rewards != null && i + 1 < rewards.length(); i += 2)
			addProp(rewards.getInt(i), rewards.getInt(i + 1));
		return true;
	}

	// The record of this key, of this id, becomes its upgrade for the upgrade's mojo.
	private boolean upgradeEquip(long key, int id) throws JSONException {
		JSONObject equip = findIn("equips", key);
		int[] upgrade = upgrades.get(id);
		if (equip == null || equip.getInt("id") != id || upgrade == null || upgrade[1] > getMojo())
			return false;
		player.put("mojo", getMojo() - upgrade[1]);
		equip.put("id", upgrade[0]);
		return true;
	}

	// The record of this key, of this id (id 0: every record short of its life), has its life back
	// for mojo (the only payment set here).
	private boolean fixEquip(long key, int id, String payment) throws JSONException {
		java.util.List<JSONObject> fixed = new java.util.ArrayList<JSONObject>();
		int mojo = 0;
		for (int i = 0; i < equips().length(); i++) {
			JSONObject equip = equips().getJSONObject(i);
			int[] fix = fixes.get(equip.getInt("id"));
			if (id == 0 ? fix != null && equip.optInt("life") < fix[1] : equip.getLong("key") == key && equip.getInt("id") == id) {
				if (fix == null)
					return false;
				fixed.add(equip);
				mojo += fix[0];
			}
		}
		if (fixed.isEmpty() || !"mojo".equals(payment) || mojo > getMojo())
			return false;
		player.put("mojo", getMojo() - mojo);
		for (JSONObject equip : fixed)
			equip.put("life", fixes.get(equip.getInt("id"))[1]);
		return true;
	}

	// The skill record of this key, of this id, has its life back for the mojo set for its id.
	private boolean chargeSkill(long key, int id, String payment) throws JSONException {
		JSONObject skill = findIn("skills", key);
		int[] fix = fixes.get(id);
		if (skill == null || skill.getInt("id") != id || fix == null || !"mojo".equals(payment) || fix[0] > getMojo())
			return false;
		player.put("mojo", getMojo() - fix[0]);
		skill.put("life", fix[1]);
		return true;
	}

	private boolean rebornEquip(long key, int id, int target) throws JSONException {
		int[] reborn = reborns.get(id);
		JSONObject first = findIn("equips", key);
		if (reborn == null || reborn[0] != target || first == null || first.getInt("id") != id || reborn[2] > getGold())
			return false;
		java.util.List<JSONObject> used = new java.util.ArrayList<JSONObject>();
		used.add(first);
		for (int i = 0; i < equips().length() && used.size() < reborn[1]; i++)
			if (equips().getJSONObject(i) != first && equips().getJSONObject(i).getInt("id") == id)
				used.add(equips().getJSONObject(i));
		if (used.size() < reborn[1])
			return false;
		JSONArray kept = new JSONArray();
		for (int i = 0; i < equips().length(); i++)
			if (!used.contains(equips().getJSONObject(i)))
				kept.put(equips().getJSONObject(i));
		fin.put("equips", kept);
		unwear(used);
		fin.put("gold", getGold() - reborn[2]);
		addEquip(target);
		return true;
	}

	private boolean sellEquip(long key, int id) throws JSONException {
		Integer gold = sellPrices.get(id);
		if (gold == null || !returnEquip(key, id))
			return false;
		fin.put("gold", getGold() + gold);
		return true;
	}

	// The record of this key, of this id, leaves the backpack and the hero.
	private boolean returnEquip(long key, int id) throws JSONException {
		JSONObject equip = findIn("equips", key);
		if (equip == null || equip.getInt("id") != id)
			return false;
		JSONArray kept = new JSONArray();
		for (int i = 0; i < equips().length(); i++)
			if (equips().getJSONObject(i) != equip)
				kept.put(equips().getJSONObject(i));
		fin.put("equips", kept);
		unwear(java.util.Collections.singletonList(equip));
		return true;
	}

	// The hero no longer wears these records; what it wears, as the server knows it, goes back
	// whole (even empty): the client drops the keys it put on the hero unsaved.
	private void unwear(java.util.List<JSONObject> gone) throws JSONException {
		JSONArray worn = fin.optJSONArray("he");
		JSONArray still = new JSONArray();
		for (int i = 0; worn != null && i < worn.length(); i++) {
			boolean left = false;
			for (JSONObject record : gone)
				left |= record.getLong("key") == worn.getLong(i);
			if (!left)
				still.put(worn.getLong(i));
		}
		fin.put("he", still);
	}

	private boolean resortEquips() throws JSONException {
		java.util.List<JSONObject> sorted = new java.util.ArrayList<JSONObject>();
		for (int i = 0; i < equips().length(); i++)
			sorted.add(equips().getJSONObject(i));
		sorted.sort((a, b) -> a.optInt("id") != b.optInt("id") ? a.optInt("id") - b.optInt("id") : Long.compare(a.optLong("key"), b.optLong("key")));
		for (int i = 0; i < sorted.size(); i++)
			sorted.get(i).put("pos", i);
		return true;
	}

	// The bless to the level after its own, for that level's gold.
	private boolean blessUp(int level) throws JSONException {
		if (level != fin.optInt("bless", -1) + 1 || level >= blessCosts.length || blessCosts[level] > getGold())
			return false;
		fin.put("gold", getGold() - blessCosts[level]);
		fin.put("bless", level);
		return true;
	}

	private boolean sell(int id, int count) throws JSONException {
		Integer gold = sellPrices.get(id);
		if (gold == null || !take(findById(id), count))
			return false;
		fin.put("gold", getGold() + gold * count);
		return true;
	}

	private boolean synthesize(int type, int count, int target) throws JSONException {
		int[] rule = synthesis.get(type);
		if (rule == null || target != type + 1 || rule[0] <= 0 || count < rule[0]
				|| count / rule[0] * rule[1] > getCrystal() || !take(findById(type), count - count % rule[0]))
			return false;
		fin.put("crystal", getCrystal() - count / rule[0] * rule[1]);
		addProp(target, count / rule[0]);
		return true;
	}

	// An item's value in mojo: a prop's scales down from the id 10000 below it by 0.8 and the
	// config's "r_conf" divisor for it (8 when it has none); any other is its unit's "mojo".
	private static int valueOf(JSONObject config, int id) throws JSONException {
		if (id >= 10000 && id <= 30000) {
			int divisor = 8;
			JSONArray scales = config.getJSONArray("r_conf");
			for (int i = 0; i < scales.length(); i++)
				if (scales.getJSONObject(i).getJSONArray("rs").getJSONArray(0).getInt(0) == id)
					divisor = scales.getJSONObject(i).getJSONArray("rs").getJSONArray(0).getInt(1);
			return (int) (0.8f * valueOf(config, id - 10000) / divisor);
		}
		JSONObject war = config.getJSONObject("w_conf");
		for (String list : new String[] { "heroArt_l", "heroDeco_l" })
			for (int i = 0; i < war.getJSONArray(list).length(); i++)
				if (war.getJSONArray(list).getJSONObject(i).getInt("t") == id)
					return war.getJSONArray(list).getJSONObject(i).optInt("mojo");
		return 0;
	}

	private boolean transform(int oldId, int newId) throws JSONException {
		int[] cost = transformCosts.get(newId);
		if (cost == null || cost[0] > getMojo() || cost[1] > getStone() || !take(findById(oldId), 1))
			return false;
		player.put("mojo", getMojo() - cost[0]);
		player.put("stone", getStone() - cost[1]);
		addProp(newId, 1);
		return true;
	}

	private boolean inlay(long equipKey, int gemType) throws JSONException {
		if (!hasEquip(equipKey) || gemOf(equipKey) != 0 || !take(findById(gemType), 1))
			return false;
		JSONArray gems = fin.optJSONArray("gem");
		if (gems == null)
			fin.put("gem", gems = new JSONArray());
		gems.put(new JSONArray().put(gemType).put(equipKey));
		return true;
	}

	// For the stones of the gem's level, or its gold, crystal and mojo ("off_" in "stone_l").
	private boolean detach(long equipKey, String payment) throws JSONException {
		int gemType = gemOf(equipKey);
		int[] cost = detachCosts.containsKey(gemType) ? detachCosts.get(gemType) : new int[4];
		boolean stone = "stone".equals(payment);
		if (gemType == 0 || (stone ? cost[3] > getStone() : cost[0] > getGold() || cost[1] > getCrystal() || cost[2] > getMojo()))
			return false;
		if (stone)
			player.put("stone", getStone() - cost[3]);
		else if (cost[0] + cost[1] + cost[2] > 0) {
			fin.put("gold", getGold() - cost[0]);
			fin.put("crystal", getCrystal() - cost[1]);
			player.put("mojo", getMojo() - cost[2]);
		}
		JSONArray gems = fin.getJSONArray("gem");
		JSONArray kept = new JSONArray();
		for (int i = 0; i < gems.length(); i++)
			if (gems.getJSONArray(i).getLong(1) != equipKey)
				kept.put(gems.getJSONArray(i));
		fin.put("gem", kept);
		addProp(gemType, 1);
		return true;
	}

	// Experience for the props; past the next level's, the pet reaches it ("lUp").
	private boolean feedPet(int id, int count, JSONObject json) throws JSONException {
		if (pet == null || !petFood.containsKey(id) || !take(findById(id), count))
			return false;
		pet.put("xp", pet.getInt("xp") + petFood.get(id) * count);
		boolean up = false;
		while (pet.has("n1") && pet.getInt("xp") >= pet.getJSONObject("n1").getInt("xp")) {
			pet.put("n0", pet.getJSONObject("n1"));
			pet.remove("n1");
			int next = pet.getJSONObject("n0").getInt("level") + 1;
			for (int i = 0; i < petLevels.length(); i++)
				if (petLevels.getJSONObject(i).getInt("level") == next)
					pet.put("n1", petLevels.getJSONObject(i));
			up = true;
		}
		json.put("lUp", up);
		json.put("xp", pet.getInt("xp"));
		return true;
	}

	// The skill record of this key and id to its next level, for that level's cost.
	private boolean upSkill(long key, int id) throws JSONException {
		JSONArray skills = fin.optJSONArray("skills");
		for (int i = 0; skills != null && i < skills.length(); i++) {
			JSONObject skill = skills.getJSONObject(i);
			if (skill.getLong("key") != key || skill.getInt("id") != id)
				continue;
			int[] cost = skillCosts.get(id * 1000 + skill.optInt("level") + 1);
			if (cost == null || getStone() < cost[0] || countOf(cost[1]) < cost[2] || cost[2] > 0 && !take(findById(cost[1]), cost[2]))
				return false;
			player.put("stone", getStone() - cost[0]);
			skill.put("level", skill.optInt("level") + 1);
			return true;
		}
		return false;
	}

	// The pet's skill (flat id, level pairs; -1 not yet enabled) one level up, to the level asked.
	private boolean upPetSkill(int skill, int level) throws JSONException {
		JSONArray skills = pet == null ? null : pet.optJSONArray("skills");
		int[] costs = petSkillCosts.get(skill);
		for (int i = 0; skills != null && costs != null && i + 1 < skills.length(); i += 2) {
			if (skills.getInt(i) != skill)
				continue;
			if (level != skills.getInt(i + 1) + 1 || level >= costs.length || costs[level] > getGold())
				return false;
			fin.put("gold", getGold() - costs[level]);
			skills.put(i + 1, level);
			return true;
		}
		return false;
	}

	// Groups [flag, keys...]: 1 the equipment worn ("he"), 4 the skills ("hs"), each of records
	// the backpack holds; the other groups (2, 8) give the order of the records, not kept here.
	private boolean wear(JSONArray groups) throws JSONException {
		for (int g = 0; g < groups.length(); g++) {
			JSONArray group = groups.getJSONArray(g);
			String kind = group.getInt(0) == 1 ? "equips" : group.getInt(0) == 4 ? "skills" : null;
			for (int i = 1; kind != null && i < group.length(); i++)
				if (!holds(kind, group.getLong(i)))
					return false;
		}
		for (int g = 0; g < groups.length(); g++) {
			JSONArray group = groups.getJSONArray(g);
			JSONArray keys = new JSONArray();
			for (int i = 1; i < group.length(); i++)
				keys.put(group.getLong(i));
			if (group.getInt(0) == 1)
				fin.put("he", keys);
			else if (group.getInt(0) == 4)
				fin.put("hs", keys);
		}
		return true;
	}

	private boolean holds(String kind, long key) {
		JSONArray records = fin.optJSONArray(kind);
		for (int i = 0; records != null && i < records.length(); i++)
			if (records.optJSONObject(i).optLong("key") == key)
				return true;
		return false;
	}

	/** The keys of the equipment the hero wears. */
	public synchronized JSONArray getWorn() {
		return fin.optJSONArray("he");
	}

	// The next level of the soldier's magic (level 0 binds it), within the magic's levels.
	private boolean upgradeMagic(int soldierType, int magicType, int level) throws JSONException {
		int[] costs = magicCosts.get(magicType);
		JSONArray slot = magic.optJSONArray(Integer.toString(soldierType));
		int current = slot == null ? -1 : slot.getInt(1);
		if (costs == null || level != current + 1 || level >= costs.length || slot != null && slot.getInt(0) != magicType
				|| costs[level] > getGold())
			return false;
		fin.put("gold", getGold() - costs[level]);
		magic.put(Integer.toString(soldierType), new JSONArray().put(magicType).put(level));
		return true;
	}

	// The soldier's magic off (an empty slot) for one reset prop; the gold of its levels comes back.
	private boolean resetMagic(int soldierType) throws JSONException {
		int level = magicLevelOf(soldierType);
		if (level < 0 || !take(findById(magicResetProp), 1))
			return false;
		int[] costs = magicCosts.get(magic.getJSONArray(Integer.toString(soldierType)).getInt(0));
		for (int i = 0; costs != null && i <= level; i++)
			fin.put("gold", getGold() + costs[i]);
		magic.put(Integer.toString(soldierType), new JSONArray());
		return true;
	}

	// Breaks the records of these keys (all of them known, none set with a gem) into materials.
	private boolean decompose(JSONArray keys, String kind) throws JSONException {
		if (keys == null || keys.length() == 0)
			return true;
		JSONArray records = fin.optJSONArray(kind);
		JSONArray kept = new JSONArray();
		int found = 0;
		for (int i = 0; records != null && i < records.length(); i++) {
			JSONObject record = records.getJSONObject(i);
			boolean chosen = false;
			for (int k = 0; k < keys.length(); k++)
				chosen |= keys.getLong(k) == record.getLong("key");
			if (!chosen)
				kept.put(record);
			else if (gemOf(record.getLong("key")) == 0 && materials.containsKey(record.getInt("id")))
				found++;
		}
		if (found != keys.length())
			return false;
		for (int i = 0; i < records.length(); i++) {
			JSONObject record = records.getJSONObject(i);
			boolean chosen = false;
			for (int k = 0; k < keys.length(); k++)
				chosen |= keys.getLong(k) == record.getLong("key");
			int[] pairs = chosen ? materials.get(record.getInt("id")) : new int[0];
			for (int m = 0; m + 1 < pairs.length; m += 2)
				addProp(pairs[m], pairs[m + 1]);
		}
		fin.put(kind, kept);
		return true;
	}

	// Takes count of a record; a record used up leaves the backpack.
	private boolean take(JSONObject prop, int count) throws JSONException {
		if (prop == null || count <= 0 || prop.getInt("count") < count)
			return false;
		prop.put("count", prop.getInt("count") - count);
		if (prop.getInt("count") == 0) {
			JSONArray kept = new JSONArray();
			for (int i = 0; i < props().length(); i++)
				if (props().getJSONObject(i) != prop)
					kept.put(props().getJSONObject(i));
			fin.put("props", kept);
		}
		return true;
	}

	private boolean hasEquip(long key) {
		JSONArray equips = fin.optJSONArray("equips");
		for (int i = 0; equips != null && i < equips.length(); i++)
			if (equips.optJSONObject(i).optLong("key") == key)
				return true;
		return false;
	}

	private JSONObject findIn(String kind, long key) {
		JSONArray records = fin.optJSONArray(kind);
		for (int i = 0; records != null && i < records.length(); i++)
			if (records.optJSONObject(i).optLong("key") == key)
				return records.optJSONObject(i);
		return null;
	}

	private JSONObject findById(int id) {
		JSONArray props = fin.optJSONArray("props");
		for (int i = 0; props != null && i < props.length(); i++)
			if (props.optJSONObject(i).optInt("id") == id)
				return props.optJSONObject(i);
		return null;
	}

	private JSONObject findByKey(long key) {
		JSONArray props = fin.optJSONArray("props");
		for (int i = 0; props != null && i < props.length(); i++)
			if (props.optJSONObject(i).optLong("key") == key)
				return props.optJSONObject(i);
		return null;
	}

	private JSONArray props() throws JSONException {
		if (!fin.has("props"))
			fin.put("props", new JSONArray());
		return fin.getJSONArray("props");
	}

	synchronized int countEquipsOf(int id) throws JSONException {
		int count = 0;
		for (int i = 0; i < equips().length(); i++)
			if (equips().getJSONObject(i).getInt("id") == id)
				count++;
		return count;
	}

	/** One equipment record of this id leaves the backpack (given to an alliance member). */
	synchronized boolean takeEquipOf(int id) throws JSONException {
		for (int i = 0; i < equips().length(); i++)
			if (equips().getJSONObject(i).getInt("id") == id)
				return returnEquip(equips().getJSONObject(i).getLong("key"), id);
		return false;
	}

	/** Sets the protection time left ("timeLeft", 0 for none) of the prop record of this key and id. */
	synchronized boolean protectProp(long key, int id, int timeLeft) throws JSONException {
		JSONObject prop = findByKey(key);
		if (prop == null || prop.getInt("id") != id)
			return false;
		prop.put("timeLeft", timeLeft);
		return true;
	}

	public synchronized int protectionOf(long key) {
		JSONObject prop = findByKey(key);
		return prop == null ? 0 : prop.optInt("timeLeft");
	}

	/** The reborn of an alliance equipment (alliance/equip_upg): as shop/equip_upg, for the gold set. */
	synchronized boolean rebornForAlliance(long key, int id, int target) throws JSONException {
		return rebornEquip(key, id, target);
	}

	private JSONArray equips() throws JSONException {
		if (!fin.has("equips"))
			fin.put("equips", new JSONArray());
		return fin.getJSONArray("equips");
	}
}
