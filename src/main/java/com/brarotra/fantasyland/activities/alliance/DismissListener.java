/*
 * When a BattleResultDialog is dismissed, enqueues a CancelEventTask on the shared EventManager
 * instead of acting at once.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.content.DialogInterface;

import com.brarotra.framework.events.EventManager;

class DismissListener implements DialogInterface.OnDismissListener
{
	final BattleResultDialog owner;
	
	DismissListener(BattleResultDialog owner)
	{
		this.owner = owner;
	}

	@Override
	public void onDismiss(DialogInterface dialog)
	{
		EventManager.instance.enqueue(new CancelEventTask(this));
	}
}
