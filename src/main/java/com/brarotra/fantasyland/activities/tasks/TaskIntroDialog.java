/*
 * Dialog describing one configured task: its name, description, an optional level requirement
 * line, and its target count and score. For task type 9 it also shows a right button wired to
 * TaskIntroButtonListener; otherwise the right button is hidden.
 */
package com.brarotra.fantasyland.activities.tasks;

import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.tasks.TaskItem;
import com.brarotra.fantasyland.configs.tasks.TaskConfig;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class TaskIntroDialog extends BaseDialog
{
	private TextView descriptionView;
	private TextView targetInfoView;
	
	public TaskIntroDialog(HandlerActivity parentActivity)
	{
		super(parentActivity, R.layout.task_intro);
		descriptionView = (TextView)findViewById(R.id.description);
		targetInfoView = (TextView)findViewById(R.id.target_info);
		
		// The dialog takes half of the width ratio.
		setWidthRatio(0.5f);
	}
	
	/**
	 * Fills the dialog from task. A null task dismisses the dialog instead.
	 */
	public void bindTask(TaskItem task)
	{
		if (task == null)
		{
			dismiss();
			return;
		}
		
		setTitleText(task.getName(), R.drawable.icon_dailytask);
		
		final StringBuilder sb = new StringBuilder();
		sb.append(task.getDescription());
		
		// When the player's level is below the value from getTaskScore, a dark red line is
		// appended, showing that value plus one. The combined string is parsed as HTML, which
		// turns the br tag into a line break.
		int requiredLevel = TaskConfig.instance.getTaskScore(task.type);
		int myLevel = DataManager.instance.getLevel();
		if (myLevel < requiredLevel)
		{
			sb.append("<br/>");
			sb.append(com.brarotra.fantasyland.ui.UiUtils.wrapDarkRed(UiUtils.formatResource(R.string.daily_task_lv, Integer.toString(requiredLevel + 1))));
		}
		descriptionView.setText(UiUtils.toHtml(sb.toString()));
		
		targetInfoView.setText(UiUtils.formatResource(R.string.daily_task_count, Integer.toString(task.maxCount), Integer.toString(task.score)));
		
		// Zero means no button image was chosen, and the right button is then hidden.
		int buttonImageId = 0;
		switch (task.type)
		{
		case 9:
			buttonImageId = R.drawable.screenshot;
			break;
		default:
			break;
		}
		
		if (buttonImageId != 0)
			setRightButton(buttonImageId, new TaskIntroButtonListener(this, task));
		else
			setRightButtonVisibleFlag(false);
	}
}
