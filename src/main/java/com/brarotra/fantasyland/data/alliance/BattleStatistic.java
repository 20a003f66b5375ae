/*
 * One player's line in a battle's statistics: kills, deaths, assists, score, level and hero ids,
 * identified by user key plus index. It is filled from either a protobuf message or a JSON object
 * and can be written back to protobuf. Both readers set the self flag by comparing the key with
 * the current user's key from DataManager.
 */
package com.brarotra.fantasyland.data.alliance;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.server.JsonUtils;
import com.brarotra.fantasyland.war.alliance.AlliBattleStatisticData;
import com.brarotra.fantasyland.war.alliance.ProtoRealtimeBattle$PBAlliBattleStatisticData;

import org.json.JSONObject;

public class BattleStatistic {
    public String key;
    public int index;
    public String name;
    public int level;
    public int kills;
    public int deaths;
    public int assists;
    public int[] heroIds;
    public int score;
    /**
     * Set only by fromProto and fromJson; true when key equals the current user's key, false for a
     * null key.
     */
    private boolean self;

    /**
     * heroIds is iterated directly, so it must be set before this is called. Deaths go out as
     * BeKills and assists as ComboKills.
     */
    public ProtoRealtimeBattle$PBAlliBattleStatisticData toProto() {
        AlliBattleStatisticData builder = ProtoRealtimeBattle$PBAlliBattleStatisticData.newBuilder();
        builder.setUserKey(key);
        builder.setIndex(index);
        builder.setName(name);
        builder.setLevel(level);
        builder.setKills(kills);
        builder.setBeKills(deaths);
        builder.setComboKills(assists);
        builder.setScore(score);
        for (int heroId : heroIds)
            builder.addHeroIds(heroId);
        return builder.build();
    }

    public void fromProto(ProtoRealtimeBattle$PBAlliBattleStatisticData data) {
        // A null message leaves every field unchanged.
        if (data != null) {
            key = data.getUserKey();
            index = data.getIndex();
            name = data.getName();
            level = data.getLevel();
            // A fresh array sized to the message's hero count is built, so zero heroes gives an
            // empty array.
            heroIds = new int[data.getHeroIdsCount()];
            for (int i = 0; i < heroIds.length; ++i)
                heroIds[i] = data.getHeroIds(i);
            kills = data.getKills();
            deaths = data.getBeKills();
            assists = data.getComboKills();
            score = data.getScore();
            if (key != null)
                self = key.equals(DataManager.instance.getUserKey());
            else
                self = false;
        }
    }

    /**
     * Unlike fromProto, this does not read score, which keeps its previous value. A missing key
     * defaults to null, so self becomes false.
     */
    public void fromJson(JSONObject object) {
        if (object != null) {
            key = object.optString("key", null);
            index = object.optInt("ind");
            name = object.optString("name");
            level = object.optInt("level");
            heroIds = JsonUtils.optIntArray(object, "hero");
            kills = object.optInt("kis");
            deaths = object.optInt("bekis");
            assists = object.optInt("cokis");
            if (key != null)
                self = key.equals(DataManager.instance.getUserKey());
            else
                self = false;
        }
    }

    public String getDisplayName() {
        // Index 0 shows the bare name; other indices append a one-based suffix, so index 2 appends
        // " #3".
        return index == 0 ? name : name + " #" + (index + 1);
    }

    public boolean isSelf() {
        return self;
    }
}
