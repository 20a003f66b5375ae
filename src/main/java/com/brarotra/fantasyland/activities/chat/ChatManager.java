/*
 * Singleton that owns the XMPP connection, up to three multi-user chat rooms read from
 * configuration, and one message history per room. loadConfig must run first, because it sets the
 * host that connectAsync needs. connect then logs in on a background task and joins each room with
 * a GroupMessageListener bound to the room's index. Incoming messages flow through createMessage
 * and appendHistory to every registered ChatMessageListener. Outgoing text goes through
 * sendMessage, which rate-limits the first room and otherwise offers the horn prop through
 * HornSendTask.
 */
package com.brarotra.fantasyland.activities.chat;

import com.brarotra.fantasyland.configs.AccountManager;
import com.brarotra.fantasyland.data.ConnectState;
import com.brarotra.fantasyland.data.CountedRecord;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.util.DeviceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionConfiguration.SecurityMode;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smackx.muc.DiscussionHistory;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.json.JSONArray;
import org.json.JSONObject;

public final class ChatManager
{
	/**
	 * The constructor is private, so this is the only instance.
	 */
	public final static ChatManager INSTANCE = new ChatManager();

	/**
	 * Passed to Smack as the global packet reply timeout, in milliseconds.
	 */
	private final int connectTimeout = 60000;
	/**
	 * Time limit in milliseconds for each room join made in connect.
	 */
	private final int replyTimeout = 60000;
	/**
	 * Number of room history stanzas the server is asked to replay when connect joins a room.
	 */
	private final int historyLimitPerGroup = 20;
	/**
	 * loadConfig ignores any groups past this count.
	 */
	private final int maxGroups = 3;
	/**
	 * Each history list is trimmed from its oldest end down to this size.
	 */
	private final int maxHistory = 50;

	private String host;
	private int port = 5222;
	private String domain;

	/**
	 * Package-visible so ConnectAsyncTask can tell whether connect succeeded; connectAsync reads
	 * it to skip redundant connects.
	 */
	ConnectState state = ConnectState.disconnected;

	private XMPPConnection connection = null;
	private ArrayList listeners;
	/**
	 * groups and histories are parallel: the messages of groups.get(i) live in histories.get(i).
	 */
	private ArrayList groups;
	private ArrayList histories;
	/**
	 * Non-null while a ConnectAsyncTask is pending or running; the task clears it in
	 * onPostExecute, so connectAsync starts at most one at a time.
	 */
	ConnectAsyncTask connectTask;

	private ChatManager()
	{
		listeners = new ArrayList();
		groups = new ArrayList();
		histories = new ArrayList();
	}

	/**
	 * @return null if the group index is invalid or the message is the user's own
	 */
	final ChatMessage createMessage(int groupIndex, String from, String body, boolean checkDisplayName)
	{
		if (groupIndex < 0 || groupIndex >= histories.size())
			return null;

		// For a room sender of the form "room@server/Alice", the nickname after the first '/'
		// becomes the display name "Alice".
		String fromDisplayName = stripResource(from);

		if (checkDisplayName && AccountManager.instance.getDisplayName().equals(fromDisplayName))
			return null;

		ChatMessage message = new ChatMessage(fromDisplayName, null, body, groupIndex);
		appendHistory(message, groupIndex);
		return message;
	}

	// returns the part after the first '/', or the whole string if there is none
	private String stripResource(String user)
	{
		int index = user.indexOf("/");
		if (index != -1)
		{
			user = user.substring(index + 1);
		}
		return user;
	}

	/**
	 * Example: "a<b&c" becomes "a<b&amp;c" after the first pass and then "a&lt;b&amp;c".
	 */
	private static String escapeXml(String string)
	{
		String[] HTML_ENTITIES = { "&", ">", "<" };
		String[] HTML_ESCAPES = { "&amp;", "&gt;", "&lt;" };

		String result = string;

		// '&' is replaced first so the entities added later are not escaped again
		for (int i = 0; i < HTML_ENTITIES.length; i++)
		{
			if (string.contains(HTML_ENTITIES[i]))
				result = result.replace(HTML_ENTITIES[i], HTML_ESCAPES[i]);
		}

		return result;
	}

