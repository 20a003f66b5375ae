/*
 * Release callback for CityPanel's reset button. It alternates the camera between resetView and
 * restoreView through the panel's toggleState, starting with resetView, then re-enables the
 * panel's buttons.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.manipulation.gesture.CameraManipulation;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class CityToggleHandler implements DragCallback
{
	final CityPanel parent;
	
	CityToggleHandler(CityPanel parent)
	{
		this.parent = parent;
	}

	@Override
	public void onEvent(UiEvent p_event)
	{
		if (parent.toggleState)
			CameraManipulation.camera.resetView();
		else
			CameraManipulation.camera.restoreView();
		
		parent.toggleState = !parent.toggleState;
		parent.buttonList.enableAll();
	}
}
