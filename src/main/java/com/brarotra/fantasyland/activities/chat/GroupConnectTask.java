/*
 * Joins one group's room off the main thread, using the display name as nickname and the account
 * user name as room password. It asks for up to 20 history stanzas and waits up to 60000 ms; a
 * failure is printed and leaves the room unjoined.
 */
package com.brarotra.fantasyland.activities.chat;

import com.brarotra.fantasyland.configs.AccountManager;

import org.jivesoftware.smackx.muc.DiscussionHistory;

class GroupConnectTask implements Runnable
{
	final ChatManager owner;
	private final ChatGroup group;

	GroupConnectTask(ChatManager chatmanager, ChatGroup group)
	{
		owner = chatmanager;
		this.group = group;
	}

	@Override
	public void run()
	{
		DiscussionHistory smackconfig = new DiscussionHistory();
		smackconfig.setMaxStanzas(20);
		try
		{
			group.connection.join(AccountManager.instance.getDisplayName(), AccountManager.instance.getUserName(),
					smackconfig, 60000L);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
