/*
 * Runnable that hides the manager's current step and does nothing when there is no current step.
 */
package com.brarotra.fantasyland.tutorial;

class TutorialFinishTask implements Runnable {
	final TutorialManager manager;
	
	TutorialFinishTask(TutorialManager m) {
		manager = m;
	}
	
	@Override
	public void run() {
		if (manager.currentStep != null)
			manager.currentStep.hide();
	}
}
