/*
 * Last step of an activity transition: enqueues the scene change for the transition reached
 * through the start task.
 */
package com.brarotra.fantasyland.scenes;

class TransitionEndTask implements Runnable {
	final TransitionStartTask startTask;
	
	TransitionEndTask(TransitionStartTask startTask) {
		this.startTask = startTask;
	}
	
	@Override
	public void run() {
		startTask.event.transition.dispatchSwitch();
	}
}
