/*
 * Posted once every chat message has been shown; starts the action button's animation through
 * UiUtils.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.ui.UiUtils;

class ChatHideButtonTask implements Runnable
{
	final ChatPanel owner;
	ChatHideButtonTask(ChatPanel chatPanel) { owner = chatPanel; }

	@Override
	public void run() {
		UiUtils.startButtonAnimation(owner.actionButton);
	}
}
