/*
 * Runs ChatManager.connect on a background thread. If the session is not connected afterwards, it
 * schedules a ReconnectRunnable to force a new attempt 60 seconds later.
 */
package com.brarotra.fantasyland.activities.chat;

import android.os.AsyncTask;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.ConnectState;
import com.brarotra.framework.util.DelayedTask;

class ConnectAsyncTask extends AsyncTask<Void, Void, Integer>
{
	final ChatManager owner;

	ConnectAsyncTask(ChatManager chatmanager)
	{
		owner = chatmanager;
	}

	@Override
	protected Integer doInBackground(Void... params)
	{
		owner.connect();
		return null;
	}

	@Override
	protected void onPostExecute(Integer result)
	{
		if (owner.state != ConnectState.connected)
		{
			DelayedTask task = new DelayedTask(HandlerActivity.getHandler());
			task.postDelayed(new ReconnectRunnable(this), 60000L);
		}
		// Cleared last so that connectAsync can start a new task, including the one scheduled
		// above.
		owner.connectTask = null;
	}
}
