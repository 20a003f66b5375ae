/*
 * Receives chat history changes; message is null when a group's history is cleared.
 */
package com.brarotra.fantasyland.activities.chat;

public interface ChatMessageListener
{
	public void onMessage(ChatMessage message);
}
