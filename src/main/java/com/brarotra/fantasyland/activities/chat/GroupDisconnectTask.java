/*
 * Leaves one group's room on a background thread and silently ignores any exception from the
 * leave.
 */
package com.brarotra.fantasyland.activities.chat;

class GroupDisconnectTask implements Runnable
{
	final ChatManager owner;
	private final ChatGroup group;

	GroupDisconnectTask(ChatManager chatmanager, ChatGroup group)
	{
		owner = chatmanager;
		this.group = group;
	}

	@Override
	public void run()
	{
		try
		{
			group.connection.leave();
		}
		catch (Exception e)
		{
		}
	}
}
