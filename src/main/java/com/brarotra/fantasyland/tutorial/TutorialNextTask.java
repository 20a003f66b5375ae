/*
 * Runnable that resumes the tutorial manager it was built with.
 */
package com.brarotra.fantasyland.tutorial;

class TutorialNextTask implements Runnable {
	final TutorialManager manager;

	TutorialNextTask(TutorialManager m) {
		manager = m;
	}

	@Override
	public void run() {
		manager.resume();
	}
}
