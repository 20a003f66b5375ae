/*
 * Replays a stored BattleData. attach reinitializes the manager with the recorded armies and seed
 * and queues the recorded manipulations, and playUntil, called once per step, hands over every
 * queued manipulation whose stored frame is at or before the current one.
 */
package com.brarotra.fantasyland.battle;

import com.brarotra.fantasyland.battle.warriors.Manipulation;

import java.util.LinkedList;

class ManipulationPlayer {
	private BattleData data;
	private BattleManager manager;
	private LinkedList<Manipulation> pending = new LinkedList<Manipulation>();
	
	public ManipulationPlayer(BattleData data) {
		this.data = data;
	}

	public void playUntil(int frame) {
		Manipulation manipulation = pending.peek();
		// Stops at the first later frame, which relies on the list being in ascending frame order,
		// the order BattleManager records them in.
		while (manipulation != null && manipulation.getValue() <= frame) {
			manager.addManipulation(manipulation);
			pending.removeFirst();
			manipulation = pending.peek();
		}
	}

	public void attach(BattleManager manager) {
		this.manager = manager;
		manager.initialize(data.getLeftArmy(), data.getRightArmy(), data.getSeed());
		
		pending.clear();
		for (Manipulation manipulation : data.getManipulations())
			pending.add(manipulation);
	}

}
