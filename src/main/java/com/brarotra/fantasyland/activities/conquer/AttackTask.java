/*
 * Captures the arguments of an attack so confirmAttack can run later as a Runnable;
 * ConquerActivity.attack hands one to the no-war warning, with the already resolved cage key as
 * itemName.
 */
package com.brarotra.fantasyland.activities.conquer;

class AttackTask implements Runnable {

	private final String enemyName;
	private final String myName;
	private final String itemName;
	private final Class attackActivity;
	private final Class upgradeActivity;

	AttackTask(final String enemyName, final String myName, final String itemName, final Class attackActivity, final Class upgradeActivity) {
		this.enemyName = enemyName;
		this.myName = myName;
		this.itemName = itemName;
		this.attackActivity = attackActivity;
		this.upgradeActivity = upgradeActivity;
	}
	
	@Override
	public void run() {
		ConquerActivity.confirmAttack(enemyName, myName, itemName, attackActivity, upgradeActivity);
	}
}
