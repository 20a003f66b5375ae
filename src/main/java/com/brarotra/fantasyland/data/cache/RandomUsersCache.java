/*
 * Keeps a persistent cache of user accounts parsed from the "users" array of a JSON object,
 * leaving out any account that DataManager reports as excluded. It uses CacheBase's default
 * 24-hour lifetime. It counts as holding data once the array is set, even when that array is
 * empty.
 */
package com.brarotra.fantasyland.data.cache;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.UserAccount;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RandomUsersCache extends CacheBase {

	private static final long serialVersionUID = 1L;

	public UserAccount[] userAccounts;

	public static RandomUsersCache getInstance() {
		return (RandomUsersCache) CacheManager.INSTANCE.getCache(classKey());
	}

	public static String classKey() {
		return RandomUsersCache.class.toString();
	}

	public void loadFromJson(JSONObject object) {
		if (!object.has("users"))
			return;

		try {
			List list = new ArrayList();
			JSONArray array = object.getJSONArray("users");
			for (int i = 0, size = array.length(); i < size; ++i) {
				JSONObject userJson = array.getJSONObject(i);
				UserAccount acc = new UserAccount();
				acc.parseJson(userJson);
				
				// Filtering by key means the result can be shorter than the JSON array.
				if (!DataManager.instance.isExcludedUser(acc.getKey()))
					list.add(acc);
			}

			// The field is assigned only after every element has parsed; a JSONException partway
			// through leaves the old value.
			userAccounts = new UserAccount[list.size()];
			list.toArray(userAccounts);
		}
		catch (JSONException e) {
		}
	}

	@Override
	protected boolean hasData() {
		return userAccounts != null;
	}

	@Override
	public String getCacheKey() {
		return classKey();
	}
}
