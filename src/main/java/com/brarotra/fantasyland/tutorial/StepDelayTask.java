/*
 * Runnable that calls update with 100 on the step it was built with.
 */
package com.brarotra.fantasyland.tutorial;

class StepDelayTask implements Runnable {
	final Step step;

	StepDelayTask(Step s) {
		step = s;
	}

	@Override
	public void run() {
		step.update(100);
	}
}
