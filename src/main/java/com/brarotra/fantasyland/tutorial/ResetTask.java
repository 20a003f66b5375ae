/*
 * Puts the manager back in its pre-start state, sends the game to the opening scene and logs an
 * analytics event for it.
 */
package com.brarotra.fantasyland.tutorial;

import com.brarotra.fantasyland.ga.AnalyticsHelper;
import com.brarotra.fantasyland.scenes.TutorialOpenningScene;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;

class ResetTask implements Runnable
{
	final TutorialManager manager;
	
	ResetTask(TutorialManager manager) {
		super();
		this.manager = manager;
	}

	@Override
	public void run() {
		manager.handler.cancel();
		// A step index of -1 makes isActive report false until loadSteps sets it back to 0.
		manager.stepIndex = -1;
		manager.pendingSteps = null;
		if (manager.currentStep != null)
		{
			manager.currentStep.stop();
			manager.currentStep = null;
		}
		EventManager.instance.enqueue(new SceneChangeEvent(TutorialOpenningScene.class));
		AnalyticsHelper.sendEvent("tutorial", "openning", "start", 0l);
	}
}
