/*
 * Alternates the camera between resetView and restoreView on each press, tracking the turn in the
 * screen's resetToggled flag.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.manipulation.gesture.CameraManipulation;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class ResetToggleListener implements DragCallback
{
	final ResetScreen owner;
	ResetToggleListener(ResetScreen resetScreen) { owner = resetScreen; }

	@Override
	public void onEvent(UiEvent uiEvent) {
		if (owner.resetToggled)
			CameraManipulation.camera.resetView();
		else
			CameraManipulation.camera.restoreView();

		// Flipped after the call, so presses go reset, restore, reset and so on.
		owner.resetToggled = !owner.resetToggled;
		owner.buttonList.enableAll();
	}
}
