/*
 * Runnable that sets the tutorial manager singleton's server-paused flag to true.
 */
package com.brarotra.fantasyland.tutorial;

class PauseServerTask implements Runnable {

	final TutorialManager manager;
	
	PauseServerTask(TutorialManager m) {
		manager = m;
	}
	
	@Override
	public void run() {
		TutorialManager.instance.setServerPaused(true);
	}

}
