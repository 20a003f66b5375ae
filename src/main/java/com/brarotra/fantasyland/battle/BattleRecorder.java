/*
 * Collects, in order, the manipulations applied during one battle, together with its armies and
 * seed, and builds the BattleData that BattleManager places in its result. begin starts a fresh
 * record.
 */
package com.brarotra.fantasyland.battle;

import com.brarotra.fantasyland.battle.armys.Army2;
import com.brarotra.fantasyland.battle.warriors.Manipulation;

import java.util.LinkedList;

class BattleRecorder {
	private BattleData record;
	private LinkedList<Manipulation> manipulations;
	
	public BattleRecorder() {
		record = new BattleData();
		manipulations = new LinkedList<Manipulation>();
	}
	
	private Manipulation[] snapshotManipulations() {
		Manipulation[] array = new Manipulation[manipulations.size()];
		manipulations.toArray(array);
		return array;
	}
	
	/**
	 * Each call overwrites the record's manipulations with the list as it stands now.
	 */
	public BattleData getRecord() {
		if (record != null)
			record.setManipulations(snapshotManipulations());
		
		return record;
	}
	
	public void begin(Army2 leftArmy, Army2 rightArmy, int seed) {
		record = new BattleData();
		record.setSeed(seed);
		record.setLeftArmy(leftArmy);
		record.setRightArmy(rightArmy);
		manipulations.clear();
	}

	public void record(Manipulation manipulation) {
		manipulations.add(manipulation);
	}

}
