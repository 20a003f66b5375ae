/*
 * Event queued right after the change to the city scene when loading finishes. When run, it resets
 * the camera.
 */
package com.brarotra.fantasyland.controls.loading;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.manipulation.gesture.CameraManipulation;
import com.brarotra.framework.events.UICommandEvent;

class OnLoadedEvent extends UICommandEvent
{
	final LoadingTask task;
	
	OnLoadedEvent(LoadingTask task)
	{
		this.task = task;
	}
	
	@Override
	public void run()
	{
		CameraManipulation.camera.reset();
	}
}
