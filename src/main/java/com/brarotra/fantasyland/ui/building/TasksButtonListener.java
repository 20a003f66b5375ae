/*
 * Handles a drag on the tasks button: opens the tasks activity only when the task manager holds
 * tasks, then disables the manager and refreshes the panel's task action.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.tasks.TasksMainActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class TasksButtonListener implements DragCallback
{
	final AltarPanel menu;
	
	TasksButtonListener(AltarPanel menu)
	{
		this.menu = menu;
	}
	
	@Override
	public void onEvent(UiEvent event) 
	{
		// With zero tasks no activity starts, but the manager is still disabled and the panel
		// refreshed.
		if (DataManager.instance.getTaskManager().getCount() != 0)
			HandlerActivity.postStartActivityOfClass(TasksMainActivity.class);
		DataManager.instance.getTaskManager().setEnabled(false);

		menu.refreshTaskAction();
		menu.buttons.enableAll();
	}
}
