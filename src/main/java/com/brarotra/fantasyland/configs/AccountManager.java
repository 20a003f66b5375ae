/*
 * Keeps a stored list of servers, each holding user accounts, plus the account in use, and
 * persists them as one JSON document. init loads that document from a file, an internal object or
 * a backup path, and on first run builds it from AccountConfig. Mutators set a dirty flag, and
 * save writes only while it is set. A second list, filled by loadServers, passes names and urls to
 * stored entries with the same id and is searched first by some lookups. Entries under the server
 * id "unknown" are left out of counts and item lists, and mergeUnknownServer moves their users to
 * a real server whose url matches.
 */
package com.brarotra.fantasyland.configs;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.framework.util.DeviceUtils;
import com.brarotra.framework.util.FileStorage;

import java.util.Iterator;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountManager
{
	public static final AccountManager instance = new AccountManager();

	/**
	 * Set by mutations; save writes only while it is true and clears it afterwards, even when
	 * nothing qualified for writing.
	 */
	private boolean dirty;
	private String deviceId;
	private String deviceModel;

	private UserAccount2 currentAccount;
	/**
	 * Server id chosen by switchAccount; getActiveKey falls back to it when no valid account is
	 * current.
	 */
	private String currentKey;
	/**
	 * Servers from the last loadServers call; null until then, so readers check for null.
	 */
	private LinkedList serverList;
	/**
	 * Stored servers with their users; toJson persists this list under svr_list.
	 */
	private LinkedList accountList = new LinkedList();


	private AccountManager()
	{
		dirty = false;
	}
	
	/**
	 * Linear search by server id that returns the first match or null; it calls
	 * getServerId().equals, so each entry needs a non-null id.
	 */
	private static ServerInfo findByKey(LinkedList l, String key)
	{
		ServerInfo ret = null;
		if (l != null && l.size() > 0)
		{
			for (int i = 0; i < l.size(); i++)
			{
				ServerInfo s = (ServerInfo) l.get(i);
				if (s.getServerId().equals(key))
				{
					ret = s;
					break;
				}
			}
		}
		return ret;
	}
	
	private static boolean bothNonEmpty(String key1, String key2)
	{
		return key1 != null && key1.length() > 0 && key2 != null && key2.length() > 0;
	}
	
	private ServerInfo findServer(String key)
	{
		return findByKey(accountList, key);
	}
	
	// Moves users of the "unknown" server whose url matches the given server over to it
	private void mergeUnknownServer(ServerInfo newServer)
	{
		if (newServer == null)
		{
			return;
		}
		ServerInfo unknownServer = findServer("unknown");
		if (unknownServer != null)
		{
			LinkedList users = unknownServer.getUsers();
			// An unknown entry with no users is simply dropped.
			if (users == null || users.size() == 0)
			{
				accountList.remove(unknownServer);
				dirty = true;
			}
			else
			{
				for (int i = 0; i < users.size(); i++)
				{
					UserAccount2 user = (UserAccount2) users.get(i);
					// Matching compares the user's server url with the new server's url; the user
					// takes the new server's id before being added to it.
					if (user.getServerUrl() != null && user.getServerUrl().equals(newServer.getUrl()))
					{
						unknownServer.removeUser(user.getUserKey());
						user.setId(newServer.getServerId());
						newServer.addUser(user);
						dirty = true;
					}
				}
				// Once every user has moved, the emptied entry is removed; dirty was already set
				// by the moves.
				if (unknownServer.getUserCount() == 0)
				{
					accountList.remove(unknownServer);
				}
			}
		}
	}
	
	// Serializes the current account and the stored server list
	private String toJson()
	{
		JSONObject json = new JSONObject();
		try
		{
			// An invalid current account is left out of the document.
			if (currentAccount != null && currentAccount.isValid())
			{
				json.put("user_account", currentAccount.toJson());
			}
			if (accountList != null && accountList.size() > 0)
			{
				JSONArray array = new JSONArray();
				for (Iterator it = accountList.iterator(); it.hasNext();)
				{
					ServerInfo si = (ServerInfo) it.next();
					array.put(si.toJson());
				}

				json.put("svr_list", array);
			}
		}
		catch (Exception e)
		{
			// On failure the fields put so far remain, and a JSON string is still returned.
			e.printStackTrace();
		}

		return json.toString();
	}
	
	private static String storePath()
    {
    	return FileStorage.getBasePath() + "accstore";
    }

	private static String backupStorePath()
	{
		// Same file name under the fantasy_x base path; save and init touch it only when this
		// client's name differs from fantasy_x.
		return FileStorage.buildBasePath("fantasy_x") + "accstore";
	}

	public String getCurrentKey()
	{
		return currentAccount != null ? currentAccount.getEmail(): null;
	}

	public String getPasswordOf(String key)
	{
		String password = null;
		// Searches the server list first, then the stored list.
		ServerInfo si = findByKey(serverList, key);
		if (si !=null)
		{
			password = si.getDisplayName();
		}
		else
		{
			si = findByKey(accountList, key);
			if (si != null)
			{
				password = si.getDisplayName();
			}
		}
		return password;
	}

	public synchronized void setLastTime(long time)
	{
		if (currentAccount != null)
		{
			// Marks dirty but does not save; a later save call persists it.
			dirty = true;
			currentAccount.setSyncTime(time);
		}
	}

	public synchronized void switchAccount(ServerInfo sv)
	{
		if (sv == null)
		{
			return;
		}
		// Nothing happens when the current account already belongs to this server. Otherwise
		// loaded data is unloaded first, then the last user of the matching stored server becomes
		// current, or null when the server is not stored.
		if (currentAccount == null || !currentAccount.getId().equals(sv.getServerId()))
		{
			if (DataManager.instance.isLoaded())
			{
				DataManager.instance.unload();
			}
			
			ConfigManager.instance.setUserId(sv.getUrl());
			
			ServerInfo localSv = findServer(sv.getServerId());
			if (localSv != null)
			{
				currentAccount = localSv.getLastUser();
				// dirty is set only when a user was restored.
				if (currentAccount != null)
				{
					dirty = true;
				}
			}
			else
			{
				currentAccount = null;
			}
			// Remembered even when no account exists, so getActiveKey still reports this server.
			currentKey = sv.getServerId();
		}
	}

	public synchronized void saveAccount(String key, String name, String userKey,
			String userName, String userEmail, String userPw)
	{
		// User key and password must both be non-empty, or nothing changes.
		if (!bothNonEmpty(userKey, userPw))
		{
			return;
		}

		boolean needInsert = true;
		if (currentAccount != null)
		{
			String cuserKey = currentAccount.getUserKey();
			// Same user key as the current account: its fields are refreshed in place under its
			// own server id, unless that id is null or unknown. No new entry is added either way.
			if (cuserKey != null && cuserKey.equals(userKey))
			{
				String cserverKey = currentAccount.getId();
				if (cserverKey != null && !cserverKey.equals("unknown"))
				{
					currentAccount.setAccount(userKey, name, userName, userEmail, userPw, cserverKey);
				}
				needInsert = false;
			}
			else
			{
				// A different user clears the current account before a new one is inserted.
				currentAccount = null;
			}
		}
		if (needInsert)
		{
			UserAccount2 newUserAccount = new UserAccount2();
			newUserAccount.setAccount(userKey, name, userName, userEmail, userPw, key);
			ServerInfo si = findServer(key);
			if (si == null)
			{
				// With a null key the new account joins no server but still becomes current.
				if (key != null)
				{
					si = new ServerInfo();
					si.setServerId(key);
					si.setStatus(0);
					// The name argument becomes the new server's url.
					si.setUrl(name);
					si.addUser(newUserAccount);
					accountList.add(si);
				}
			}
			else
			{
				si.addUser(newUserAccount);
			}
			currentAccount = newUserAccount;
		}
		dirty = true;
	}

	public void loadServers(JSONArray array)
	{
		// Replaces the whole server list. An entry that fails to parse is logged and skipped while
		// the rest still load, and stored entries with the same id take the new name and url.
		serverList = new LinkedList();
		if (array != null)
		{
			for (int i = 0; i < array.length(); i++)
			{
				try
				{
					ServerInfo sv = new ServerInfo();
					sv.fromJson(array.getJSONObject(i));
					serverList.add(sv);
					ServerInfo localSv = findServer(sv.getServerId());
					if (localSv != null)
					{
						localSv.setName(sv.getName());
						localSv.setUrl(sv.getUrl());
					}
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}
			}
		}
		// Marks dirty even for a null array, but does not save.
		dirty = true;
	}

	public synchronized void updateAccount(JSONObject json)
	{
		if (currentAccount == null || json == null)
		{
			return;
		}

		ServerInfo tempServer = new ServerInfo();
		// The reply's server fields are parsed into a temporary entry, and the current account
		// takes its id and url.
		tempServer.fromJson(json);
		String serverId = tempServer.getServerId();
		currentAccount.setId(serverId);
		currentAccount.setServerUrl(tempServer.getUrl());
		if (accountList != null)
		{
			for (int i = 0; i < accountList.size(); i++)
			{
				ServerInfo svr = (ServerInfo) accountList.get(i);
				// Detaches the current user key from every other stored server before it is added
				// under this id.
				if (svr != null && !svr.getServerId().equals(serverId))
				{
					svr.removeUser(currentAccount.getUserKey());
				}
			}
		}
		ServerInfo si = findServer(serverId);
		// For a new id the temporary entry itself joins the list. In both branches unknown-server
		// users are merged before the current account is added.
		if (si == null)
		{
			mergeUnknownServer(tempServer);
			tempServer.addUser(currentAccount);
			accountList.add(tempServer);
		}
		else
		{
			si.setUrl(tempServer.getUrl());
			si.setName(tempServer.getName());
			mergeUnknownServer(si);
			si.addUser(currentAccount);
		}
		dirty = true;
		// Unlike most mutators, this one saves at once.
		save();
	}

	public String getDisplayName()
	{
		return currentAccount != null ? currentAccount.getUserName() : null;
	}

	public String getUserKey()
	{
		return currentAccount != null ? currentAccount.getUserKey() : null;
	}
	
	public String getUserPassword()
	{
		return currentAccount != null ? currentAccount.getServerUrl(): null;
	}

	public String getActiveKey()
	{
		// Example: after switchAccount to a server with no stored user, the account is null, so
		// that server's id from currentKey is returned.
		return currentAccount != null && currentAccount.isValid() ? currentAccount.getId() : currentKey;
	}

	/**
	 * Prefers the server-list entry with the active id and falls back to the stored entry; a null
	 * key matches neither.
	 */
	public ServerInfo getActiveServer()
	{
		String key = getActiveKey();
		if (serverList != null)
		{
			for (int i = 0; i < serverList.size(); i++)
			{
				ServerInfo server = (ServerInfo) serverList.get(i);
				if (server.getServerId().equals(key))
				{
					return server;
				}
			}
		}
		return findServer(key);
	}

	public String getDeviceId()
	{
		return deviceId;
	}

	public String getDeviceModel()
	{
		return deviceModel;
	}

	public long getUserTime()
	{
		return currentAccount != null ? currentAccount.getSyncTime() : 0;
	}

	public LinkedList getServerList()
	{
		return serverList;
	}

	public boolean hasMultipleServers()
	{
		return serverList != null && serverList.size() > 1;
	}

	public synchronized void logout()
	{
		if (currentAccount != null)
		{
			ServerInfo si = findServer(currentAccount.getId());
			if (si != null)
			{
				// Clears every user of that server, not only the current one, then saves.
				si.clearUsers();
			}
			currentAccount = null;
			dirty = true;
			save();
		}
	}

	public String getUserName()
	{
		return currentAccount != null ? currentAccount.getPassword() : null;
	}

	public ServerInfo getDefaultServer()
	{
		if (serverList != null)
		{
			for (int i = 0; i < serverList.size(); i++)
			{
				// Returns the first recommended entry, or null when none is recommended or the
				// list is not loaded.
				if (((ServerInfo) serverList.get(i)).isRecommended())
				{
					return ((ServerInfo) serverList.get(i));
				}
			}
		}
		return null;
	}

	public synchronized void init()
	{
		// Device identifiers are read from the active activity once and kept for later calls.
		if (deviceId == null)
		{
			deviceId = DeviceUtils.getDeviceId(HandlerActivity.getActiveActivity());
		}
		if (deviceModel == null)
		{
			deviceModel = DeviceUtils.getAndroidId(HandlerActivity.getActiveActivity());
		}

		// The store is read only while the list is empty, so repeated init calls do not add
		// entries twice.
		if (accountList == null || accountList.size() == 0)
		{
			byte[] buffer = FileStorage.readBytes(storePath(), true);
			String jsonStr = buffer != null ? new String(buffer): null;
			if (jsonStr == null)
			{
				// Fallback order: store file, then internal object, then the backup path.
				jsonStr = (String) FileStorage.readObject("accstore", true);
			}
			if (jsonStr == null)
			{
				// Only clients other than fantasy_x read the backup path, the same rule save uses
				// when writing it.
				if (!"fantasy_x".equals(ConfigManager.instance.getClientName()))
				{
					buffer = FileStorage.readBytes(backupStorePath(), true);
					if (buffer != null)
					{
						jsonStr = new String(buffer);
					}
				}
			}

			if (jsonStr != null)
			{
				try
				{
					JSONObject json = new JSONObject(jsonStr);
					if (json.has("user_account"))
					{
						currentAccount = new UserAccount2();
						currentAccount.readJson(json.getJSONObject("user_account"));
					}
					if (json.has("svr_list"))
					{
						JSONArray array = json.getJSONArray("svr_list");
						if (accountList == null)
						{
							accountList = new LinkedList();
						}
						for (int i = 0; i < array.length(); i++)
						{
							ServerInfo sv = new ServerInfo();
							sv.fromJson(array.getJSONObject(i));
							accountList.add(sv);
						}
					}
				}
				catch (Exception e)
				{
				}
			}
			else
			{
				// No account store yet: fall back to the accounts of the old config
				AccountConfig config = new AccountConfig();
				config.load();
				UserAccount2 goodAccount = config.getAccount();
				UserAccount2 defaultAccount = config.getSecondAccount();
				ServerInfo sv = null;
				// getAccount is never null because AccountConfig starts with an empty account, so
				// this path always builds one server entry. When both accounts exist, the entry
				// takes the second account's id and url and holds both users, and the primary
				// account ends up current.
				if (defaultAccount != null)
				{
					sv = new ServerInfo();
					sv.setServerId(defaultAccount.getId());
					sv.setStatus(0);
					sv.setUrl(defaultAccount.getServerUrl());
					sv.addUser(defaultAccount);
					currentAccount = defaultAccount;
				}
				if (goodAccount != null)
				{
					if (sv == null)
					{
						sv = new ServerInfo();
						sv.setServerId(goodAccount.getId());
						sv.setStatus(0);
						sv.setUrl(goodAccount.getServerUrl());

					}
					sv.addUser(goodAccount);
					currentAccount = goodAccount;

				}
				dirty = true;
				if (accountList == null)
				{
					accountList = new LinkedList();
				}
				if (sv != null)
				{
					accountList.add(sv);
				}
			}
		}
		// Runs on every init but writes only when dirty, which the migration path sets.
		save();
    }

	public UserAccount2 getCurrentAccount()
	{
		return currentAccount;
	}

	public synchronized void clearKey()
	{
		currentKey = null;
	}

	public synchronized void save()
	{
		if (dirty)
		{
			// Nothing is written when the list is empty and no valid account exists, but dirty is
			// cleared anyway.
			if ((accountList != null && accountList.size() > 0) || (currentAccount != null && currentAccount.isValid()))
			{
				String str = toJson();
				byte[] bytes = str.getBytes();
				// The same bytes go to the store file, to the backup path for other clients, and
				// to an internal object, matching init's three read sources.
				FileStorage.writeBytes(storePath(), bytes, true);
				if (!"fantasy_x".equals(ConfigManager.instance.getClientName()))
				{
					FileStorage.writeBytes(backupStorePath(), bytes, true);
				}
				FileStorage.writeObjectToInternal("accstore", str, true);
			}
			dirty = false;
		}
	}

	public int getTotalCount()
	{
		int count = 0;
		if (accountList != null)
		{
			for (int i = 0; i < accountList.size(); i++)
			{
				ServerInfo sv = (ServerInfo) accountList.get(i);
				// Entries with a null id or the unknown id are not counted.
				if (sv.getServerId() != null && !sv.getServerId().equals("unknown"))
				{
					count += sv.getUserCount();
				}
			}
		}
		return count;
	}

	public LinkedList getAllItems()
	{
		LinkedList items = new LinkedList();
		if (accountList != null)
		{
			for (int i = 0; i < accountList.size(); i++)
			{
				ServerInfo sv = (ServerInfo) accountList.get(i);
				if (sv.getServerId() != null && !sv.getServerId().equals("unknown"))
				{
					LinkedList users = sv.getUsers();
					if (users != null && users.size() > 0)
					{
						items.addAll(users);
					}
				}
			}
		}

		return items;
	}

	public void clearAccount()
	{
		// Neither sets dirty nor saves.
		currentAccount = null;
	}
}
