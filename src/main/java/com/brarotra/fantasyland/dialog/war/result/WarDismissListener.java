/*
 * Decides what happens when a WarResultDialog closes, and acts only while the game's activity is
 * current. In the war tutorial it posts a Cancel event. Otherwise it restarts GameManager unless a
 * replay was requested.
 */
package com.brarotra.fantasyland.dialog.war.result;

import android.content.DialogInterface;

import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;

class WarDismissListener implements DialogInterface.OnDismissListener
{
	final WarResultDialog dialog;
	
	WarDismissListener(WarResultDialog dlg)
	{
		dialog = dlg;
	}
	
	@Override
	public void onDismiss(DialogInterface dialog)
	{
		if (GameManager.instance.isActivityCurrent())
		{
			// The tutorial case is checked first, so it posts Cancel even when a replay was
			// requested.
			if (GameManager.instance.isWarTutorial())
				EventManager.instance.post(EventType.Cancel);
			else if (!this.dialog.replayRequested)
				GameManager.instance.onStart();
		}
	}
}
