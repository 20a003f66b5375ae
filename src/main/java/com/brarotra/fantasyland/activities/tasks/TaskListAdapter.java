/*
 * Renders the task list. Each row is a bold, centred TextView showing the task name as HTML. A
 * hint icon is appended when tips are on and the task's tip sequence can show, and a confirm icon
 * is appended for highlighted tasks. Selection only swaps the row background: a selected row gets
 * one board drawable, and an unselected row gets the highlighted or the plain one, depending on
 * its item's flag.
 */
package com.brarotra.fantasyland.activities.tasks;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.brarotra.fantasyland.configs.tasks.TaskConfig;
import com.brarotra.fantasyland.controls.SelectableAdapter;
import com.brarotra.fantasyland.tips.TipManager;
import com.brarotra.fantasyland.tips.TipSequence;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class TaskListAdapter extends SelectableAdapter
{
    final TasksMainActivity activity;
    /**
     * Size of the inline icon tags: 16 units converted to pixels once, when the adapter is built.
     */
    private int textSize = UiUtils.toPixels(16.0f);

    public TaskListAdapter(TasksMainActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    @Override
    protected View createView()
    {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        return tv;
    }

    protected void bindTask(View convertView, TaskItem task)
    {
        TextView valueHolder = (TextView) convertView;
        String text = TaskConfig.instance.getTask(task.taskId).getName();
        // Tips are checked on every bind, so a change to tipsEnabled shows on the next rebind; a
        // null sequence adds no hint icon.
        if (activity.tipsEnabled)
        {
            TipSequence tipSequence = TipManager.INSTANCE.createSequence(task.taskId);
            if (tipSequence != null && tipSequence.canShow())
                text += com.brarotra.fantasyland.ui.UiUtils.toImageTagWithSize(R.drawable.hint, textSize);
        }

        valueHolder.setText(UiUtils.toHtml(task.highlighted ?
                (text + com.brarotra.fantasyland.ui.UiUtils.toImageTagWithSize(R.drawable.button_confirm2, textSize)) : text));
        valueHolder.setTextAppearance(context, R.style.TextDarkBrownXX);
    }

    @Override
    protected void bindView(View view, Object item)
    {
        bindTask(view, (TaskItem) item);
    }

    @Override
    protected void onSelectionChanged(View view, boolean selected, int position)
    {
        TextView valueHolder = (TextView) view;
        if (selected)
            valueHolder.setBackgroundResource(R.drawable.button_board_3);
        else
        {
            // The adapter's items must be TaskItem objects; this cast and the one in bindView fail
            // with ClassCastException otherwise.
            TaskItem taskItem = (TaskItem) getItem(position);
            valueHolder.setBackgroundResource(taskItem.highlighted ? R.drawable.button_board_2 : R.drawable.button_board_0);
        }
    }
}
