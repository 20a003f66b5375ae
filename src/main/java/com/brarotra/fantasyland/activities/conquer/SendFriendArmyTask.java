/*
 * Runnable for the second choice of the attack type dialog; it opens the SendArmyLayoutWithFriend
 * layout with the stored arguments, and loads layout data first if needed.
 */
package com.brarotra.fantasyland.activities.conquer;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.battle.PrepareLayoutData$LayoutType;
import com.brarotra.fantasyland.dialog.ErrorDialogs;

class SendFriendArmyTask implements Runnable {

	private final String enemyName;
	private final String myName;
	private final String itemName;
	private final Class attackActivity;
	private final Class upgradeActivity;

	SendFriendArmyTask(final String enemyName, final String myName, final String itemName, final Class attackActivity, final Class upgradeActivity) {
		this.enemyName = enemyName;
		this.myName = myName;
		this.itemName = itemName;
		this.attackActivity = attackActivity;
		this.upgradeActivity = upgradeActivity;
	}

	@Override
	public void run() {
		final int myLevel = DataManager.instance.getLevel();
		// A true result from the help-attack level check stops here, so no layout starts for a
		// player who fails it.
		if (ErrorDialogs.checkHelpAttackLevel(myLevel, true))
			return;
		
		ConquerActivity.startLayout(PrepareLayoutData$LayoutType.SendArmyLayoutWithFriend, enemyName, myName, itemName, attackActivity, upgradeActivity);
	}
}
