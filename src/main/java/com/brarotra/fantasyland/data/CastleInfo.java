/*
 * Holds one castle entry read from server JSON: keys, account name, icon, score, tax time and an
 * optional battle layout. Instances sort by score through compareTo, which delegates to
 * compareScore.
 */
package com.brarotra.fantasyland.data;

import com.brarotra.fantasyland.data.battle.BattleLayout;
import com.brarotra.fantasyland.ui.UiUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CastleInfo implements Comparable
{
    private int index;
    private String serverKey;
    private String jailKey;
    private String name;
    private int icon;
    private int score;
    private BattleLayout layout;
    private int taxTimeLeft;

    public CastleInfo(int index)
    {
        this.index = index;
    }

    public int getIndex()
    {
        return index;
    }

    /**
     * Returns the other score minus this score, so sorting puts higher scores first: for scores 10
     * and 30, the lower castle gets 20 and is placed after.
     */
    public int compareScore(CastleInfo other)
    {
        return other.score - score;
    }

    /**
     * s_k and jail_k are required and throw JSONException when missing, while the numeric fields
     * default to 0. The layout is replaced only when castleLay is present; otherwise the previous
     * one stays.
     */
    public void loadJson(JSONObject json) throws JSONException
    {
        serverKey = json.getString("s_k");
        jailKey = json.getString("jail_k");
        name = UiUtils.getAccountName(json, name);
        icon = json.optInt("icon", 0);
        score = json.optInt("s_t", 0);
        taxTimeLeft = json.optInt("tax_tl", 0);

        JSONObject layoutJson = json.optJSONObject("castleLay");
        if (layoutJson != null)
        {
            layout = new BattleLayout();
            layout.fromJson(layoutJson);
        }
    }

    public String getServerKey()
    {
        return serverKey;
    }

    public String getJailKey()
    {
        return jailKey;
    }

    @Override
    public int compareTo(Object another)
    {
        return compareScore((CastleInfo) another);
    }

    public String getName()
    {
        return name;
    }

    public int getIcon()
    {
        return icon;
    }

    public BattleLayout getLayout()
    {
        return layout;
    }
}
