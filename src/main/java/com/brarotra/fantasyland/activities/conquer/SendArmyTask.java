/*
 * Runnable for the first choice of the attack type dialog; it opens the SendArmyLayout battle
 * layout with the stored target, cage key and activity classes, and loads layout data first if
 * needed.
 */
package com.brarotra.fantasyland.activities.conquer;

import com.brarotra.fantasyland.data.battle.PrepareLayoutData$LayoutType;

class SendArmyTask implements Runnable {
	
	private final String enemyName;
	private final String myName;
	private final String itemName;
	private final Class attackActivity;
	private final Class upgradeActivity;

	SendArmyTask(final String enemyName, final String myName, final String itemName, final Class attackActivity, final Class upgradeActivity) {
		this.enemyName = enemyName;
		this.myName = myName;
		this.itemName = itemName;
		this.attackActivity = attackActivity;
		this.upgradeActivity = upgradeActivity;
	}

	public void run() {
		ConquerActivity.startLayout(PrepareLayoutData$LayoutType.SendArmyLayout, enemyName, myName, itemName, attackActivity, upgradeActivity);
	}
}
