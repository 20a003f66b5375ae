/*
 * Wraps a click listener so that after each click the button is disabled, then re-enabled by an
 * EnableButtonTask posted after the button's disableDuration.
 */
package com.brarotra.fantasyland.controls;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;

class DebouncedClickListener implements View.OnClickListener
{
	final ImageTextButton button;
	private final View.OnClickListener clickListener;

	DebouncedClickListener(ImageTextButton parent, View.OnClickListener listener)
	{
		button = parent;
		clickListener = listener;
	}

	@Override
	public void onClick(View v)
	{
		// With no wrapped listener the click is ignored, and the button stays enabled.
		if (clickListener != null)
		{
			clickListener.onClick(v);
			button.setEnabled(false);
			HandlerActivity.postTaskDelayed(new EnableButtonTask(this), button.disableDuration);
		}
	}

}
