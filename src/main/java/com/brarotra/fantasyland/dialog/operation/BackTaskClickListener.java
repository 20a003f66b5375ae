/*
 * Click handler for task cells that shows the tapped cell's task description as an HTML toast.
 */
package com.brarotra.fantasyland.dialog.operation;

import android.view.View;

import com.brarotra.fantasyland.ui.UiUtils;

class BackTaskClickListener implements View.OnClickListener
{
	final BackTaskResponseHandler handler;
	BackTaskClickListener(BackTaskResponseHandler handler)
	{
		this.handler = handler;
	}

	@Override
	public void onClick(View view)
	{
		// Expects the clicked view to be a BackTaskView; a cell with no task does nothing.
		BackTask task = ((BackTaskView)view).task;
		if (task != null)
			UiUtils.showTextToast(com.brarotra.framework.ui.UiUtils.toHtml(task.getDescription()), true);
	}
}
