/*
 * Decides when a battle has stopped making progress. After more than 5 time units with no pending
 * spawn on either side, it snapshots the alive counts and clears front-line damage. After more
 * than 30 further units, it reports a stalemate if the counts are unchanged and no front-line
 * warrior's damage is below -20; otherwise it snapshots again.
 */
package com.brarotra.fantasyland.battle;

import com.brarotra.fantasyland.battle.armys.Army;
import com.brarotra.fantasyland.battle.warriors.Warrior;
import com.brarotra.framework.util.ObjectList;

public class StalemateChecker {
	private boolean stalled;
	private float stalledTime;
	private int leftSnapshot;
	private int rightSnapshot;
	
	private Army left;
	private Army right;

	public StalemateChecker(Army left, Army right) {
		this.left = left;
		this.right = right;
	}
	
	private void takeSnapshot() {
		stalledTime = 0;
		leftSnapshot = left.getAliveCount();
		rightSnapshot = right.getAliveCount();
		
		resetWarriors(left);
		resetWarriors(right);
	}
	
	/**
	 * Returns false as soon as any front-line warrior's getDamageTaken is below -20, which counts
	 * as progress.
	 */
	private boolean allAlive(Army army) {
		for (ObjectList lines : army.getFrontLines())
			for (int i = 0; i < lines.size(); i++)
				if (((Warrior)lines.get(i)).getDamageTaken() < -20.0f)
					return false;
		
		return true;
	}
	
	private void resetWarriors(Army army) {
		for (ObjectList lines : army.getFrontLines())
			for (int i = 0; i < lines.size(); i++) {
				Warrior warrior = (Warrior)lines.get(i);
				warrior.resetDamageTaken();
			}
	}
	
	public boolean update(float elapseTime) {
		stalledTime += elapseTime;
		// A pending spawn on either side restarts the whole wait and leaves the stalled phase.
		if (left.hasPendingSpawn() || right.hasPendingSpawn()) {
			stalledTime = 0;
			if (stalled)
				stalled = false;
			return false;
		}

		if (stalled) {
			if (stalledTime > 30) {
				if (left.getAliveCount() == leftSnapshot && right.getAliveCount() == rightSnapshot
						&& allAlive(left) && allAlive(right)) {
					return true;
				} else
					takeSnapshot();
			}
		} else {
			if (stalledTime > 5) {
				stalled = true;
				takeSnapshot();
			}
		}
		
		return false;
	}
}
