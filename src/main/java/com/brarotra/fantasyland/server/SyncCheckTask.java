/*
 * Periodic check that starts an account sync only when the last server request is old enough, the
 * data is loaded, the tutorial has stopped and the request queue is idle.
 */
package com.brarotra.fantasyland.server;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.tutorial.TutorialManager;

class SyncCheckTask implements Runnable {
	final SyncScheduler owner;
	
	SyncCheckTask(SyncScheduler owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		long now = System.currentTimeMillis();
		long startTime = ServerRequest.getStartTime();
		// 90000 - 1000 = 89000 ms, one second under the 90000 ms value that scheduleCheck passes.
		if (now - startTime > 90000L - 1000L && DataManager.instance.isLoaded() && 
				TutorialManager.instance.isStopped() && !ServerRequest.queue.isBusy()) {
			SyncScheduler.setSyncing(true);
		}
	}
}
