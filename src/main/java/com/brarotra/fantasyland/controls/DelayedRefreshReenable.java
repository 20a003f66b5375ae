/*
 * Posted by DelayedRefreshClick; when it runs, it turns the owner's refresh button back on.
 */
package com.brarotra.fantasyland.controls;

class DelayedRefreshReenable implements Runnable
{
	final DelayedRefreshClick owner;

	DelayedRefreshReenable(DelayedRefreshClick owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		owner.button.setEnabled(true);
	}
}
