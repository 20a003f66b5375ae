/*
 * Settings and runtime state for one chat room. lastSentTime starts one interval in the past, so
 * the first send passes the rate check at once. For example, interval 300 at second 1000 gives
 * 700.
 */
package com.brarotra.fantasyland.activities.chat;

import org.jivesoftware.smackx.muc.MultiUserChat;

 class ChatGroup
{
	public GroupMessageListener listener;
	public MultiUserChat connection;
	public int type;
	public int intervalSeconds;
	public String groupId;
	public long lastSentTime;
	final ChatManager owner;

	public ChatGroup(ChatManager chatmanager, String id, int type, int interval)
	{
		owner = chatmanager;
		listener = null;
		connection = null;
		intervalSeconds = interval;
		groupId = id;
		this.type = type;
		lastSentTime = System.currentTimeMillis() / 1000 - interval;
	}
}
