/*
 * Holds a recorded battle together with attacker and defender account info, and converts it to and
 * from JSON under the keys attackUser, de_user and play_b. setUp stores the parts and derives
 * sideInverted from the fight type. getInfo and getArmy read that flag to swap left and right,
 * while getSideInfo always puts the attacker on the left.
 */
package com.brarotra.fantasyland.data.battle;

import com.brarotra.fantasyland.battle.BattleData;
import com.brarotra.fantasyland.battle.armys.Army2;
import com.brarotra.fantasyland.battle.configs.GameConfig;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.data.UserAccount.DraftInfo;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class WarReplayData implements Serializable
{
    public BattleData playback;

    public UserAccount.DraftInfo attackInfo;
    public UserAccount.DraftInfo defenceInfo;
    public FightingInfoData$FightingType fightType = FightingInfoData$FightingType.Attack;
    public UserAccount.DraftInfo castleOwner = null;
    public String helpInfo = null;

    public boolean isInfoForAttack = true;

    /**
     * Set from the fight type by setUp, or directly by setSideInverted; when true, getInfo and
     * getArmy swap left and right.
     */
    private boolean sideInverted;

    public WarReplayData()
    {

    }

    public WarReplayData(BattleData playback, UserAccount.DraftInfo attackInfo, UserAccount.DraftInfo defenceInfo, FightingInfoData$FightingType fightType)
    {
        setUp(playback, attackInfo, defenceInfo, fightType);
    }

    /**
     * On a JSONException the stack trace is printed and setUp is skipped, leaving playback and
     * both infos null and fightType at Attack.
     */
    public WarReplayData(String json, FightingInfoData$FightingType fightType)
    {
        try
        {
            JSONObject object = new JSONObject(json);
            UserAccount.DraftInfo attackInfo = new UserAccount.DraftInfo();
            attackInfo.parseJson(object.getJSONObject("attackUser"));
            UserAccount.DraftInfo defenceInfo = new UserAccount.DraftInfo();
            defenceInfo.parseJson(object.getJSONObject("de_user"));
            BattleData playback = new BattleData();
            playback.load(object.getJSONObject("play_b"));
            setUp(playback, attackInfo, defenceInfo, fightType);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    public String toJson()
    {
        // Returns an empty string if a put fails with a JSONException; a null attackInfo,
        // defenceInfo or playback throws NullPointerException instead.
        String data = "";
        try
        {
            JSONObject object = new JSONObject();
            object.put("attackUser", attackInfo.toJson());
            object.put("de_user", defenceInfo.toJson());
            object.put("play_b", playback.toJson());
            data = object.toString();
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return data;
    }

    public void setUp(BattleData playback, UserAccount.DraftInfo attackInfo, UserAccount.DraftInfo defenceInfo, FightingInfoData$FightingType fightType)
    {
        this.playback = playback;
        this.attackInfo = attackInfo;
        this.defenceInfo = defenceInfo;
        this.fightType = fightType;

        // Gamble and ChampionTopPlayer invert only when the local user's key equals the defender's
        // key, so a user who defended sees their own side on the left. Defence always inverts.
        // Other types leave sideInverted unchanged, so a value set earlier through setSideInverted
        // survives.
        switch (this.fightType)
        {
            case Gamble:
            case ChampionTopPlayer:
                sideInverted = DataManager.instance.getUserKey().equals(defenceInfo.key);
                break;
            case Defence:
                sideInverted = true;
                break;
            default:
                break;
        }
    }

    public void setSideInverted(boolean inverted)
    {
        sideInverted = inverted;
    }

    public UserAccount.DraftInfo getSideInfo(boolean isLeftSide)
    {
        // Unlike getInfo, this ignores inversion, so the left side is always the attacker.
        return isLeftSide ? attackInfo : defenceInfo;
    }

    public boolean isSideInverted()
    {
        return sideInverted;
    }

    /**
     * The layout shown is the rival's when the sides are inverted, the defender being drawn on
     * the left.
     */
    public boolean usesRivalLayout()
    {
        return sideInverted;
    }

    public UserAccount.DraftInfo getInfo(boolean isLeftSide)
    {
        // For example, with sideInverted true, getInfo(true) returns defenceInfo and
        // getInfo(false) returns attackInfo.
        if (isSideInverted())
            return isLeftSide ? defenceInfo : attackInfo;

        return isLeftSide ? attackInfo : defenceInfo;
    }

    public boolean isAttack()
    {
        return fightType.equals(FightingInfoData$FightingType.Attack);
    }

    /**
     * Returns the army on the given side, swapped when the sides are inverted.
     *
     * @param isLeftSide in which side
     * @return army on that side
     */
    public Army2 getArmy(boolean isLeftSide)
    {
        if (isSideInverted())
            return isLeftSide ? playback.getRightArmy() : playback.getLeftArmy();
        return isLeftSide ? playback.getLeftArmy() : playback.getRightArmy();
    }

    public BattleData getPlayback()
    {
        return playback;
    }

    public boolean hasCastleOwner()
    {
        return castleOwner != null;
    }

    public boolean isPlaybackOver()
    {
        // The playback counts as over exactly when BattleData.hasManipulation returns true.
        return playback.hasManipulation();
    }

    public boolean isCustomConfig()
    {
        // The config counts as custom whenever the playback's config flags differ from
        // GameConfig's maximum level.
        return playback.getConfigFlags() != GameConfig.INSTANCE.getMaxLevel();
    }
}
