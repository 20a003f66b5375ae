/*
 * Wraps a click listener so that after it runs, the refresh button is disabled and then re-enabled
 * five seconds later by a task posted through the activity handler.
 */
package com.brarotra.fantasyland.controls;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;

class DelayedRefreshClick implements View.OnClickListener
{
	final RefreshTextButton button;
	private final View.OnClickListener listener;

	DelayedRefreshClick(RefreshTextButton button, View.OnClickListener listener)
	{
		this.button = button;
		this.listener = listener;
	}

	@Override
	public void onClick(View v)
	{
		// The wrapped listener runs first; if it throws, the button is never disabled.
		listener.onClick(v);
		button.setEnabled(false);
		HandlerActivity.postTaskDelayed(new DelayedRefreshReenable(this), DelayReenableInterval);
	}

	private static final long DelayReenableInterval = 5000L;  // five seconds
}
