/*
 * Wraps a Runnable as an AsyncTask so room joins and leaves stay off the main thread. The result
 * is always null.
 */
package com.brarotra.fantasyland.activities.chat;

import android.os.AsyncTask;

class RunnableAsyncTask extends AsyncTask<Void, Void, Integer>
{
	final ChatManager owner;
	private Runnable task;

	public RunnableAsyncTask(ChatManager chatmanager, Runnable task)
	{
		owner = chatmanager;
		this.task = task;
	}

	@Override
	protected Integer doInBackground(Void... params)
	{
		if (task != null)
			task.run();
		return null;
	}
}
