/*
 * A user's score entry made of an account, a score and a flag. getInstance creates one shared
 * instance on its first call, while fromJson builds a fresh one each time.
 */
package com.brarotra.fantasyland.data;

import org.json.JSONObject;

public class ScoreState
{
    private static ScoreState instance;
    public static ScoreState getInstance()
    {
        if (instance == null)
        {
            instance = new ScoreState(false);
        }

        return instance;
    }

    public boolean pos;
    public int score;
    public UserAccount account;

    public ScoreState(boolean pos)
    {
        this.pos = pos;
    }

    /**
     * Null JSON yields score 0, pos false and a null account; otherwise the account is parsed from
     * the user_account object.
     */
    public static ScoreState fromJson(JSONObject json)
    {
        ScoreState state = new ScoreState(false);
        if (json != null)
        {
            state.account = new UserAccount();
            state.account.parseJson(json.optJSONObject("user_account"));
            state.score = json.optInt("score", 0);
            state.pos = json.optBoolean("pos", false);
        }

        return state;
    }
}
