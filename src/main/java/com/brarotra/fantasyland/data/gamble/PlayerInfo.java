/*
 * A player's profile and record for the gamble: identity, VIP level, chips, wins, losses, score,
 * rank, turn-order flag and win rate. fromJson and toFullJson share the keys "lose", "win" and
 * "rank_i" for losses, wins and rank, but fromJson takes name through UiUtils.getAccountName.
 * toBasicJson writes only key, name, icon and vip. winRate is a percentage derived from wins and
 * losses and is never written to JSON.
 */
package com.brarotra.fantasyland.data.gamble;

import com.brarotra.fantasyland.ui.UiUtils;

import org.json.JSONObject;

public class PlayerInfo {
    public String key;
    public String name;
    public int icon;
    public int vip;
    public int chips;
    public int losses;
    public int wins;
    public int score;
    public int rank;
    public boolean sente;
    public float winRate;

    /**
     * Copies every field; all are primitives or Strings, so the copy shares nothing mutable with
     * the original.
     */
    public PlayerInfo copy() {
        PlayerInfo info = new PlayerInfo();
        info.icon = icon;
        info.chips = chips;
        info.wins = wins;
        info.losses = losses;
        info.score = score;
        info.rank = rank;
        info.name = name;
        info.key = key;
        info.sente = sente;
        info.vip = vip;
        info.winRate = winRate;
        return info;
    }

    public void recordResult(int multiple, boolean win) {
        chips += multiple;
        if (win) {
            wins++;
        } else {
            losses++;
        }

        // After the increment wins + losses is at least 1, so there is no division by zero; 3 wins
        // and 1 loss give 75.0.
        winRate = wins * 100f / (wins + losses);
    }

    public void fromJson(JSONObject object) {
        try {
            // Missing keys fall back to the defaults shown, with rank defaulting to -1; an
            // exception leaves earlier fields set and later ones unchanged.
            key = object.optString("key", null);
            name = UiUtils.getAccountName(object, null);
            icon = object.optInt("icon", 0);
            vip = object.optInt("vip", 0);
            sente = object.optBoolean("sente", false);
            losses = object.optInt("lose", 0);
            wins = object.optInt("win", 0);
            score = object.optInt("score", 0);
            chips = object.optInt("chips", 0);
            rank = object.optInt("rank_i", -1);
            // A player with no games gets 0 instead of a division by zero.
            if (wins + losses <= 0) {
                winRate = 0;
            } else {
                winRate = wins * 100f / (wins + losses);
            }
        } catch (Exception e) {
        }
    }

    public JSONObject toBasicJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("key", key);
            object.put("name", name);
            object.put("icon", icon);
            object.put("vip", vip);
        } catch (Exception e) {
        }

        return object;
    }

    /**
     * winRate is left out; fromJson recomputes it from "win" and "lose".
     */
    public JSONObject toFullJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("key", key);
            object.put("name", name);
            object.put("icon", icon);
            object.put("vip", vip);
            object.put("sente", sente);
            object.put("lose", losses);
            object.put("win", wins);
            object.put("score", score);
            object.put("chips", chips);
            object.put("rank_i", rank);
        } catch (Exception e) {
        }

        return object;
    }
}
