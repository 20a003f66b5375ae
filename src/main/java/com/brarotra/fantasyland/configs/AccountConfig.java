/*
 * Recovers up to two user accounts from an older config store, trying three sources in turn: bytes
 * read from a file under the storage base path, then an encoded string from the preference store,
 * then the same preference string read as plain text. Each source's text goes through
 * parseConfigJson, which reads nested account objects when the version field is 1 and flat fields
 * otherwise. load stops at the first source that parses, and does nothing when the primary account
 * is already valid.
 */
package com.brarotra.fantasyland.configs;

import com.brarotra.fantasyland.server.JsonUtils;
import com.brarotra.framework.PreferenceStore;
import com.brarotra.framework.util.FileStorage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountConfig
{
	private static final String configPath = FileStorage.getBasePath() + "config";

	private UserAccount2 account;
	private UserAccount2 secondAccount;

	public AccountConfig()
	{
		// Starts with an empty account so load can call isValid without a null check; setAccount
		// never replaces it with null, so getAccount never returns null.
		account = new UserAccount2();
	}

	/**
	 * Returns null when the key is absent or not an object, so callers can tell a missing account
	 * from an empty one.
	 */
	private static UserAccount2 parseAccount(JSONObject json, String key)
	{
		UserAccount2 account = null;
		JSONObject item = json.optJSONObject(key);
		if (item != null)
		{
			account = new UserAccount2();
			account.readJson(item);
		}
		return account;
	}

	private String readConfigString(boolean encrypted)
	{
		String str = PreferenceStore.instance.getString("config", null);
		if (encrypted)
		{
			try
			{
				// The encoded form is a JSON object whose "config" array holds the bytes; any
				// exception while parsing or decoding yields null, so the caller moves on to the
				// next source.
				JSONObject json = new JSONObject(str);
				JSONArray array = json.getJSONArray("config");
				byte[] bytes = JsonUtils.toByteArray(array);
				FileStorage.xorBytes(bytes);
				// Decodes with the platform default charset, as readConfigBytes does.
				str = new String(bytes);
			}
			catch (Exception e)
			{
				str = null;
			}
		}
		return str;
	}

	private void setAccount(UserAccount2 account)
	{
		if (account != null)
		{
			this.account = account;
		}
	}

	private void parseDefaults(JSONObject json)
	{
		String key = null;
		String name = null;
		String email = null;
		String password = null;

		key = json.optString("key", null);
		name = json.optString("name", null);
		email = json.optString("email", null);
		password = json.optString("password", null);
		UserAccount2 account = new UserAccount2();
		account.setAccount(key, null, name, email, password);
		setAccount(account);

		key = json.optString("d_key", null);
		password = json.optString("d_pw", null);
		name = json.optString("d_name", null);
		email = json.optString("d_email", null);
		// Unlike the primary account, the second account is always replaced, even when every d_
		// field is missing.
		secondAccount = new UserAccount2();
		secondAccount.setAccount(key, null, name, email, password);
	}

	private boolean parseConfigJson(String str)
	{
		try
		{
			if (str != null)
			{

				JSONObject json = new JSONObject(str);
				// optInt gives 0 when "v" is absent, so a config without a version takes the
				// flat-field path.
				int version = json.optInt("v");
				// Configs other than version 1 keep the accounts as flat fields
				if (version != 1)
				{
					parseDefaults(json);
					return true;
				}
				setAccount(parseAccount(json, "user_account"));
				secondAccount = parseAccount(json, "user_account2");
				return true;
			}
		}
		catch (JSONException e)
		{
		}
		// Returns false only for null input or malformed JSON; this result is what makes load try
		// the next source.
		return false;
	}

	private String readConfigBytes(boolean encrypted)
	{
		byte[] bytes = FileStorage.readBytes(configPath, encrypted);
		return bytes != null ? new String(bytes) : null;
	}

	public void load()
	{
		if (!account.isValid())
		{
			// Short-circuit order: the preference-store sources are read only when the earlier
			// ones fail to parse. A source that parses but has empty fields still ends the chain.
			if (!parseConfigJson(readConfigBytes(true)) && !parseConfigJson(readConfigString(true)))
			{
				parseConfigJson(readConfigString(false));
			}
		}
	}

	public UserAccount2 getAccount()
	{
		return account;
	}

	public UserAccount2 getSecondAccount()
	{
		return secondAccount;
	}
}
