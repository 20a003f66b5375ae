/*
 * Posted after a failed connect; it forces ChatManager to reconnect, dropping any current session.
 */
package com.brarotra.fantasyland.activities.chat;

class ReconnectRunnable implements Runnable
{
	final ConnectAsyncTask owner;

	ReconnectRunnable(ConnectAsyncTask connectTask)
	{
		owner = connectTask;
	}

	@Override
	public void run()
	{
		owner.owner.connectAsync(true);
	}
}
