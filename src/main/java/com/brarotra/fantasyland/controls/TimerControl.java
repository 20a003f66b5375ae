/*
 * Countdown view that shows the remaining time as HH:MM:SS and runs a timeout callback once the
 * count drops below zero. setTimeLeft sets the count and draws it. start schedules a
 * TimerControlTick on the activity handler after 500 ms and then every second, and stop cancels
 * it.
 */
package com.brarotra.fantasyland.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.framework.util.DelayedTask;
import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland_cn.uc.R;

/**
 * This view shows a watch icon and a countdown of the time left.
 */
public class TimerControl extends LinearLayout
{
	private int secondsLeft;
	private TextView timeView;
	private Runnable timeoutCallback;
	private DelayedTask countdownTimer;

	public TimerControl(Context context)
	{
		super(context);
		initViews(context);
	}

	public TimerControl(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initViews(context);
	}

	private void initViews(Context context)
	{
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.title_item, this);
		setOrientation(HORIZONTAL);
		timeView = (TextView) findViewById(R.id.title);
		ImageView iconView = (ImageView) findViewById(R.id.icon);
		iconView.setImageResource(R.drawable.watch);
	}

	/**
	 * Decrements before drawing, so setTimeLeft(60) shows 00:00:59; for example, 3725 seconds left
	 * gives 1 hour, 125/60 = 2 minutes and 5 seconds, shown as 01:02:05.
	 */
	final void updateText()
	{
		secondsLeft--;
		if (secondsLeft < 0)
		{
			// The callback is cleared after it runs so it fires once, though later ticks keep
			// decrementing.
			if (timeoutCallback != null)
			{
				timeoutCallback.run();
				timeoutCallback = null;
			}

			return;
		}

		int hour = secondsLeft / 3600;
		int min = (secondsLeft % 3600) / 60;
		int sec = secondsLeft % 60;
		timeView.setText(String.format("%02d:%02d:%02d", hour, min, sec));
	}

	public void start()
	{
		// The DelayedTask is created on first start and dropped by stop, so starting after a stop
		// makes a new one.
		if (countdownTimer == null)
			countdownTimer = new DelayedTask(HandlerActivity.getHandler());
		countdownTimer.schedule(new TimerControlTick(this), 500L, 1000L);
	}

	public void stop()
	{
		if (countdownTimer != null)
		{
			countdownTimer.cancel();
			countdownTimer = null;
		}
	}

	/**
	 * Cancels any scheduled countdown when the view is finalized.
	 */
	@Override
	protected void finalize() throws Throwable
	{
		stop();
		super.finalize();
	}

	public void setTimeLeft(int timeSeconds)
	{
		secondsLeft = timeSeconds;
		updateText();
	}

	public void setTimeoutCallback(Runnable callback)
	{
		this.timeoutCallback = callback;
	}
}
