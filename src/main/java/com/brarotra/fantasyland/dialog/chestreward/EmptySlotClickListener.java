/*
 * When a visitor taps an empty chest slot, sends a chest-help request for the visited player's
 * key. The reply goes to EmptySlotResponseCallback, which reaches the dialog through this
 * listener's adapter.
 */
package com.brarotra.fantasyland.dialog.chestreward;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.server.ServerRequest;

class EmptySlotClickListener implements View.OnClickListener
{
	final ChestGridAdapter adapter;

	EmptySlotClickListener(ChestGridAdapter chestGridAdapter)
	{
		adapter = chestGridAdapter;
	}

	@Override
	public void onClick(View v)
	{
		ServerRequest.chestHelp(HandlerActivity.getActiveActivity(), DataManager.instance.getVisitedUserKey(), new EmptySlotResponseCallback(this)).start();
	}
}
