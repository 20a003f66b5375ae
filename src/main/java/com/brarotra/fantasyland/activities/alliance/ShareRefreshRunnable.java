/*
 * Success callback for resource sharing; it makes the resource control, reached through the click
 * listener, reload its resources.
 */
package com.brarotra.fantasyland.activities.alliance;

class ShareRefreshRunnable implements Runnable
{
	final ResourceButtonListener clickListener;
	ShareRefreshRunnable(ResourceButtonListener clickListener)
	{
		this.clickListener = clickListener;
	}

	@Override
	public void run()
	{
		clickListener.control.refreshResources();
	}
}
