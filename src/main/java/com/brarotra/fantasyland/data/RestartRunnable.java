/*
 * When run, posts a Restart event through the event manager singleton. The stored data manager
 * reference is not used.
 */
package com.brarotra.fantasyland.data;

import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;

class RestartRunnable implements Runnable {

	final DataManager dataManager;

	RestartRunnable(DataManager dataManager) {
		this.dataManager = dataManager;
	}

	@Override
	public void run() {
		EventManager.instance.post(EventType.Restart);
	}
}
