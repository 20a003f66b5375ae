/*
 * Creates the intro's ChatPanel, which adds itself to the game view. The panel is kept in
 * chatPanel2 so IntroChatDisposeTask can remove it.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.activities.HandlerActivity;

class IntroChatCreateTask implements Runnable
{
	final IntroDelayTask owner;
	IntroChatCreateTask(IntroDelayTask introDelayTask) { owner = introDelayTask; }

	@Override
	public void run() {
		owner.owner.chatPanel2 = new ChatPanel(owner.owner, HandlerActivity.getActiveActivity());
	}
}
