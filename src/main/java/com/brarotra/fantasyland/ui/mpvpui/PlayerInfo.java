/*
 * Parses battle JSON into the player data the boards layer draws. parseBattle reads the attacking
 * and defending player arrays, and each player carries name strings, an icon, a score and a list
 * of HeroData.
 */
package com.brarotra.fantasyland.ui.mpvpui;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayerInfo
{
    public String name;
    public String allianceName;
    public String serverName;
    public int icon = 0;
    public int score = 0;

    public List heroes = new ArrayList();

    private static List parsePlayers(JSONArray jsonArray) throws JSONException
    {
        List players = new ArrayList();
        for (int i = 0; i < jsonArray.length(); ++i)
            players.add(parsePlayer(jsonArray.getJSONObject(i)));
        return players;
    }

    // list of 2 lists of players
    public static List parseBattle(JSONObject json)
    {
        // Stays null unless both arrays parse. Any exception, including one from a single bad
        // player or hero, is printed and leaves the whole result null.
        List players = null;
        try
        {
            List selfPlayers = parsePlayers(json.getJSONArray("attackUser"));
            List opponentPlayers = parsePlayers(json.getJSONArray("de_user"));
            players = new ArrayList();
            players.add(selfPlayers);
            players.add(opponentPlayers);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return players;
    }

    private static PlayerInfo parsePlayer(JSONObject json) throws JSONException
    {
        PlayerInfo info = new PlayerInfo();
        info.name = json.optString("name", null);
        info.allianceName = json.optString("alli_nm", null);
        info.serverName = json.optString("srv", null);

        info.icon = json.optInt("icon", 0);
        info.score = json.optInt("score", 0);

        // Unlike the other fields, "hero" is required: its absence throws JSONException, which
        // parseBattle turns into a null result.
        JSONArray jsonArray = json.getJSONArray("hero");
        for (int i = 0; i < jsonArray.length(); ++i)
            info.heroes.add(HeroData.fromJson(jsonArray.getJSONObject(i)));
        return info;
    }
}
