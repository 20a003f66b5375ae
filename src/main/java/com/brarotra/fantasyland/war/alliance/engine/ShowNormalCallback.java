/*
 * A queued dialog callback: when its turn comes it calls map.showNormal(0) and ignores the
 * activity.
 */
package com.brarotra.fantasyland.war.alliance.engine;

import android.app.Activity;

import com.brarotra.fantasyland.dialog.QueuedDialog;

class ShowNormalCallback implements QueuedDialog
{
	final LogicMap map;
	
	ShowNormalCallback(LogicMap map)
	{
		this.map = map;
	}

	@Override
    public void onDialogReady(Activity activity)
    {
		map.showNormal(0);
    }
}
