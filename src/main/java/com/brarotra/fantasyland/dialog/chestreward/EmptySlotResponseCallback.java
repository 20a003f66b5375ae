/*
 * Passes the chest-help reply to ChestActionDialog.onRewardsReceived, reaching the dialog through
 * the click listener and then its grid adapter.
 */
package com.brarotra.fantasyland.dialog.chestreward;

import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class EmptySlotResponseCallback extends ResponseHandler
{
	final EmptySlotClickListener listener;

	EmptySlotResponseCallback(EmptySlotClickListener emptySlotClickListener)
	{
		listener = emptySlotClickListener;
	}

	@Override
	public void onResponse(JSONObject responseObject)
	{
		listener.adapter.dialog.onRewardsReceived(responseObject);
	}
}
