/*
 * Parses a JSON battle record into a list of name/key pairs, a decoded list of replay steps and
 * optional statistics, then turns that state into an alliance battle plan or a battle record.
 * parse has to run first: buildPlan, buildRecord and getDuration read the players and rounds
 * arrays it fills, and both are null until then. buildPlan takes the player at index 1 as its
 * target, while buildRecord uses index 0's key as the battle id and lists every player as a unit.
 */
package com.brarotra.fantasyland.war.alliance.replay;

import com.brarotra.fantasyland.data.alliance.AllianceBattleData;
import com.brarotra.fantasyland.data.alliance.AllianceBattlePlan;
import com.brarotra.fantasyland.data.alliance.ArmyData2;
import com.brarotra.fantasyland.data.alliance.BattleStatisticsList;
import com.brarotra.fantasyland.data.alliance.NameKeyPair;
import com.brarotra.fantasyland.war.alliance.ProtoRealtimeBattle$PBRecord;
import com.brarotra.framework.util.Base64;

import org.json.JSONArray;
import org.json.JSONObject;

public class BattlePlan
{
    /**
     * Set by parse, either from the "nas" array in its order or as exactly two entries from the
     * self and target keys; buildPlan needs at least two entries.
     */
    private NameKeyPair[] players;

    /**
     * Replay steps in record order; parse leaves an empty array, not null, when "a" is missing,
     * empty or fails to decode.
     */
    private BattleStep[] rounds;
    /**
     * Stays null unless the JSON has a "stati" key.
     */
    private BattleStatisticsList statistics;

    /**
     * Read from "mi" and handed to the plan as its map id.
     */
    private int troopIndex;
    private boolean defenseSetting;

    private AllianceBattlePlan.Mode mode = AllianceBattlePlan.Mode.alli;

    public AllianceBattlePlan buildPlan()
    {
        AllianceBattlePlan plan = new AllianceBattlePlan();
        plan.setMapId(troopIndex);
        plan.setMode(mode);
        plan.setDefenceSide(defenseSetting);

        // Throws if parse has not run or gave fewer than two players.
        NameKeyPair nameKeyPair = players[1];
        plan.setTargetArmyKey(nameKeyPair.key);
        plan.setTargetArmyName(nameKeyPair.name);

        return plan;
    }

    public void parse(JSONObject jsonObject)
    {
        troopIndex = jsonObject.optInt("mi");
        // "mo" holds the Mode ordinal; a value outside Mode.values() throws
        // ArrayIndexOutOfBoundsException.
        if (jsonObject.has("mo"))
            mode = AllianceBattlePlan.Mode.values()[jsonObject.optInt("mo")];
        else
            mode = AllianceBattlePlan.Mode.alli;

        defenseSetting = jsonObject.optBoolean("ds");

        if (jsonObject.has("nas"))
        {
            JSONArray jsonArray = jsonObject.optJSONArray("nas");
            players = new NameKeyPair[jsonArray.length()];
            for (int i = 0; i < players.length; i++)
            {
                NameKeyPair nameKeyPair = new NameKeyPair();
                nameKeyPair.fromJson(jsonArray.optJSONObject(i));
                players[i] = nameKeyPair;
            }
        }
        else
        {
            // Without a name list only the two sides are given
            long attackerId = jsonObject.optLong("self");
            String attackerName = jsonObject.optString("name");

            long defenderId = jsonObject.optLong("target");
            String defenderName = jsonObject.optString("tar_n");

            players = new NameKeyPair[2];
            players[0] = new NameKeyPair(attackerId, attackerName);
            players[1] = new NameKeyPair(defenderId, defenderName);
        }

        // optString returns an empty string for a missing key, so the length check sends that case
        // to an empty round list too.
        String dataString = jsonObject.optString("a");
        if (dataString != null && dataString.length() > 0)
        {
            try {
                // Any Base64 or protobuf failure, including one partway through the loop, lands in
                // the catch, which replaces a partly filled array with an empty one.
                ProtoRealtimeBattle$PBRecord pbRecord = ProtoRealtimeBattle$PBRecord.parseFrom(Base64.decode(dataString.toCharArray()));

                rounds = new BattleStep[pbRecord.getRecordsCount()];
                for (int i = 0; i < rounds.length; i++)
                {
                    BattleStep battleStep = new BattleStep();
                    battleStep.load(pbRecord.getRecords(i));
                    rounds[i] = battleStep;
                }
            } catch (Exception e) {
                rounds = new BattleStep[0];
                e.printStackTrace();
            }
        }
        else
            rounds = new BattleStep[0];

        if (jsonObject.has("stati"))
        {
            statistics = new BattleStatisticsList();
            statistics.loadFromJson(jsonObject.optJSONArray("stati"));
        }
    }

    public AllianceBattleData buildRecord()
    {
        AllianceBattleData data = new AllianceBattleData();
        // The battle id reuses the key of the first player.
        data.setBattleId(players[0].key);

        for (NameKeyPair nameKeyPair : players)
        {
            ArmyData2 armyData2 = new ArmyData2();
            armyData2.setArmyNumber(nameKeyPair.key);
            armyData2.setArmyName(nameKeyPair.name);
            data.putUnit(armyData2);
        }

        data.setCooldown(getDuration());
        return data;
    }

    public float getDuration()
    {
        // Last step's time plus one, or 0 with no steps: a last time of 12.5 gives 13.5.
        return rounds.length > 0 ? rounds[rounds.length - 1].getTime() + 1 : 0;
    }
    
    public BattleStep[] getRounds()
    {
        return rounds;
    }
    
    public BattleStatisticsList getStatistics()
    {
        return statistics;
    }
}
