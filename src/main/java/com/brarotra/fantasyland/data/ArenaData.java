/*
 * Holds one arena record read from JSON: a key, a type, win and loss counts, runaways, scores and
 * a won flag. fromJsonArray builds an array of records by calling load on each element of a named
 * JSON array. The getters sum the initiative and passive counts, and markWon sets the won flag on
 * this object alone.
 */
package com.brarotra.fantasyland.data;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArenaData implements Serializable
{
    private static final long serialVersionUID = 1L;

    private int type;
    private String key;
    private int initiativeWin;
    private int passiveWin;
    private int initiativeLose;
    private int passiveLose;
    private int runAway;
    private int score;

    private int scoreWeekly;
    private int scoreMonthly;

    private boolean hasWon;

    /**
     * Returns null when the key is absent or when any element fails to parse, so one bad entry
     * discards the whole array. An empty JSON array gives a zero-length array.
     */
    public static ArenaData[] fromJsonArray(JSONObject jsonObject, String key)
    {
        if (jsonObject.has(key))
        {
            try
            {
                JSONArray jsonArray = jsonObject.getJSONArray(key);
                int size = jsonArray.length();
                ArenaData[] arenaData = new ArenaData[size];
                for (int i = 0; i < size; i++)
                {
                    ArenaData data = new ArenaData();
                    data.load(jsonArray.getJSONObject(i));
                    arenaData[i] = data;
                }

                return arenaData;
            }
            catch (JSONException e)
            {
            }
        }

        return null;
    }

    public String getKey()
    {
        return key;
    }

    public void load(JSONObject jsonObject)
    {
        // optInt without a default yields 0 for a missing or non-numeric field. key stays null
        // when "key" is absent.
        key = jsonObject.optString("key", null);
        type = jsonObject.optInt("type", 0);
        initiativeWin = jsonObject.optInt("in_win");
        passiveWin = jsonObject.optInt("pa_win");
        initiativeLose = jsonObject.optInt("in_loss");
        passiveLose = jsonObject.optInt("pa_loss");
        runAway = jsonObject.optInt("run");
        score = jsonObject.optInt("score");
        scoreWeekly = jsonObject.optInt("score_w");
        scoreMonthly = jsonObject.optInt("score_m");
        hasWon = jsonObject.optBoolean("win");
    }

    public int getWinCount()
    {
        // For example, in_win 3 and pa_win 2 give 5. getLoseCount adds the two loss counts the
        // same way.
        return initiativeWin + passiveWin;
    }

    public int getLoseCount()
    {
        return initiativeLose + passiveLose;
    }

    public int getRunAway()
    {
        return runAway;
    }

    public int getScore()
    {
        return score;
    }

    public boolean isWon()
    {
        return hasWon;
    }

    public void markWon()
    {
        // Changes only this in-memory object; the JSON it was loaded from is untouched.
        hasWon = true;
    }

    public int getType()
    {
        return type;
    }
}
