/*
 * Shows the next chat message and restarts its fade. The index is advanced after it is read, so
 * the following call gets the next entry.
 */
package com.brarotra.fantasyland.ui.building;

class ChatNextLineTask implements Runnable
{
	final ChatPanel owner;
	ChatNextLineTask(ChatPanel chatPanel) { owner = chatPanel; }

	@Override
	public void run() {
		// Relies on advanceMessage having checked the index against the array length before
		// posting this task.
		owner.textView.setWholeText(owner.owner.messages[owner.messageIndex++]);
		owner.textView.restart();
	}
}
