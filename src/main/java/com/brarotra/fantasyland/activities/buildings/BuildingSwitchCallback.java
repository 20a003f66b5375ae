/*
 * On a server response, returns to the building scene through finishBuildingScene, passing
 * whichever activity is active.
 */
package com.brarotra.fantasyland.activities.buildings;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class BuildingSwitchCallback extends ResponseHandler
{
	@Override
	public void onResponse(JSONObject json)
	{
		BuildingActivity.finishBuildingScene(HandlerActivity.getActiveActivity());
	}
}
