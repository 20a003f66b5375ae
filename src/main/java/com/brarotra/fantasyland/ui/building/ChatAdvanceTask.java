/*
 * Finish callback of the chat text view; it schedules the next chat step.
 */
package com.brarotra.fantasyland.ui.building;

class ChatAdvanceTask implements Runnable
{
	final ChatPanel owner;
	ChatAdvanceTask(ChatPanel chatPanel) { owner = chatPanel; }

	@Override
	public void run() {
		owner.advanceMessage();
	}
}
