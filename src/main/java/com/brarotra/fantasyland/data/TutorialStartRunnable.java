/*
 * When run, calls stop on the tutorial manager singleton. The stored data manager is never read.
 */
package com.brarotra.fantasyland.data;

import com.brarotra.fantasyland.tutorial.TutorialManager;

class TutorialStartRunnable implements Runnable {

	final DataManager dataManager;

	TutorialStartRunnable(DataManager dataManager) {
		this.dataManager = dataManager;
	}

	@Override
	public void run() {
		TutorialManager.instance.stop();
	}
}
