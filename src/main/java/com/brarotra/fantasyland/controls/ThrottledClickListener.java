/*
 * After running the listener set through setListener, the wrapper disables the image view, sets
 * its image alpha to 128 of 255, and posts ThrottledReenableTask to restore it three seconds
 * later.
 */
package com.brarotra.fantasyland.controls;

import android.view.View;
import android.widget.ImageView;

import com.brarotra.fantasyland.activities.HandlerActivity;

// Convenience wrapper that makes the underlying image view briefly disabled after click to
// prevent duplicate clicking.
public class ThrottledClickListener implements View.OnClickListener
{
	final ImageView view;
	private View.OnClickListener listener;

	public ThrottledClickListener(ImageView view)
	{
		this.view = view;
	}

	/**
	 * Returns itself so the call can be passed straight to setOnClickListener.
	 */
	public View.OnClickListener setListener(View.OnClickListener listener)
	{
		this.listener = listener;
		return this;
	}

	@Override
	public void onClick(View v)
	{
		// Without a listener a click does nothing, and the view is not throttled either.
		if (listener != null)
		{
			listener.onClick(v);
			view.setEnabled(false);
			view.setAlpha(128);
			HandlerActivity.postTaskDelayed(new ThrottledReenableTask(this), ThrottleInterval);
		}
	}

	private static final long ThrottleInterval = 3000L;
}
