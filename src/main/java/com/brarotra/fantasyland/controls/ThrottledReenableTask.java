/*
 * Restores the throttled image view: it enables the view again and sets its image alpha back to
 * fully opaque, 255.
 */
package com.brarotra.fantasyland.controls;

class ThrottledReenableTask implements Runnable
{
	final ThrottledClickListener owner;

	ThrottledReenableTask(ThrottledClickListener owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		owner.view.setEnabled(true);
		owner.view.setAlpha(255);
	}
}