	synchronized private void appendHistory(ChatMessage message, int groupIndex)
	{
		if (histories == null || groupIndex >= histories.size())
			return;

		// histories holds only LinkedLists from loadConfig, so removing index 0 drops the oldest
		// message cheaply.
		List list = (List) histories.get(groupIndex);
		list.add(message);
		while (list.size() > maxHistory)
		{
			list.remove(0);
		}

		notifyListeners(message);
	}

	public void connectAsync(boolean ignoreConnected)
	{
		// host stays null until loadConfig succeeds in reading it.
		if (host == null)
			return;

		if (state == ConnectState.connecting)
			return;
		if (state == ConnectState.connected)
		{
			// With ignoreConnected, the current session is torn down with its history cleared, and
			// a fresh connect follows.
			if (ignoreConnected)
				disconnect(true);
			else
				return;
		}
		if (connectTask == null)
		{
			connectTask = new ConnectAsyncTask(this);
			DeviceUtils.executeTask(connectTask, new Void[] { null });
		}
	}

	public boolean isConfigured()
	{
		return host != null;
	}

	void connect()
	{
		// Set before any network work so that a concurrent connectAsync returns early instead of
		// starting a second task.
		state = ConnectState.connecting;

		ConnectionConfiguration config = new ConnectionConfiguration(host, port);
		config.setSASLAuthenticationEnabled(false);
		config.setReconnectionAllowed(false);
		config.setRosterLoadedAtLogin(false);
		config.setSecurityMode(SecurityMode.enabled);
		// This is a static Smack setting, so it applies to every connection, not only this one.
		SmackConfiguration.setPacketReplyTimeout(connectTimeout);

		if (connection != null)
		{
			try
			{
				connection.disconnect();
				connection = null;
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		connection = new XMPPConnection(config);

		String displayName = AccountManager.instance.getDisplayName();
		// Without a display name there is neither a login nor a room nickname, so the attempt ends
		// disconnected and ConnectAsyncTask schedules a retry.
		if (displayName == null)
		{
			state = ConnectState.disconnected;
			return;
		}

		String userName = AccountManager.instance.getUserName();
		try
		{
			// The display name is escaped before login; the room nickname uses it unescaped.
			String loginName = escapeXml(displayName);
			connection.connect();
			// Smack's login takes a user name and then a password, so the escaped display name is
			// the login and the account user name is the password.
			connection.login(loginName, userName);
		}
		catch (Exception e)
		{
			state = ConnectState.disconnected;
			e.printStackTrace();
			return;
		}

		DiscussionHistory roomHistory = new DiscussionHistory();
		roomHistory.setMaxStanzas(historyLimitPerGroup);

		if (groups.size() > 0)
		{
			try
			{
				// Each room has its own try, so one failed join does not stop the rooms after it.
				// The listener index i matches the sorted order that loadConfig produced.
				for (int i = 0; i < groups.size(); i++)
				{
					try
					{
						ChatGroup group = (ChatGroup) groups.get(i);
						group.connection = new MultiUserChat(connection, group.groupId);
						group.listener = new GroupMessageListener(this, i);
						group.connection.addMessageListener(group.listener);
						group.connection.join(displayName, userName, roomHistory, replyTimeout);
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		// Reached even if some room joins failed; those rooms keep a MultiUserChat and can be
		// joined later through setGroupJoined.
		state = ConnectState.connected;
	}

	synchronized private void clearHistory(int groupIndex)
	{
		if (histories == null || groupIndex < 0 || groupIndex >= histories.size())
			return;

		List list = (List) histories.get(groupIndex);
		if (list != null)
			list.clear();
		// Listeners receive null rather than a message, which signals that a history was reset.
		notifyListeners(null);
	}

	synchronized public List getHistory(int groupIndex)
	{
		List list;
		if (groupIndex >= 0 && groupIndex < histories.size())
			list = (List) histories.get(groupIndex);
		else
			list = null;
		// Returns a copy, so callers can iterate without holding this lock while new messages
		// arrive.
		return list != null ? new ArrayList(list) : null;
	}

	synchronized public void removeMessages(int groupIndex, int kind)
	{
		List list;
		if (groupIndex >= 0 && groupIndex < histories.size())
			list = (List) histories.get(groupIndex);
		else
			list = null;
		if (list != null)
		{
			int i = 0;
			// i advances only when nothing is removed, because a removal shifts the next element
			// into slot i. Listeners are not notified.
			while (i < list.size())
			{
				if (((ChatMessage) list.get(i)).kind == kind)
					list.remove(i);
				else
					i++;
			}
		}
	}

	synchronized public void notifyListeners(ChatMessage message)
	{
		if (listeners.isEmpty())
			return;

		// Callbacks run on the calling thread while this lock is held; for incoming messages, that
		// is the thread delivering packets to GroupMessageListener.
		Iterator it = listeners.iterator();
		while (it.hasNext())
		{
			((ChatMessageListener) it.next()).onMessage(message);
		}
	}

	synchronized public void addMessage(ChatMessage message, int groupIndex)
	{
		// Unlike appendHistory, listeners are notified even when the index has no history.
		if (histories != null && groupIndex < histories.size())
		{
			List list = (List) histories.get(groupIndex);
			list.add(message);
			while (list.size() > maxHistory)
			{
				list.remove(0);
			}
		}
		notifyListeners(message);
	}

	synchronized public void addListener(ChatMessageListener listener)
	{
		// A duplicate listener would otherwise receive every message twice.
		if (listeners.contains(listener))
			return;
		listeners.add(listener);
	}

	public void sendMessage(String message, int groupIndex)
	{
		if (DataManager.instance.getPlayerInfo().getStatus().isChatForbidden())
		{
			ErrorDialogs.showMessage(R.string.chat_forbit);
			return;
		}

		if (message == null || message.length() <= 0)
			return;

		// Example: "  hi\n there " trims to "hi\n there" and then becomes "hi there".
		message = message.trim().replaceAll("\n", "");
		if (message.length() < 1)
			return;

		// Longer messages are cut to their first 50 characters rather than rejected.
		if (message.length() > 50)
			message = message.substring(0, 50);

		// only the first group is rate limited; past the limit a horn prop is offered
		boolean rateLimited = false;
		// Only room 0 is rate limited. lastSentTime moves only on an allowed send, so a blocked
		// attempt does not restart the wait.
		if (groupIndex == 0 && groupIndex < groups.size())
		{
			ChatGroup group = (ChatGroup) groups.get(groupIndex);
			long currentTime = System.currentTimeMillis() / 1000;
			// Example: with interval 300 and the last send at second 1000, a send at 1200 gives
			// 200 < 300, so it is limited and the dialog reports 300/60 = 5 minutes.
			if (currentTime - group.lastSentTime >= group.intervalSeconds)
			{
				group.lastSentTime = currentTime;
			}
			else
			{
				rateLimited = true;
			}
		}

		if (!rateLimited)
		{
			sendToGroup(message, groupIndex);
		}
		else
		{
			// A missing horn record counts as zero, and HornSendTask then offers a purchase
			// instead of sending.
			CountedRecord horn = DataManager.instance.getPropRecords().getPropById(GlobalType.PropHorn.getId());
			int hornCount = horn == null ? 0 : horn.getCount();
			ErrorDialogs.showTextWithCallback(UiUtils.formatResource(R.string.chat_group_limit,
					"" + this.getIntervalMinutes(groupIndex), UiUtils.wrapLightBrown("" + hornCount)),
					new HornSendTask(this, hornCount, horn, message, groupIndex));
		}
	}

	void sendToGroup(String message, int groupIndex)
	{
		// Also the path for horn-paid sends from HornSendCallback, which skips the rate check.
		if (message == null || groupIndex <= -1 || groupIndex >= groups.size())
			return;

		ChatGroup group = (ChatGroup) groups.get(groupIndex);
		if (group == null || group.connection == null)
			return;

		try
		{
			group.connection.sendMessage(message);
		}
		catch (XMPPException e)
		{
			e.printStackTrace();
		}
		catch (IllegalStateException e)
		{
			connectAsync(true);
		}
	}

	public boolean setGroupJoined(int groupIndex, boolean join)
	{
		if (groupIndex >= groups.size() || groupIndex <= -1)
			return false;

		// Room objects exist only after connect has run, so joining or leaving requires a
		// connected session.
		if (state != ConnectState.connected)
			return false;

		ChatGroup group = (ChatGroup) groups.get(groupIndex);
		if (group.connection == null)
			return false;

		if (join)
		{
			if (group.connection.isJoined()) // already joined
				return false;

			if (group.listener == null)
				group.listener = new GroupMessageListener(this, groupIndex);

			try
			{
				// The old history is cleared before the listener is attached, so the history
				// replayed on join replaces it instead of being appended twice.
				clearHistory(groupIndex);
				group.connection.addMessageListener(group.listener);
				// The join runs on a background task; true means it was scheduled, not that the
				// room was joined.
				DeviceUtils.executeTask(new RunnableAsyncTask(this, new GroupConnectTask(this, group)),
						new Void[] { null });
				return true;
			}
			catch (Exception e)
			{
			}
		}
		else
		{
			if (!group.connection.isJoined()) // already left
				return false;

			try
			{
				// The listener is detached before leaving so that nothing arrives during the
				// leave; it stays in group.listener for reuse on the next join.
				group.connection.removeMessageListener(group.listener);
				DeviceUtils.executeTask(new RunnableAsyncTask(this, new GroupDisconnectTask(this, group)),
						new Void[] { null });
				return true;
			}
			catch (Exception e)
			{
			}
		}

		return false;
	}

	public boolean isGroupJoined(int groupIndex)
	{
		if (groupIndex >= groups.size() || groupIndex <= -1)
			return false;

		ChatGroup group = (ChatGroup) groups.get(groupIndex);
		if (group == null || group.connection == null || !group.connection.isJoined())
			return false;

		return true;
	}

	public int getGroupCount()
	{
		return groups.size();
	}

	public int getIntervalMinutes(int groupIndex)
	{
		// An unknown index reports 5 minutes, which matches the 300-second default interval.
		if (groupIndex >= groups.size() || groupIndex <= -1)
			return 5;

		ChatGroup group = (ChatGroup) groups.get(groupIndex);
		// Integer division, so 90 seconds shows as 1 minute.
		return group.intervalSeconds / 60;
	}

	synchronized public void loadConfig(JSONObject config)
	{
		if (config == null)
			return;

		// The old session is dropped with its history first, because group indexes are about to
		// change.
		disconnect(true);

		groups.clear();
		histories.clear();

		try
		{
			host = config.getString("imServerIP");
			port = config.getInt("imPort");
			domain = config.getString("imRootDomain");
			// The domain is stored with a leading '@' whether or not the configuration included
			// one.
			if (!domain.startsWith("@"))
				domain = "@" + domain;

			JSONArray groupsJson = config.getJSONArray("groups");
			if (groupsJson == null)
				return;

			for (int i = 0; i < Math.min(groupsJson.length(), maxGroups); i++)
			{
				JSONObject groupJson = groupsJson.getJSONObject(i);
				String groupId = groupJson.getString("id");
				int type = groupJson.getInt("type");
				// A group without "interval" gets 300 seconds.
				int interval = groupJson.optInt("interval", 300);
				ChatGroup group = new ChatGroup(this, groupId, type, interval);
				groups.add(group);
				// One empty history per group. Sorting groups afterwards keeps indexes aligned,
				// because every history is still empty.
				histories.add(new LinkedList());
			}

			GroupOrderComparator comparator = new GroupOrderComparator(this);
			// Groups end up in ascending type order; every index used afterwards, including the
			// listener indexes in connect, refers to this order.
			Collections.sort(groups, comparator);
		}
		catch (Exception e)
		{
		}
	}

	synchronized public void removeListener(ChatMessageListener listener)
	{
		listeners.remove(listener);
	}

	synchronized public void disconnect(boolean clearHistory)
	{
		for (int i = 0; i < groups.size(); i++)
		{
			try
			{
				ChatGroup group = (ChatGroup) groups.get(i);
				if (group != null && group.connection != null)
				{
					group.connection.removeMessageListener(group.listener);
					group.connection.leave();
				}
				// Cleared for every group, even after a failed leave, so a later connect builds
				// fresh room objects.
				group.connection = null;
				group.listener = null;
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		// The connection reference is dropped only when it was connected; otherwise connect
		// disconnects it before replacing it.
		if (connection != null && connection.isConnected())
		{
			connection.disconnect();
			connection = null;
		}

		if (clearHistory)
		{
			// The lists are emptied rather than removed, so group indexes stay valid for the next
			// connect.
			for (int i = 0; i < histories.size(); i++)
			{
				((LinkedList) histories.get(i)).clear();
			}
		}

		this.state = ConnectState.disconnected;
	}
}
