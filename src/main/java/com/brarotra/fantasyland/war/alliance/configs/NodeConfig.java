package com.brarotra.fantasyland.war.alliance.configs;

import com.brarotra.fantasyland.battle.configs.BuffType;

import org.json.JSONObject;

public class NodeConfig
{
    public enum Type
    {
        SC,
        TC,
        N, Res0, Res1, Res2,
        L, M, R, S, B,
        B2,
        NPC
    }

    public int id;
    public int x;
    public int y;
    public int itemIndex;
    public Type type;
    public boolean stationary;
    public BuffConfig buff;

    /**
     * Flips x across the map width and swaps the two sides, SC with TC and NPC enemy buffs with
     * friend buffs.
     */
    public void mirror(int width)
    {
        x = width - x;

        if (type.equals(Type.SC))
            type = Type.TC;
        else if (type.equals(Type.TC))
            type = Type.SC;

        if (buff != null)
        {
            switch (buff.type)
            {
                case NPCEnemy:
                    buff.type = BuffType.NPCFriend;
                    break;

                case NPCFriend:
                    buff.type = BuffType.NPCEnemy;
                    break;
            }
        }
    }

    public void loadFromJson(JSONObject data)
    {
        // An unknown or missing "ty" makes valueOf throw IllegalArgumentException.
        type = Enum.valueOf(Type.class, data.optString("ty"));
        id =data.optInt("id");
        x = data.optInt("x");
        y = data.optInt("y");
        stationary = data.optBoolean("st");
        itemIndex = data.optInt("ii");

        // buff is never null after loading; a node without "pro" keeps the default empty buff.
        buff = new BuffConfig();
        if (data.has("pro"))
        {
            JSONObject buffObj = data.optJSONObject("pro");
            buff.loadFromJson(buffObj);
        }
    }

    public boolean isB2()
    {
        return type.equals(Type.B2);
    }

    public boolean isSc()
    {
        return type.equals(Type.SC);
    }

    public boolean isTc()
    {
        return type.equals(Type.TC);
    }

    public boolean isNpc()
    {
        return type.equals(Type.NPC);
    }

    // The own castle SC is drawn red, the colour of side 0 (the player's); the target castle TC
    // is blue.
    public boolean isRed()
    {
        return isSc();
    }

    // A link touching the player's castle shows the setup guide, a finger dragging out of it.
    public boolean hasGuide()
    {
        return isRed();
    }

    // Stationary nodes take no neighbour buffs in restricted mode.
    public boolean isRestricted()
    {
        return stationary;
    }

    // Stationary nodes are active from the start, so they can be picked before the battle runs.
    public boolean isMovable()
    {
        return stationary;
    }

    // NPC nodes belong to the map's own troops; no army is teleported onto them.
    public boolean isHidden()
    {
        return isNpc();
    }
}
