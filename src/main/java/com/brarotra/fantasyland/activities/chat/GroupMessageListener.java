/*
 * Feeds every packet from one room into ChatManager.createMessage, tagged with the room index
 * given at construction. Display names are not checked, so the user's own messages are kept too.
 */
package com.brarotra.fantasyland.activities.chat;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;

class GroupMessageListener implements PacketListener
{
	final ChatManager owner;
	private int groupIndex;

	public GroupMessageListener(ChatManager chatmanager, int index)
	{
		owner = chatmanager;
		groupIndex = 0;
		groupIndex = index;
	}

	@Override
	public void processPacket(Packet packet)
	{
		// The cast assumes the room delivers only Message packets to this listener.
		Message msg = (Message) packet;
		owner.createMessage(groupIndex, msg.getFrom(), msg.getBody(), false);
	}
}
