/*
 * Holds one server's id, name, status, URL and list of saved accounts, which fromJson reads and
 * toJson writes back under the keys id, name, s_s, s_url and users. addUser accepts an account
 * only when the server has no URL yet or the URLs match. A matching stored account is updated in
 * place; otherwise the list is trimmed by oldest sync time and the new one is appended. A status
 * of 1 marks the server as recommended and adds an icon tag to the display name.
 */
package com.brarotra.fantasyland.configs;

import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerInfo {

	private String serverId;
	
	private String serverName;
	
	private int status;
	
	private String serverUrl;

	private LinkedList users;

	// Drops the user with the oldest sync time, leaving the first entry untouched.
	private boolean removeOldestUser() {
		if (users != null) {
			Long oldTime = System.currentTimeMillis();
			UserAccount2 res = null;
			for (int i = 1; i < users.size(); i++) {
				UserAccount2 user = (UserAccount2) users.get(i);
				if (user.getSyncTime() < oldTime) {
					res = user;
					oldTime = user.getSyncTime();
				}
			}
			if (res != null) {
				users.remove(res);
				return true;
			}
		}
		return false;
	}

	public LinkedList getUsers() {
		LinkedList res = null;
		if (users != null) {
			res = new LinkedList();
			// Shallow copy: callers can reorder the returned list without touching this one, but
			// the account objects are shared.
			res.addAll(users);
		}
		return res;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void addUser(UserAccount2 user) {
		if (user == null)
			return;
		if (serverUrl == null || serverUrl.equals(user.getServerUrl())) {
			if (users == null) {
				users = new LinkedList();
			}
			boolean found = false;
			for (int i = 0; i < users.size(); i++) {
				UserAccount2 user1 = (UserAccount2) users.get(i);
				if (user1.isSameUser(user)) {
					found = true;
					// The stored account keeps its position and is rewritten with the new fields
					// and this server's id.
					user1.setAccount(user.getUserKey(), user.getServerUrl(), user.getUserName(),
							user.getEmail(), user.getPassword(), serverId);
					break;
				}
			}
			if (!found) {
				// Example: with 9 users, one is removed to leave 8 and the append brings the count
				// back to 9; if nothing can be removed, the append still happens.
				while (users.size() > 8) {
					if (!removeOldestUser()) {
						break;
					}
				}
				users.addLast(user);
			}
		}
	}

	public void removeUser(String userKey) {
		if (users != null) {
			for (int i = 0; i < users.size(); i++) {
				String userKey1 = ((UserAccount2) users.get(i)).getUserKey();
				if (userKey1 != null && userKey1.equals(userKey)) {
					users.remove(i);
				}
			}
		}
	}

	public void fromJson(JSONObject serverJson) {
		if (serverJson == null) {
			return;
		}
		serverId = serverJson.optString("id", null);
		serverName = serverJson.optString("name", null);
		status = serverJson.optInt("s_s");
		serverUrl = serverJson.optString("s_url", null);

		// Without a users key, the current list is kept; if parsing fails partway, the accounts
		// read so far remain.
		if (serverJson.has("users")) {
			try {
				JSONArray serversArray = serverJson.getJSONArray("users");
				users = new LinkedList();
				for (int i = 0; i < serversArray.length(); i++) {
					UserAccount2 user = new UserAccount2();
					user.readJson(serversArray.getJSONObject(i));
					users.add(user);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public UserAccount2 getLastUser() {
		// The last entry is the most recently appended account.
		return users != null && users.size() > 0 ? (UserAccount2) users.getLast() : null;
	}

	public void setName(String name) {
		serverName = name;
	}

	public String getName() {
		return serverName;
	}

	public void setServerId(String id) {
		serverId = id;
	}

	public String getDisplayName() {
		return isRecommended() ? serverName + "&nbsp;"
				+ UiUtils.toImageTagWithSize(R.drawable.recommend, com.brarotra.framework.ui.UiUtils.toPixels(30.0F)) : serverName;
	}

	public void setUrl(String url) {
		serverUrl = url;
		// Every stored account gets the new URL, so they keep matching the URL check in addUser.
		if (users != null) {
			for (int i = 0; i < users.size(); i++) {
				((UserAccount2) users.get(i)).setServerUrl(serverUrl);
			}
		}
	}

	public void clearUsers() {
		if (users != null) {
			users.clear();
			users = null;
		}
	}

	public String getServerId() {
		return serverId;
	}

	public String getUrl() {
		return serverUrl;
	}

	public boolean isRecommended() {
		return status == 1;
	}

	public int getUserCount() {
		return users != null ? users.size() : 0;
	}

	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("id", serverId);
			if (serverName != null) {
				json.put("name", serverName);
			}
			json.put("s_s", status);
			json.put("s_url", serverUrl);
			if (users != null && users.size() > 0) {
				JSONArray usersArray = new JSONArray();
				for (UserAccount2 user : (LinkedList<UserAccount2>) users) {
					usersArray.put(user.toJson());
				}
				json.put("users", usersArray);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
}
