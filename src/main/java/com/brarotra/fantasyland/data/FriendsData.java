/*
 * Keeps the local player's friend lists (verified, unverified, pending requests and blacklist) as
 * parsed from one server JSON object, with lookups by key or name. loadFromJson moves any admin
 * account to the front of the verified list, and getMainAccount and isMainAccount rely on that
 * position. A list whose key is absent stays null, so every accessor guards against null.
 */
package com.brarotra.fantasyland.data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FriendsData
{
	private UserAccount[] verifiedFriends;

	private UserAccount[] unverifiedFriends;

	private UserAccount[] blacklist;

	private UserAccount[] requests;

	/**
	 * Linear search by key; returns null for a null array or no match.
	 */
	private static UserAccount findAccount(UserAccount[] array, String name)
	{
		if (array != null)
		{
			for (UserAccount user : array)
			{
				if (user.getKey().equals(name))
					return user;
			}
		}

		return null;
	}

	/**
	 * Returns null when the field is absent, so callers can tell "no list" from an empty one.
	 */
	private static UserAccount[] parseAccounts(JSONObject json, String name) throws JSONException
	{
		if (json.has(name))
		{
			JSONArray array = json.getJSONArray(name);
			int length = array.length();
			UserAccount[] users = new UserAccount[length];
			for (int i = 0; i < length; ++i)
			{
				UserAccount user = new UserAccount();
				user.parseJson(array.getJSONObject(i));
				users[i] = user;
			}
			return users;
		}

		return null;
	}

	public void loadFromJson(JSONObject json) throws JSONException
	{
		verifiedFriends = parseAccounts(json, "veri");
		unverifiedFriends = parseAccounts(json, "unveri");
		requests = parseAccounts(json, "reqlist");
		blacklist = parseAccounts(json, "blacklist");

		// The first admin found is swapped into index 0; for example, with an admin at index 2,
		// entries 0 and 2 trade places and entry 1 stays. With no admin, the order is unchanged.
		if (verifiedFriends != null)
		{
			// find admin
			int adminIndex = 0;
			for (; adminIndex < verifiedFriends.length; ++adminIndex)
			{
				if (verifiedFriends[adminIndex].isAdmin())
					break;
			}
			if (adminIndex != 0 && adminIndex < verifiedFriends.length)
			{
				UserAccount temp = verifiedFriends[0];
				verifiedFriends[0] = verifiedFriends[adminIndex];
				verifiedFriends[adminIndex] = temp;
			}
		}

	}

	/**
	 * Counts verified plus unverified friends against the server-configured maximum; pending
	 * requests are not counted.
	 */
	public boolean isFriendCountEnough()
	{
		int count = 0;
		if (verifiedFriends != null)
			count += verifiedFriends.length;
		if (unverifiedFriends != null)
			count += unverifiedFriends.length;

		return count >= DataManager.instance.getMaxFriendCount();
	}

	public boolean isBlacklisted(String key)
	{
		return findAccount(blacklist, key) != null;
	}

	public UserAccount findVerifiedFriend(String key)
	{
		if (verifiedFriends != null)
		{
			for (UserAccount user : verifiedFriends)
			{
				if (user.getKey().equals(key))
					return user;
			}
		}

		return null;
	}

	/**
	 * Verified friends come first, then unverified; returns null rather than an empty array when
	 * both are empty or absent.
	 */
	public UserAccount[] getAllFriends()
	{
		int count = 0;
		if (verifiedFriends != null)
			count += verifiedFriends.length;
		if (unverifiedFriends != null)
			count += unverifiedFriends.length;

		UserAccount[] friends = null;
		if (count != 0)
		{
			friends = new UserAccount[count];
			int index = 0;
			if (verifiedFriends != null)
			{
				for (UserAccount user : verifiedFriends)
					friends[index++] = user;
			}
			if (unverifiedFriends != null)
			{
				for (UserAccount user : unverifiedFriends)
					friends[index++] = user;
			}
		}

		return friends;
	}

	/**
	 * Matches names case-insensitively among verified friends only and skips admin accounts.
	 */
	public UserAccount findFriendByName(String name)
	{
		if (name != null && verifiedFriends != null)
		{
			for (UserAccount user : verifiedFriends)
			{
				if (!user.isAdmin() && user.getName().equalsIgnoreCase(name))
					return user;
			}
		}

		return null;
	}

	public UserAccount[] getVerifiedFriends()
	{
		return verifiedFriends;
	}

	public boolean isMainAccount(String key)
	{
		UserAccount mainAccount = getMainAccount();
		return mainAccount != null ? mainAccount.getKey().equals(key) : false;
	}

	public UserAccount[] getRequests()
	{
		return requests;
	}

	public int getRequestCount()
	{
		return requests != null ? requests.length : 0;
	}

	/**
	 * Checks the lists in priority order, so a key present in both the verified and request lists
	 * reports Verified.
	 */
	public FriendsData$Status getFriendStatus(String userId)
	{
		return findAccount(verifiedFriends, userId) != null ? FriendsData$Status.Verified :
				findAccount(unverifiedFriends, userId) != null ? FriendsData$Status.UnVerified :
						findAccount(requests, userId) != null ? FriendsData$Status.Request :
								FriendsData$Status.Unknown;
	}

	/**
	 * Index 0 holds the admin after loadFromJson; without an admin, it is simply the first
	 * verified friend.
	 */
	public UserAccount getMainAccount()
	{
		return verifiedFriends != null && verifiedFriends.length > 0 ?
				verifiedFriends[0] :
				null;
	}

	public UserAccount findFriend(String key)
	{
		UserAccount user = findAccount(verifiedFriends, key);
		if (user == null)
		{
			user = findAccount(unverifiedFriends, key);
			if (user == null)
			{
				user = findAccount(requests, key);
				if (user == null)
				{
					user = null;
				}
			}
		}

		return user;
	}

	public UserAccount[] getBlacklist()
	{
		return blacklist;
	}
}
