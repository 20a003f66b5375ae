/*
 * Holds a player's unit layouts as one shared instance: eleven slots each for main and side city,
 * plus arena and inst layouts kept as defense and attack pairs. Data loads lazily for
 * DataManager's current player key, from a file or a preference entry, as JSON that parseLayout
 * reads and toJson writes in the same shape. mainCityMode picks which slot set is used and whether
 * defense or attack arrays are read and written. Setters and type replacement set dirty, and save
 * sends the JSON through ServerRequest.layStore with a LayoutSaveCallback that sets dirty again on
 * an error. setModeAndScene must run before applyLayout or hasTypeInSlot, which use the battle
 * scene.
 */
package com.brarotra.fantasyland.war.layout;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.ArmyData;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.PlayerData2;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.server.JsonUtils;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.ui.fightingscene.BattleArmyState;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.framework.PreferenceStore;
import com.brarotra.framework.util.FileStorage;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityLayoutConfig {
	
	public static CityLayoutConfig instance = new CityLayoutConfig();
	
	private CityLayoutConfig() {}
	
	/**
	 * Filled with fresh LayoutSlot objects by resetSlots, which every load path calls before
	 * parseLayout; readSlots writes into these existing entries.
	 */
	private LayoutSlot[] mainCitySlots = new LayoutSlot[11];
	private LayoutSlot[] sideCitySlots = new LayoutSlot[11];
	
	/**
	 * An array holding only {0} marks an empty layout, which the getters return as null.
	 */
	private Integer[] arenaAttack;
	private Integer[] arenaDefense;
	
	private Integer[] instAttack;
	private Integer[] instDefense;
	
	private BattleArmyState battleScene;
	
	// Mark if layout is changed
	boolean dirty = false;
	private boolean readOnly;
	private boolean mainCityMode;
	/**
	 * Player key whose layouts are in memory; null until the first load.
	 */
	private String layoutKey;
	
	private void readSlots(JSONArray json, LayoutSlot[] slots) throws JSONException {
		for (int i = 0; i < json.length(); i++) {
			JSONObject item = json.getJSONObject(i);
			String slotKey = item.getString("key");
			Integer[] slotLay = JsonUtils.optIntegerArray(item, "lay");
			// Only a null, placeholder or whole-groups-of-three layout is taken; a length of 6 is
			// kept, while 4 leaves slot i at its reset defaults.
			if (slotLay == null || slotLay.length <= 1 || slotLay.length % 3 == 0) {
				slots[i].slotLayout = slotLay;
				slots[i].slotKey = slotKey;
			}
		}
	}
	
	private void writeSlots(JSONObject json, String key, LayoutSlot[] slots) throws JSONException {
		JSONArray jsonLayout = new JSONArray();
		for (LayoutSlot slot : slots) {
			JSONObject aSlot = new JSONObject();
			aSlot.put("key", slot.slotKey);
			aSlot.put("lay", JsonUtils.toJSONArray(slot.slotLayout));
			jsonLayout.put(aSlot);
		}
		json.put(key, jsonLayout);
	}
	
	private void replaceUnownedTypes(Integer[] array, boolean attacker) {
		if (array == null || array.length <= 1 || array.length % 3 != 0)
			return;
		
		PlayerData2 player = attacker ? DataManager.instance.getCurrentPlayer() : DataManager.instance.getPlayer(1);
		if (player == null) {
			return;
		}
		ArmyData armyData = player.getArmyData();
		for (int i = 0; i < array.length; i += 3) {
			int typeId = array[i + 2];
			GlobalType type = GlobalType.fromId(typeId);
			if (type == null) {
				array[i + 2] = GlobalType.footman.getId();
				dirty = true;
			} else if (armyData.isSoldierTypeAvailable(type)) {
				array[i + 2] = type.getUpgraded().getId();
				dirty = true;
			}
		}
	}
	
	private boolean parseLayout(String str) {
		// Null, empty or one-character input counts as no layout and keeps the reset values.
		if (str == null || str.length() <= 1) {
			return false;
		}
		
		try {
			JSONObject json = new JSONObject(str);
			
			JSONArray aLayout = json.optJSONArray("mainCityLayout");
			if (aLayout != null) {
				readSlots(aLayout, mainCitySlots);
			}
			
			aLayout = json.optJSONArray("sideCityLayout");
			if (aLayout != null) {
				readSlots(aLayout, sideCitySlots);
			}

			JSONArray aArena = json.optJSONArray("arena");
			if (aArena != null) {
				// Index 0 is defense and index 1 attack, the same order toJson writes.
				arenaDefense = JsonUtils.toIntegerArray(aArena.getJSONArray(0));
				arenaAttack = JsonUtils.toIntegerArray(aArena.getJSONArray(1));
			}
			
			JSONArray aInst = json.optJSONArray("inst");
			if (aInst != null) {
				instDefense = JsonUtils.toIntegerArray(aInst.getJSONArray(0));
				instAttack = JsonUtils.toIntegerArray(aInst.getJSONArray(1));
			}
			return true;
		} catch (JSONException ex) {
		}
		// On malformed JSON this returns false, yet fields read before the error keep their parsed
		// values.
		return false;
	}
	
	private JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			writeSlots(json, "mainCityLayout", mainCitySlots);
			writeSlots(json, "sideCityLayout", sideCitySlots);

			JSONArray jsonLayout = new JSONArray();
			json.put("arena", jsonLayout);
			jsonLayout.put(JsonUtils.toJSONArray(arenaDefense));
			jsonLayout.put(JsonUtils.toJSONArray(arenaAttack));
			
			jsonLayout = new JSONArray();
			json.put("inst", jsonLayout);
			jsonLayout.put(JsonUtils.toJSONArray(instDefense));
			jsonLayout.put(JsonUtils.toJSONArray(instAttack));
			
			return json;
		} catch (Exception ex) {
		}
		
		// A null result makes save skip the request and leave dirty set.
		return null;
	}
	
	private void loadFromStorage() {
		String key = DataManager.instance.getPlayerKey();
		if (layoutKey != null && layoutKey.equals(key))
			return;
		
		resetSlots();
		layoutKey = key;
		
		// The file is tried first; a missing or one-byte buffer falls back to the preference entry
		// under the same name.
		byte[] buf = FileStorage.readBytes(FileStorage.getBasePath() + "lay" + layoutKey, true);
		String layStr;
		if (buf != null && buf.length > 1)
			layStr = new String(buf);
		else {
			PreferenceStore store = PreferenceStore.instance;
			layStr = store.getString("lay" + layoutKey, "");
		}
		// A successful parse leaves dirty set, so the next save sends the loaded layouts under
		// this key.
		dirty = parseLayout(layStr);
	}
	
	private void resetSlots() {
		for (int i = 0; i < 11; i++) {
			mainCitySlots[i] = new LayoutSlot();
			sideCitySlots[i] = new LayoutSlot();
		}
		
		// Attack and defense start out sharing one placeholder; setters replace the reference and
		// replaceUnownedTypes returns early on length-one arrays, so it is never written through.
		arenaAttack = arenaDefense = new Integer[]{0};
		instAttack = instDefense = new Integer[]{0};
	}
	
	private void ensureLoaded() {
		// A new player key replaces the in-memory layouts with that player's stored ones.
		if (layoutKey == null || !layoutKey.equals(DataManager.instance.getPlayerKey()))
			loadFromStorage();
	}
	
	/**
	 * These war methods only pass their arguments to a new planner and use none of this object's
	 * state.
	 */
	public void applyLayoutToWar(WarManager war, boolean aggressive, Map militaryPower, Map avgPowerMap, int avgLevel, Map playerHeroes) {
		AiLayoutPlanner planner = new AiLayoutPlanner(war);
		planner.loadAuto(aggressive, militaryPower, avgPowerMap, avgLevel, playerHeroes);
	}
	
	public void filterForArmy(WarManager war, Integer[] layout) {
		QueuedLayoutPlanner loader = new QueuedLayoutPlanner(war);
		loader.loadLayout(layout, false);
	}
	
	public void applyWarLayout(WarManager war, Integer[] layout, Map militaryPower, Map avgPowerMap, int avgLevel, Map heroMap) {
		AiLayoutPlanner planner = new AiLayoutPlanner(war);
		planner.loadSaved(layout, militaryPower, avgPowerMap, avgLevel, heroMap);
	}
	
	public void filterArmyLayout(WarManager war, Integer[] layout, boolean isMainCity) {
		QueuedLayoutPlanner loader = new QueuedLayoutPlanner(war);
		loader.loadLayout(layout, isMainCity);
	}
	
	public void initialize(String key, String layoutStr) {
		resetSlots();
		layoutKey = key;
		parseLayout(layoutStr);
		// Caller-given content starts clean; save sends nothing until something sets dirty.
		dirty = false;
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}
	
	public void setModeAndScene(boolean mainCity, BattleArmyState state) {
		this.mainCityMode = mainCity;
		this.battleScene = state;
	}
	
	public boolean isReadOnly() {
		return readOnly;
	}
	
	public void applyLayout(Integer[] slotLayout) {
		// In main city mode the current player's army is used, otherwise DataManager's player 1.
		replaceUnownedTypes(slotLayout, mainCityMode);
		battleScene.startBattle(slotLayout);
	}
	
	public boolean hasTypeInSlot(int slotIndex) {
		Map<GlobalType, Integer> typeCounts = battleScene.getTypeCounts();
		// getSlots loads and type-replaces the current mode's slots first; an id GlobalType.fromId
		// cannot resolve is looked up as null in the counts.
		Integer[] slotLayout = getSlots()[slotIndex].slotLayout;
		if (slotLayout != null && slotLayout.length > 1) {
			for (int i = 0; i < slotLayout.length; i += 3) {
				int typeId = slotLayout[i + 2];
				GlobalType type = GlobalType.fromId(typeId);
				if (typeCounts.containsKey(type))
					return true;
			}
		}
		return false;
	}
	
	public void sendLayout(Integer[] slotLayout) {
		if (slotLayout != null && slotLayout.length > 0) {
			HandlerActivity.putValue("status", true);
			HandlerActivity.putValue("u_lay", slotLayout);
			// A null or empty layout posts nothing.
			HandlerActivity.postDialog(338);
		}
	}
	
	public boolean hasLayout() {
		for (LayoutSlot slot : getSlots()) {
			if (slot.slotLayout != null && slot.slotLayout.length > 1)
				return true;
		}
		return false;
	}
	
	public void setArenaLayout(Integer[] slotLayout) {
		if (slotLayout == null || slotLayout.length <= 0)
			return;
		// The array is stored by reference, not copied.
		if (mainCityMode)
			arenaDefense = slotLayout;
		else
			arenaAttack = slotLayout;
		dirty = true;
	}
	
	public LayoutSlot[] getSlots() {
		ensureLoaded();

		LayoutSlot[] array = mainCityMode ? mainCitySlots : sideCitySlots;
		for (LayoutSlot slot : array) {
			// Runs on every call and may set dirty, so a plain read can make the next save send.
			replaceUnownedTypes(slot.slotLayout, mainCityMode);
		}
		return array;
	}
	
	public void setInstLayout(Integer[] slotLayout) {
		if (slotLayout == null || slotLayout.length <= 0)
			return;
		if (mainCityMode)
			instDefense = slotLayout;
		else
			instAttack = slotLayout;
		dirty = true;
	}

	public Integer[] getArenaLayout() {
		ensureLoaded();
		Integer[] array = mainCityMode ? arenaDefense : arenaAttack;
		// Unlike getInstLayout, a real layout here also gets its types replaced in place.
		if (array.length == 1)
			return null;
		replaceUnownedTypes(array, mainCityMode);
		return array;
	}
	
	public Integer[] getInstLayout() {
		ensureLoaded();
		Integer[] array = mainCityMode ? instDefense : instAttack;
		return array.length == 1 ? null : array;
	}
	
	/**
	 * Sends only when a key exists and something changed; dirty is cleared as the request is sent,
	 * and the callback sets it again on an error for a retry.
	 */
	public void save() {
		if (layoutKey == null || !dirty)
			return;
		JSONObject json = toJson();
		if (json != null) {
			dirty = false;
			ServerRequest.layStore(layoutKey, json.toString(), new LayoutSaveCallback(this)).enqueue();
		}
	}
	
	public void markDirty() {
		dirty = true;
	}
}
