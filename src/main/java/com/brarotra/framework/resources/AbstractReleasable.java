/*
 * Makes release idempotent: onRelease runs only on the first release call, whether that call is
 * explicit or comes from finalize.
 */
package com.brarotra.framework.resources;

public abstract class AbstractReleasable implements Releasable
{
	protected boolean released = false;

	public void release()
	{
		if (!released)
		{
			// Set before onRelease so that a nested release call returns early.
			released = true;
			onRelease();
		}
	}

	public boolean isReleased()
	{
		return released;
	}
	
	protected abstract void onRelease();
	
	/**
	 * Ensure releasing when it's GCed
	 */
	@Override
	protected void finalize()
	{
		release();
	}
}
