/*
 * Reply handler for the quit request sent by SeaWarQuitTask; it dismisses the SeaWarDialog reached
 * through the task and its button listener.
 */
package com.brarotra.fantasyland.dialog.alli;

import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class SeaWarQuitCallback extends ResponseHandler
{
	final SeaWarQuitTask owner;
	
	SeaWarQuitCallback(SeaWarQuitTask owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onResponse(final JSONObject response)
	{
		owner.owner.owner.dismiss();
	}
}
