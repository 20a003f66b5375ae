/*
 * Single scheduler for background account syncing, bound to the handler from HandlerActivity.
 * scheduleCheck hands SyncCheckTask to DelayedTask.schedule, and that task calls setSyncing when
 * its conditions hold.
 */
package com.brarotra.fantasyland.server;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.framework.util.DelayedTask;

public class SyncScheduler extends DelayedTask {
	/**
	 * Built when the class is first initialised, so HandlerActivity.getHandler() must already be
	 * usable by then.
	 */
	public static final SyncScheduler INSTANCE = new SyncScheduler();
	
	private SyncScheduler() {
		super(HandlerActivity.getHandler());
	}
	
	public static void setSyncing(boolean syncing) {
		// A new syncAccount request with a logging handler is built on every call. With true it
		// gets a 7 second timeout and goes through enqueue. With false it is sent through start
		// with no timeout set.
		ServerRequest request = ServerRequest.syncAccount(HandlerActivity.getActiveActivity(), new SyncErrorLogger());
		if (syncing) {
			request.setTimeoutSeconds(7);
			request.enqueue();
		}
		else {
			request.start();
		}
	}
	
	public void scheduleCheck() {
		schedule(new SyncCheckTask(this), 45000L, 90000L);
	}
}
