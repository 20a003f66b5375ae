/*
 * Response handler that ignores the server result and moves to a scene. It uses the given scene if
 * there is one. Otherwise it picks the side city opening scene for a player with no opened city
 * and an unfinished tutorial, or else the city building scene. In every case it then closes all
 * managed dialogs and finishes the sub activity.
 */
package com.brarotra.fantasyland.data;

import com.brarotra.fantasyland.dialog.ManagedDialog;
import com.brarotra.fantasyland.manipulation.gesture.CameraManipulation;
import com.brarotra.fantasyland.scenes.CityBuildingScene;
import com.brarotra.fantasyland.scenes.SideCityOpenningScene;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.framework.scene.Scene;

import org.json.JSONObject;

class EnterSceneCallback extends ResponseHandler {

	final DataManager dataManager;

	private final Scene callback;

	EnterSceneCallback(DataManager dataManager, Scene callback) {
		this.dataManager = dataManager;
		this.callback = callback;
	}

	@Override
	public void onResponse(JSONObject result) {
		if (callback != null)
			EventManager.instance.enqueue(new SceneChangeEvent(callback));
		else {
			// Reads the DataManager singleton rather than the stored dataManager field. Both
			// conditions must hold for the opening scene; otherwise the city scene is used.
			if (!DataManager.instance.hasOpenedCity() && !DataManager.instance.getCityInfo().isTutorialDone())
				EventManager.instance.enqueue(new SceneChangeEvent(SideCityOpenningScene.class));
			else {
				EventManager.instance.enqueue(new SceneChangeEvent(CityBuildingScene.class));
				// The camera is reset only on the city building path, not when an explicit scene
				// or the opening scene is chosen.
				CameraManipulation.camera.reset();
			}
		}

		ManagedDialog.dismissAll();
		UiUtils.finishSubActivity();
	}
}
