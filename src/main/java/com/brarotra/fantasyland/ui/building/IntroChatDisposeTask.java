/*
 * Removes the intro chat panel if it was made. The null check covers leaving the intro before
 * IntroChatCreateTask has run.
 */
package com.brarotra.fantasyland.ui.building;

class IntroChatDisposeTask implements Runnable
{
	final IntroScreen owner;
	IntroChatDisposeTask(IntroScreen introScreen) { owner = introScreen; }

	@Override
	public void run() {
		if (owner.chatPanel2 != null)
		{
			owner.chatPanel2.removeFromGame();
			owner.chatPanel2 = null;
		}
	}
};
