/*
 * A queued dialog callback: when its turn comes it calls map.showResult(0) and ignores the
 * activity.
 */
package com.brarotra.fantasyland.war.alliance.engine;

import android.app.Activity;

import com.brarotra.fantasyland.dialog.QueuedDialog;

class ShowResultCallback implements QueuedDialog
{
	final LogicMap map;
	
	ShowResultCallback(LogicMap map)
	{
		this.map = map;
	}

	@Override
    public void onDialogReady(Activity activity)
    {
		map.showResult(0);
    }
}
