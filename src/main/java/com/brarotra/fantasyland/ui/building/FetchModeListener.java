/*
 * Handles CityPanel's charge button and is the counterpart of MoveModeListener. Together the two
 * keep exactly one of the move and charge buttons selected.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.manipulation.gesture.CollapseManipulator;
import com.brarotra.framework.gesture.InputComponent;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class FetchModeListener implements DragCallback
{
	final CityPanel owner;
	FetchModeListener(CityPanel cityPanel) { owner = cityPanel; }

	@Override
	public void onEvent(UiEvent uiEvent)
	{
		// The input mode switches only when the charge button is already selected on entry and the
		// current state is a CollapseManipulator. In that case drag touch is used and a toast is
		// posted.
		if (owner.chargeButton.isSelected())
		{
			InputComponent inputComponent = GameManager.instance.getState();
			if (inputComponent instanceof CollapseManipulator)
			{
				((CollapseManipulator) inputComponent).useDragTouch();
				HandlerActivity.postTask(new FetchModeToast(this));
			}
		}

		// Whether or not the mode switched, the pair ends with charge selected and disabled and
		// move unselected and enabled, the reverse of what MoveModeListener leaves.
		owner.moveButton.setSelected(false);
		owner.moveButton.setEnabled(true);
		owner.chargeButton.setSelected(true);
		owner.chargeButton.setEnabled(false);
		owner.chargeButton.setVisible(true);
		owner.buttonList.enableAll();
	}
}
