/*
 * A group of user accounts with an expected count, read from JSON. The predicates compare the
 * loaded users with the count and with the current user's key from DataManager.
 */
package com.brarotra.fantasyland.data;

import org.json.JSONObject;

public class UserGroup
{
    private int count;
    private UserAccount[] users;

    public int getCount()
    {
        return count;
    }

    public void loadJson(JSONObject json)
    {
        count = json.optInt("count", 0);
        users = UserAccount.parseAccounts(json, "users");
    }

    public UserAccount[] getUsers()
    {
        return users;
    }

    /**
     * Needs both a non-zero count and a users array.
     */
    public boolean isLoaded()
    {
        return count != 0 && users != null;
    }

    /**
     * Full when the number of users equals a positive count.
     */
    public boolean isFull()
    {
        return users != null && count > 0 && count == users.length;
    }

    /**
     * Matches by key against DataManager.instance.getUserKey(), and is false when the group is not
     * loaded.
     */
    public boolean containsCurrentUser()
    {
        boolean result = false;
        if (isLoaded())
        {
            if (users != null)
            {
                String currentKey = DataManager.instance.getUserKey();
                for (int i = 0; i < users.length; i++)
                {
                    if (users[i].getKey().equals(currentKey))
                    {
                        return true;
                    }
                }
            }
        }

        return result;
    }

    /**
     * True only when the group is loaded, the current user is not among the users, and there is
     * room: count 5 with 3 users gives true, while count 3 with 3 users gives false.
     */
    public boolean canJoinGroup()
    {
        boolean result = false;
        if (isLoaded())
        {
            if (users != null)
            {
                String currentKey = DataManager.instance.getUserKey();
                
                boolean containsUser = false;
                for (int i = 0; i < users.length; i++)
                {
                    if (users[i].getKey().equals(currentKey))
                    {
                        containsUser = true;
                        break;
                    }
                }
                
                if (!containsUser)
                {
                    result = users.length < count;
                }
            }
            else
            {
                result = true;
            }
        }

        return result;
    }
}
