/*
 * Handles CityPanel's move button. It mirrors FetchModeListener, using default touch and the move
 * toast.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.manipulation.gesture.CollapseManipulator;
import com.brarotra.framework.gesture.InputComponent;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class MoveModeListener implements DragCallback
{
	final CityPanel owner;
	MoveModeListener(CityPanel cityPanel) { owner = cityPanel; }

	@Override
	public void onEvent(UiEvent uiEvent)
	{
		// The input mode switches only when the move button is already selected on entry and the
		// current state is a CollapseManipulator. In that case default touch is restored and a
		// toast is posted.
		if (owner.moveButton.isSelected())
		{
			InputComponent inputComponent = GameManager.instance.getState();
			if (inputComponent instanceof CollapseManipulator)
			{
				((CollapseManipulator) inputComponent).useDefaultTouch();
				HandlerActivity.postTask(new MoveModeToast(this));
			}
		}

		// Whether or not the mode switched, the pair ends with move selected and disabled and
		// charge unselected and enabled, the reverse of what FetchModeListener leaves.
		owner.chargeButton.setSelected(false);
		owner.chargeButton.setEnabled(true);
		owner.moveButton.setSelected(true);
		owner.moveButton.setEnabled(false);
		owner.moveButton.setVisible(true);
		owner.buttonList.enableAll();
	}
}
