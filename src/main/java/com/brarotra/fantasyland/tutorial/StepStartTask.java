/*
 * Starts the next queued step and logs it when the manager is running. While the manager is paused
 * or waiting, this task reschedules itself through scheduleStep. Once the manager is stopped it
 * does nothing, which ends the chain.
 */
package com.brarotra.fantasyland.tutorial;

import com.brarotra.fantasyland.ga.AnalyticsHelper;

class StepStartTask implements Runnable
{
	final TutorialManager manager;
	
	StepStartTask(TutorialManager manager) {
		this.manager = manager;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void run() {
		if (manager.isRunning())
		{
			manager.currentStep = (Step) manager.pendingSteps.poll();
			manager.currentStep.start();
			
			AnalyticsHelper.sendEvent("tutorial", "step" + manager.stepIndex, "start", 0l);
		}
		else if (!manager.isStopped())
		{
			manager.scheduleStep();
		}
	}
}
