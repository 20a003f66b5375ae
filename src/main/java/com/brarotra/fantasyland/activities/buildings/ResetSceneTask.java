/*
 * UI command queued by finishBuildingScene after the scene change; it resets the camera and the
 * item manager's grid.
 */
package com.brarotra.fantasyland.activities.buildings;

import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.manipulation.gesture.CameraManipulation;
import com.brarotra.framework.events.UICommandEvent;

class ResetSceneTask extends UICommandEvent
{
	@Override
	public void run()
	{
		CameraManipulation.camera.reset();
		GameManager.instance.getItemManager().resetGrid();
	}
}
