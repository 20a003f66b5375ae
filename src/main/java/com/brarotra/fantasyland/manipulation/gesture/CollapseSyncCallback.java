/*
 * Response handler for the building move request sent on confirm; any response enqueues a change
 * to the city building scene, matching the direct change made when there is nothing to send.
 */
package com.brarotra.fantasyland.manipulation.gesture;

import com.brarotra.fantasyland.scenes.CityBuildingScene;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;

import org.json.JSONObject;

class CollapseSyncCallback extends ResponseHandler {
	final CollapseManipulator manipulator;

	CollapseSyncCallback(CollapseManipulator manipulator) {
		this.manipulator = manipulator;
	}

	@Override
	public void onResponse(JSONObject response) {
		EventManager.instance.enqueue(new SceneChangeEvent(CityBuildingScene.class));
	}

}
