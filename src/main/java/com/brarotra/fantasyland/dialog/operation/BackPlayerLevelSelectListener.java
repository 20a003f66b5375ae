/*
 * Sends the level the player picks in the panel's scores view to the server with
 * ServerRequest.recallReward, keyed by the entry id. The response handler then calls notifyParent
 * on the panel.
 */
package com.brarotra.fantasyland.dialog.operation;

import com.brarotra.fantasyland.controls.LevelEntry;
import com.brarotra.fantasyland.controls.LevelSelectListener;
import com.brarotra.fantasyland.server.ServerRequest;

class BackPlayerLevelSelectListener implements LevelSelectListener
{
	final BackPlayerPanel panel;
	
	BackPlayerLevelSelectListener(BackPlayerPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public void onEntrySelected(LevelEntry entry)
	{
		// A null entry sends no request.
		if (entry != null)
			ServerRequest.recallReward(entry.id, new BackPlayerSelectResponseHandler(BackPlayerLevelSelectListener.this)).start();
	}
}
