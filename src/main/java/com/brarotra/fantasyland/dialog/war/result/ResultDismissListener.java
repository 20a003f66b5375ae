/*
 * When an AllianceResultDialog is dismissed, enqueues a CancelEventTask unless showCancel was
 * cleared, and always queues the delayed release of the reward renderer.
 */
package com.brarotra.fantasyland.dialog.war.result;

import android.content.DialogInterface;

import com.brarotra.framework.events.EventManager;

class ResultDismissListener implements DialogInterface.OnDismissListener {
	final AllianceResultDialog owner;

	ResultDismissListener(AllianceResultDialog owner)
	{
		super();
		this.owner = owner;
	}

	@Override
	public void onDismiss(DialogInterface dialogInterface)
	{
		if (owner.showCancel) {
			EventManager.instance.enqueue(new CancelEventTask(this));
		}
		owner.queueRewardRelease();
	}
}
