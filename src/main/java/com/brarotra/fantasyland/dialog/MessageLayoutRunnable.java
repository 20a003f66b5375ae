/*
 * Runs after the message text is laid out and, the first time the text is taller than the
 * scaleHeight(0.6f) limit, fixes the wrapper's height and widens it.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;

import com.brarotra.fantasyland.controls.MyTextView;
import com.brarotra.framework.ui.UiUtils;

class MessageLayoutRunnable implements Runnable
{
	final MessageDialog owner;
	private final MyTextView messageView;
	private final View messageWrap;
	/**
	 * Set after the first adjustment so later calls leave the wrapper alone; each setMessage
	 * creates a fresh runnable.
	 */
	private boolean isLayouted;

	MessageLayoutRunnable(MessageDialog owner, MyTextView messageView, View messageWrap)
	{
		this.owner = owner;
		this.messageView = messageView;
		this.messageWrap = messageWrap;
	}

	@Override
	public void run()
	{
		final int height = UiUtils.scaleHeight(0.6f);
		if (messageView.getHeight() > height && !isLayouted)
		{
			int width = messageWrap.getWidth();
			int minWidth = UiUtils.scaleWidth(0.7f);
			if (minWidth > width)
				messageWrap.setMinimumWidth(minWidth);
			
			// For a limit of 1000 pixels the wrapper becomes 700 tall; its minimum width rises to
			// scaleWidth(0.7f) only when it is narrower than that.
			messageWrap.getLayoutParams().height = (int)(0.7f * height);
			messageWrap.requestLayout();
			isLayouted = true;
		}
	}
}
