/*
 * When the sweep result dialog is dismissed, posts a Refresh event if the dialog's multiHero flag
 * is set, and otherwise sends message code 10000 through HandlerActivity.
 */
package com.brarotra.fantasyland.dialog.adventure;

import android.content.DialogInterface;
import android.os.Message;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;

class AdventureSweepDismissListener implements DialogInterface.OnDismissListener
{
	@Override
	public void onDismiss(DialogInterface dialog)
	{
		if (this.dialog.multiHero)
			EventManager.instance.post(EventType.Refresh);
		else
		{
			Message message = new Message();
			message.what = 10000;
			HandlerActivity.sendMessage(message);
		}
	}

	/**
	 * The flag is read at dismiss time, so its value at that moment decides the branch.
	 */
	private final AdventureSweepResultDialog dialog;

	AdventureSweepDismissListener(AdventureSweepResultDialog dialog)
	{
		this.dialog = dialog;
	}
}
