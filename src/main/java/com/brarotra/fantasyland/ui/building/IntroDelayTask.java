/*
 * Enqueued by IntroScreen.onEnter with a 0.01 delay, after onEnter has called startFirstClip. It
 * posts the chat panel's creation and then starts the camera route.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.framework.events.UICommandEvent;

class IntroDelayTask extends UICommandEvent
{
	final IntroScreen owner;
	IntroDelayTask(IntroScreen introScreen) { owner = introScreen; }

	@Override
	public void run() {
		HandlerActivity.postTask(new IntroChatCreateTask(this));
		owner.camera.start();
	}
}
