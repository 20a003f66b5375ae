/*
 * Posts the global Cancel event when the adventure reward dialog is cancelled. The replay button
 * posts the same event when there is no replay.
 */
package com.brarotra.fantasyland.dialog.adventure;

import android.content.DialogInterface;

import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;

class AdventureRewardCancelListener implements DialogInterface.OnCancelListener
{
	final AdventureRewardDialog dialog;
	
	AdventureRewardCancelListener(AdventureRewardDialog dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public void onCancel(DialogInterface dialog)
	{
		EventManager.instance.post(EventType.Cancel);
	}
}
