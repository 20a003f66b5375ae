/*
 * Holds one stored login account and converts it to and from JSON using short keys. readJson
 * restores all fields, keeping the current syncTime when "sync_s" is absent. toJson writes them
 * back. isValid and isSameUser check the key and password before the account is used.
 */
package com.brarotra.fantasyland.configs;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAccount2
{
    private String userKey;

    private String serverUrl;

    private String userName;

    private String email;

    private String password;

    private long syncTime;

    /**
     * "unknown" is the default id for the five-argument setAccount, for a fresh object, and for
     * readJson when "id" is missing.
     */
    private String id = "unknown";

    public JSONObject toJson() throws JSONException
    {
        JSONObject jsonObject = new JSONObject();

        // org.json's put removes the key when the value is null, so null fields are left out of
        // the output and read back as null.
        jsonObject.put("user_k", userKey);
        jsonObject.put("s_g_url", serverUrl);
        jsonObject.put("name", userName);
        jsonObject.put("email", email);
        jsonObject.put("password", password);
        jsonObject.put("sync_s", syncTime);
        jsonObject.put("id", id);

        return jsonObject;
    }

    public void setSyncTime(long syncTimeStamp)
    {
        syncTime = syncTimeStamp;
    }

    public void setServerUrl(String updatedUrl)
    {
        serverUrl = updatedUrl;
    }

    public void setAccount(String userKey, String serverUrl, String userName, String email, String password)
    {
        // Keeps syncTime as it is; only the six-argument form sets the id explicitly.
        setAccount(userKey, serverUrl, userName, email, password, "unknown");
    }

    public void setAccount(String userKey, String serverUrl, String userName, String email, String password, String id)
    {
        this.userKey = userKey;
        this.serverUrl = serverUrl;
        this.userName = userName;
        this.email = email;
        this.password = password;
        this.id = id;
    }

    public void readJson(JSONObject jsonObject)
    {
        this.userKey = jsonObject.optString("user_k", null);
        this.serverUrl = jsonObject.optString("s_g_url", null);
        this.userName = jsonObject.optString("name", null);
        this.email = jsonObject.optString("email", null);
        this.password = jsonObject.optString("password", null);
        // Falls back to the current value, so an older stored object does not reset syncTime to 0.
        this.syncTime = jsonObject.optLong("sync_s", syncTime);
        this.id = jsonObject.optString("id", "unknown");
    }

    public boolean isSameUser(UserAccount2 account)
    {
        // False when this account has no key or the other account is null.
        return userKey != null && account != null ? userKey.equals(account.userKey) : false;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public boolean isValid()
    {
        // Requires a non-empty key and password; name, email and server URL are not checked.
        return userKey != null && userKey.length() > 0 && password != null && password.length() > 0;
    }

    public String getUserKey()
    {
        return userKey;
    }

    public String getServerUrl()
    {
        return serverUrl;
    }

    public String getUserName()
    {
        return userName;
    }

    public String getEmail()
    {
        return email;
    }

    public String getPassword()
    {
        return password;
    }

    public long getSyncTime()
    {
        return syncTime;
    }

    public String getId()
    {
        return id;
    }
}
