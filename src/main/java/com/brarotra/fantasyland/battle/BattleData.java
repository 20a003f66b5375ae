/*
 * Holds everything needed to replay a battle (the random seed, a config value, both armies and the
 * list of player manipulations) and converts it to and from JSON. toJson writes the short keys s,
 * v, cf, al, rl and m, turning each army and each manipulation into rows of integers through
 * putArray. load reads the same keys back, rebuilds the rows with parseIntArrays and hands them to
 * Army2 and Manipulation.fromArray. BattleRecorder fills an instance during a battle, and
 * ManipulationPlayer reads it back through the package-private accessors.
 */
package com.brarotra.fantasyland.battle;

import com.brarotra.fantasyland.battle.armys.Army2;
import com.brarotra.fantasyland.battle.configs.GameConfig;
import com.brarotra.fantasyland.battle.warriors.Manipulation;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BattleData {
	private int seed;
	private Army2 leftArmy;
    private Army2 rightArmy;
    private Manipulation[] manipulations;
    /**
     * Starts as GameConfig's max level; load replaces it with cf, which reads as 0 when the key is
     * missing.
     */
    private int configFlags = GameConfig.INSTANCE.getMaxLevel();

	/**
	 * Each non-empty row is written at its own index, so a null or empty row leaves a gap; a null
	 * values array writes no key at all.
	 */
	private static void putArray(JSONObject root, String key, Object[][] values) throws JSONException {
		if (values == null)
			return;

		JSONArray parent = new JSONArray();
		for (int i = 0; i < values.length; i++) {
			Object[] value = values[i];
			if (value == null || value.length <= 0)
				continue;

			JSONArray child = new JSONArray();
			int index = 0;
			for (Object obj : value)
				child.put(index++, obj);
			parent.put(i, child);
		}
		root.put(key, parent);
	}
	
	/**
	 * Builds one Manipulation per parsed row, kept in stored order.
	 */
	private void loadManipulations(Integer[][] intArrays) {
		manipulations = new Manipulation[intArrays.length];
		for (int i = 0; i < manipulations.length; i++)
			manipulations[i] = Manipulation.fromArray(intArrays[i]);
	}
	
	private static Integer[][] parseIntArrays(JSONArray jsonArrays) throws JSONException {
		ArrayList<Integer[]> intArrays = new ArrayList<Integer[]>();
		for (int i = 0; i < jsonArrays.length(); i++) {
			// Rows that putArray skipped read back as null entries and are dropped.
			JSONArray jsonArray = jsonArrays.optJSONArray(i);
			if (jsonArray == null)
				continue;
			Integer[] array = new Integer[jsonArray.length()];
			for (int j = 0; j < array.length; j++)
				array[j] = jsonArray.getInt(j);
			
			intArrays.add(array);
		}
		return intArrays.toArray(new Integer[intArrays.size()][]);
	}
	
	/**
	 * Always returns an array, empty when nothing was set, so toJson always writes an m key and
	 * load's getJSONArray("m") finds it.
	 */
	private Integer[][] serializeManipulations() {
		if (manipulations != null) {
			Integer[][] intArrays = new Integer[manipulations.length][];
			for (int i = 0; i < manipulations.length; i++)
				intArrays[i] = manipulations[i].encode();
			return intArrays;
		} else {
			return new Integer[0][];
		}
	}

	public Army2 getLeftArmy() {
		return leftArmy;
	}
	
	public void setConfigFlags(int configFlags) {
		this.configFlags = configFlags;
	}

	public void setLeftArmy(Army2 leftArmy) {
		this.leftArmy = leftArmy;
	}

	public void load(JSONObject root) throws JSONException {
		seed = root.getInt("s");
		configFlags = root.optInt("cf");
		// Missing "v" reads as 0; the version is passed on so Army2 can read older layouts.
		int version = root.optInt("v");
		leftArmy = new Army2(parseIntArrays(root.getJSONArray("al")), version);
		rightArmy = new Army2(parseIntArrays(root.getJSONArray("rl")), version);
		loadManipulations(parseIntArrays(root.getJSONArray("m")));
	}
	
	void setManipulations(Manipulation[] manipulations) {
		this.manipulations = manipulations;
	}

	public Army2 getRightArmy() {
		return rightArmy;
	}

	void setSeed(int seed) {
		this.seed = seed;
	}

	public void setRightArmy(Army2 rightArmy) {
		this.rightArmy = rightArmy;
	}
	
	public JSONObject toJson() throws JSONException {
		JSONObject root = new JSONObject();
		root.put("s", seed);
		// The layout version written here is fixed at 8; load passes whatever version it reads on
		// to Army2.
		root.put("v", 8);
		root.put("cf", configFlags);
		putArray(root, "al", leftArmy.toIntegerArrays());
		putArray(root, "rl", rightArmy.toIntegerArrays());
		putArray(root, "m", serializeManipulations());
		return root;
	}

	/**
	 * True only when at least one stored manipulation is a retreat; other kinds don't count.
	 */
	public boolean hasManipulation() {
		if (manipulations != null) {
			for (Manipulation manipulation : manipulations)
				if (manipulation.isRetreat())
					return true;
		}
		return false;
	}
	
	public int getConfigFlags() {
		return configFlags;
	}

	int getSeed() {
		return seed;
	}

	Manipulation[] getManipulations() {
		return manipulations;
	}
}
