/*
 * Sorts chat groups by ascending type, so in loadConfig the lowest type becomes index 0, the only
 * rate-limited room.
 */
package com.brarotra.fantasyland.activities.chat;

import java.util.Comparator;

class GroupOrderComparator implements Comparator
{
	final ChatManager owner;

	GroupOrderComparator(ChatManager chatmanager)
	{
		owner = chatmanager;
	}

	public int compareGroups(ChatGroup first, ChatGroup second)
	{
		return first.type - second.type;
	}

	@Override
	public int compare(Object first, Object second)
	{
		return compareGroups((ChatGroup) first, (ChatGroup) second);
	}
}
