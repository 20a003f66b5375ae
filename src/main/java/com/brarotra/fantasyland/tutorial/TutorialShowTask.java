package com.brarotra.fantasyland.tutorial;

/**
 * Pauses the server when run; the stored manager is unused, the singleton is used instead.
 */
class TutorialShowTask implements Runnable {

	final TutorialManager manager;
	
	TutorialShowTask(TutorialManager m) {
		manager = m;
	}
	
	@Override
	public void run() {
		TutorialManager.instance.setServerPaused(true);
	}

}
