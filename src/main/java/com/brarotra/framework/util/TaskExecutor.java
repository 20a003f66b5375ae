/*
 * Runs an AsyncTask on the shared thread pool executor, so it runs alongside other tasks rather
 * than queuing serially.
 */
package com.brarotra.framework.util;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;

public class TaskExecutor 
{	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void executeParallel(AsyncTask task, Object... params)
	{
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
	}
}
