/*
 * Grid cell that inflates the task item layout and shows a task's title, progress and score.
 */
package com.brarotra.fantasyland.dialog.operation;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.controls.grid.GridCell;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class BackTaskView extends LinearLayout implements GridCell
{
	private TextView titleView;
	private TextView countView;
	private TextView scoreView;

	/**
	 * BackTaskClickListener reads this to find the task of a tapped cell.
	 */
	public BackTask task;
	
	public BackTaskView(Context context)
	{
		super(context);
		initView(context);
	}

	private void initView(Context context)
	{
		((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.task_item, this);
		this.setBackgroundResource(R.drawable.button_board);

		titleView = (TextView)findViewById(R.id.title);
		countView = (TextView)findViewById(R.id.count);
		scoreView = (TextView)findViewById(R.id.score);
	}

	@Override
	public void bind(Object data, int n)
	{	
		// The grid passes untyped data; a non-null value that is not a BackTask throws
		// ClassCastException.
		bind((BackTask) data, n);
	}
	
	
	public void bind(BackTask task, int n)
	{
		this.task = task;
		// A null task clears the field but leaves the texts from the previous bind on screen.
		if (this.task != null)
		{
			titleView.setText(UiUtils.toHtml(this.task.getTitle()));
			countView.setText(this.task.data + "/" + this.task.target);
			// Shows data times score, e.g. data 3 and score 20 show "+60".
			scoreView.setText("+" + Integer.toString(this.task.data * this.task.score));
		}
	}
}
