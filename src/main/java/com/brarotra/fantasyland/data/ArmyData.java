/*
 * Holds one player's army state as read from server JSON: hero type, level, bonuses, soldier
 * counts and levels, territories, layouts and conquer journeys. load fills these fields and then
 * calls refreshTotals. refreshTotals merges the home soldiers with every unit placed in
 * territories, hero defence, journeys and the castle layout into totalSoldiers, which
 * getTotalPower and getTotalCount then read. getSoldiersByHeroIn builds a battle's soldier map
 * from an ArmyData$HeroInType, using the friend city that the owner's context selects. All soldier
 * maps key a GlobalType to an Integer count.
 */
package com.brarotra.fantasyland.data;

import android.graphics.Bitmap;

import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.data.battle.BattleLayout;
import com.brarotra.fantasyland.data.battle.BattleSegmentLayout;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.items.Category;
import com.brarotra.fantasyland.localassets.LocalAssetsManager;
import com.brarotra.fantasyland.battle.armys.ArmyUnit;
import com.brarotra.fantasyland.server.JsonUtils;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.war.WarriorDescriptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArmyData
{
    private int level;

    private int xp;

    /**
     * Stays -1 until a loaded object carries "medal".
     */
    private int medal = -1;

    // stored XOR-masked with 220
    private int hpAdd;
    private int atAdd;
    private int deAdd;

    private int killCount;
    private int score;

    private GlobalType heroType;

    private boolean soldierRebel = false;

    private String battleKey;
    private BattleLayout castleLayout;
    private BattleLayout heroDefenceLayout;

    /**
     * Rebuilt by setSoldierLevels from the upgraded soldier types found in "so_lvls", with no
     * duplicates.
     */
    private GlobalType[] heroTypes = new GlobalType[0];
    private CastleInfo[] territories = new CastleInfo[0];
    private ConquerJourney[] attackJourneys = new ConquerJourney[0];
    private ConquerJourney[] defenceJourneys = new ConquerJourney[0];

    /**
     * soldiers holds the home counts from "soldiers", while totalSoldiers is derived data that
     * refreshTotals clears and refills.
     */
    private Map soldiers = new HashMap();
    private Map soldierLevels = new HashMap();
    private Map totalSoldiers = new HashMap();

    private PlayerData2 owner;

    public ArmyData(PlayerData2 player)
    {
        owner = player;
    }

    /**
     * Keys each hero type to its city's getBattleArmy value. The friend's entry overwrites this
     * hero's when both use the same hero type.
     */
    public Map getHeroLevels(ArmyData$HeroInType heroIn)
    {
        Map map = new HashMap();
        map.put(getHeroType(), owner.getBattleArmy());
        switch (heroIn)
        {
        case Both:
        case BothHeroIn:
            // The friend's hero unit is added only for the two modes that include a friend. With
            // no friend, only this hero is listed.
            PlayerData2 friend = owner.getContext().selectCity(owner);
            if (friend != null)
                map.put(friend.getArmyData().getHeroType(), friend.getBattleArmy());
            break;
        default:
            break;
        }
        return map;
    }

    /**
     * Every case except Single, and SingleHeroIn when the hero is already present, returns a copy,
     * so changes to those results leave this army untouched. friend is looked up once, before the
     * switch, even for cases that ignore it.
     */
    public Map getSoldiersByHeroIn(ArmyData$HeroInType heroIn)
    {
        Map map = null;
        PlayerData2 friend = owner.getContext().selectCity(owner);
        switch (heroIn)
        {
        // Own soldiers without the own hero type; any friend is ignored.
        case NoHero:
            map = new HashMap(soldiers);
            map.remove(heroType);
            break;
        // Returns the field itself, so writes to the result change this army's soldiers.
        case Single:
            map = getSoldiers();
            break;
        // The friend's hero counts as 1 only once that friend has finished the tutorial.
        case BothHeroIn:
            map = new HashMap(soldiersIncludingHero());
            if (friend != null && friend.isTutorialDone())
                map.put(friend.getArmyData().getHeroType(), 1);
            break;
        // Unlike BothHeroIn, the friend's hero is copied at the friend's own soldier count, and
        // only if the friend's soldiers already list it.
        case Both:
            map = new HashMap(getSoldiers());
            if (friend != null && friend.isTutorialDone())
            {
                ArmyData friendData = friend.getArmyData();
                GlobalType friendHero = friendData.getHeroType();
                if (friendData.getSoldiers().containsKey(friendHero))
                    map.put(friendHero, friendData.getSoldiers().get(friendHero));
            }
            break;
        // Guarantees the own hero is present. It keeps an existing count, or adds the hero with
        // count 1 to a copy when the count is 0.
        case SingleHeroIn:
            if (getSoldierCount(heroType) > 0)
                map = soldiers;
            else
            {
                map = new HashMap(soldiers);
                map.put(heroType, 1);
            }
            break;
        // Removes every type in the hero category, not just this army's heroType.
        case SingleHeroOut:
            map = new HashMap(getSoldiers());
            GlobalType[] heroTypes = GlobalType.typesOfCategory(Category.hero);
            for (int i = 0; i < heroTypes.length; i++)
                map.remove(heroTypes[i]);
            break;
        default:
            break;
        }
        return map;
    }

    /**
     * Returns soldiers itself when the hero has a count, else a copy with the hero at count 1. The
     * inner initializer block performs that put on the copy.
     */
    private Map soldiersIncludingHero()
    {
        return getSoldierCount(heroType) > 0 ? soldiers : new HashMap(soldiers)
        {
            {
                this.put(heroType, 1);
            }
        };
    }

    public int getMedal()
    {
        return medal;
    }

    /**
     * Sums count times the population stat over totalSoldiers. For example, 10 units of a type
     * with population 2 plus 3 of population 5 give 35, so refreshTotals must already have run.
     */
    public int getTotalPower()
    {
        int power = 0;
        for (Object o : totalSoldiers.entrySet())
        {
            Entry entry = (Entry) o;
            GlobalType type = (GlobalType) entry.getKey();
            power += ((Integer) entry.getValue()) * ItemConfigs.INSTANCE.getConfigOf(type).createStats().population;
        }
        return power;
    }

    public int getXp()
    {
        return xp;
    }

    public int getKillCount()
    {
        return killCount;
    }

    public int getScore()
    {
        return score;
    }

    public String getName()
    {
        return owner.getKey();
    }

    public int getLevel()
    {
        return level;
    }

    public GlobalType getHeroType()
    {
        return heroType;
    }

    protected Map getSoldiers()
    {
        return soldiers;
    }

    public Map getTotalSoldiers()
    {
        return totalSoldiers;
    }

    public BattleLayout getCastleLayout()
    {
        return castleLayout;
    }

    public BattleLayout getHeroDefenceLayout()
    {
        return heroDefenceLayout;
    }

    public CastleInfo[] getTerritories()
    {
        return territories;
    }

    public ConquerJourney[] getAttackJourneys()
    {
        return attackJourneys;
    }

    public ConquerJourney[] getDefenceJourneys()
    {
        return defenceJourneys;
    }

    public Map getSoldierLevels()
    {
        return soldierLevels;
    }

    public GlobalType[] getHeroTypes()
    {
        return heroTypes;
    }

    /**
     * Both count lookups return 0 for an absent type rather than null.
     */
    public int getTotalCount(GlobalType type)
    {
        return totalSoldiers.containsKey(type) ? (Integer) totalSoldiers.get(type) : 0;
    }

    public int getSoldierCount(GlobalType type)
    {
        return soldiers.containsKey(type) ? (Integer) soldiers.get(type) : 0;
    }

    /**
     * Matches the upgraded form of the type against heroTypes, so a base type is available once
     * its upgraded form appears in the loaded levels.
     */
    public boolean isSoldierTypeAvailable(GlobalType type)
    {
        type = type.getUpgraded();
        for (GlobalType t : heroTypes)
            if (t.equals(type))
                return true;
        return false;
    }

    public boolean isMaxLevel()
    {
        return getLevel() >= GameConfig.heroUnspellLevel;
    }

    public boolean hasActiveJourney(String camelID)
    {
        return findActiveJourney(camelID) != null;
    }

    /**
     * Counts of zero or below count as empty, and an empty map gives true.
     */
    public boolean hasNoSoldiers(ArmyData$HeroInType heroIn)
    {
        for (Object o : getSoldiersByHeroIn(heroIn).entrySet())
        {
            if ((Integer) ((Entry) o).getValue() > 0)
                return false;
        }
        return true;
    }

    public boolean hasTerritoryId(String id)
    {
        return findTerritoryById(id) != null;
    }

    public CastleInfo findTerritoryById(String id)
    {
        for (CastleInfo info : territories)
            if (info.getServerKey().equals(id))
                return info;
        return null;
    }

    /**
     * Unlike findTerritoryById, this skips null entries and tolerates a null jail key.
     */
    public CastleInfo findTerritoryByName(String name)
    {
        for (CastleInfo info : territories)
            if (info != null && name.equals(info.getJailKey()))
                return info;

        return null;
    }

    public boolean isSoldierRebel()
    {
        return soldierRebel;
    }

    public void clearSoldierRebel()
    {
        soldierRebel = false;
    }

    /**
     * The value passes through XOR 220 both on store and on read. For example, setHpAdd(5) stores
     * 217, and getHpAdd returns 217 ^ 220 = 5.
     */
    public void setHpAdd(int i)
    {
        hpAdd = i ^ 220;
    }

    /**
     * Can be applied repeatedly as a partial update: most absent keys leave the current value in
     * place.
     */
    public void load(JSONObject json) throws JSONException
    {
        if (json.has("type"))
            heroType = GlobalType.fromId(json.getInt("type"));

        // A missing or unknown type is only reported. Loading goes on with a null heroType.
        if (heroType == null)
            ServerRequest.sendTrace("herotype==null " + json.toString());

        level = json.optInt("level", level);
        xp = json.optInt("xp", xp);
        medal = json.optInt("medal", medal);
        killCount = json.optInt("kil", killCount);
        score = json.optInt("score", score);

        // The bonus getters undo the mask, so an absent key writes back the same real value.
        setHpAdd(json.optInt("hp_add", getHpAdd()));
        setAtAdd(json.optInt("at_add", getAtAdd()));
        setDeAdd(json.optInt("de_add", getDeAdd()));

        if (json.has("soldiers"))
            setSoldiers(JsonUtils.optIntegerArray(json, "soldiers"));

        if (json.has("so_lvls"))
            setSoldierLevels(JsonUtils.optIntegerArray(json, "so_lvls"));

        // Unlike the fields above, this falls back to false when absent rather than keeping its
        // previous value.
        soldierRebel = json.optBoolean("so_reb", false);

        battleKey = JsonUtils.optStringOrNull(json, "s_bk", battleKey);

        if (json.has("terri"))
        {
            JSONArray jsonArray = json.getJSONArray("terri");
            int length = jsonArray.length();
            territories = new CastleInfo[length];
            for (int i = 0; i < length; i++)
            {
                // Each territory gets its index in the JSON array before sorting reorders the
                // array.
                CastleInfo info = new CastleInfo(i);
                info.loadJson(jsonArray.getJSONObject(i));
                territories[i] = info;
            }
            // Sorted with CastleInfo's natural ordering, so array positions after load need not
            // match the JSON order.
            Arrays.sort(territories);
        }

        if (json.has("castleLay"))
        {
            castleLayout = new BattleLayout();
            castleLayout.fromJson(json.optJSONObject("castleLay"));
        }

        if (json.has("he_d_l"))
        {
            heroDefenceLayout = new BattleLayout();
            heroDefenceLayout.fromJson(json.optJSONObject("he_d_l"));
        }

        if (json.has("attack"))
            attackJourneys = parseJourneys("attack", json);

        if (json.has("defence"))
            defenceJourneys = parseJourneys("defence", json);

        // Must stay last: the totals read soldiers, territories, the hero defence layout, the
        // castle layout and battleKey set above.
        refreshTotals();
    }

    /**
     * Any JSONException discards all journeys parsed so far and yields an empty array, so one bad
     * entry empties the list.
     */
    private ConquerJourney[] parseJourneys(String key, JSONObject json)
    {
        ConquerJourney[] tempJourneys = new ConquerJourney[0];
        try
        {
            if (json.has(key))
            {
                JSONArray jsonArray = json.getJSONArray(key);
                tempJourneys = new ConquerJourney[jsonArray.length()];
                for (int i = 0; i < tempJourneys.length; i++)
                {
                    ConquerJourney conquerJourney = new ConquerJourney();
                    conquerJourney.loadFromJson(jsonArray.getJSONObject(i));
                    tempJourneys[i] = conquerJourney;
                }
            }
        }
        catch (JSONException e)
        {
            tempJourneys = new ConquerJourney[0];
        }
        return tempJourneys;
    }

    /**
     * Returns null, not an empty array, when no attack journey is attacking others.
     */
    public ConquerJourney[] getAvailableAttackJourneys()
    {
        List<ConquerJourney> tempJourneys = new ArrayList<ConquerJourney>();
        for (ConquerJourney journey : attackJourneys)
            if (journey.isAttackingOthers())
                tempJourneys.add(journey);

        if (tempJourneys.size() == 0)
            return null;

        ConquerJourney[] journeys = new ConquerJourney[tempJourneys.size()];
        tempJourneys.toArray(journeys);
        return journeys;
    }

    /**
     * True if any journey in the list is in its initial status.
     */
    public boolean hasAttackActive()
    {
        for (ConquerJourney journey : attackJourneys)
            if (journey.isInitialStatus())
                return true;
        return false;
    }

    public boolean hasDefenceActive()
    {
        for (ConquerJourney journey : defenceJourneys)
            if (journey.isInitialStatus())
                return true;
        return false;
    }

    public boolean hasHeroDefenceSegment(String camelID)
    {
        if (heroDefenceLayout != null)
            for (BattleSegmentLayout segment : heroDefenceLayout.getSegments())
                if (segment.getKey().equals(camelID))
                    return true;
        return false;
    }

    /**
     * The array is flat id/count pairs. For example, [7, 3, 9, 1] gives two entries. An odd
     * trailing element is ignored because the loop runs length / 2 times.
     */
    private void setSoldiers(Integer[] array)
    {
        soldiers.clear();
        if (array != null)
        {
            for (int i = 0; i < array.length / 2; i++)
                soldiers.put(GlobalType.fromId(array[2 * i]), array[2 * i + 1]);
        }
    }

    /**
     * Uses the same flat id/level pair layout as setSoldiers. heroTypes is replaced even when the
     * array is null, leaving it empty.
     */
    private void setSoldierLevels(Integer[] array)
    {
        List<GlobalType> tempHeroTypes = new ArrayList<GlobalType>();

        soldierLevels.clear();

        if (array != null)
        {
            for (int i = 0; i < array.length / 2; i++)
            {
                GlobalType type = GlobalType.fromId(array[2 * i]);
                soldierLevels.put(type, array[2 * i + 1]);

                if (type.isUpgradedSoldier() && !tempHeroTypes.contains(type))
                    tempHeroTypes.add(type);
            }
        }

        heroTypes = new GlobalType[tempHeroTypes.size()];
        tempHeroTypes.toArray(heroTypes);
    }

    private void setAtAdd(int i)
    {
        atAdd = i ^ 220;
    }

    private void setDeAdd(int i)
    {
        deAdd = i ^ 220;
    }

    /**
     * Heroes use their configured bitmap. Other types load a texture chosen by their soldier
     * level.
     */
    public Bitmap getSoldierBitmap(GlobalType type)
    {
        return type.isHero() ? ItemConfigs.INSTANCE.getConfigOf(type).getBitmap() : LocalAssetsManager.loadTexture(type, getSoldierLevel(type));
    }

    /**
     * The research level of a tech type in this army's city.
     */
    public int getUpgradeLevel(GlobalType techType)
    {
        return owner.getTechData().getTechLevel(techType);
    }

    /**
     * Types with no loaded level report 0.
     */
    public int getSoldierLevel(GlobalType armyType)
    {
        Integer level = (Integer) soldierLevels.get(armyType);
        return level == null ? 0 : level;
    }

    public int getHpAdd()
    {
        return hpAdd ^ 220;
    }

    public int getAtAdd()
    {
        return atAdd ^ 220;
    }

    public int getDeAdd()
    {
        return deAdd ^ 220;
    }

    public Integer[] getAddValues()
    {
        return new Integer[] { getHpAdd(), getAtAdd(), getDeAdd() };
    }

    /**
     * Matches on opponent id among journeys that are this army's own attacks. findJourneyById
     * instead compares the jail key, with no ownership check.
     */
    public ConquerJourney findActiveJourney(String playerID)
    {
        for (ConquerJourney journey : attackJourneys)
        {
            if (journey.isMyAttack() && journey.getOpponentId().equals(playerID))
                return journey;
        }
        return null;
    }

    public ConquerJourney findJourneyByKey(String key)
    {
        for (ConquerJourney journey : attackJourneys)
        {
            if (journey.getKey().equals(key))
                return journey;
        }
        return null;
    }

    /**
     * Drops the attack journey with the key and returns it; null when no journey has the key.
     */
    public ConquerJourney removeJourney(String key)
    {
        // Copies everything around index i into a shorter array. For example, removing index 1 of
        // 4 copies element 0, then elements 2 and 3 into positions 1 and 2. Only the first
        // matching key is removed.
        for (int i = 0; i < attackJourneys.length; ++i)
        {
            if (attackJourneys[i].getKey().equals(key))
            {
                ConquerJourney removed = attackJourneys[i];
                ConquerJourney[] rest = new ConquerJourney[attackJourneys.length - 1];
                System.arraycopy(attackJourneys, 0, rest, 0, i);
                System.arraycopy(attackJourneys, i + 1, rest, i, rest.length - i);
                attackJourneys = rest;
                return removed;
            }
        }
        return null;
    }

    public ConquerJourney findJourneyById(String playerID)
    {
        for (ConquerJourney journey : attackJourneys)
        {
            if (playerID.equals(journey.getJailKey()))
                return journey;
        }
        return null;
    }

    /**
     * Starts from the home soldier counts and adds one per unit deployed elsewhere. For example, 3
     * home archers plus 2 archers in a territory give 5.
     */
    public void refreshTotals()
    {
        totalSoldiers.clear();
        for (Object o : soldiers.entrySet())
        {
            Entry entry = (Entry) o;
            totalSoldiers.put((GlobalType) entry.getKey(), (Integer) entry.getValue());
        }

        for (CastleInfo info : territories)
        {
            BattleLayout battleLayout = info.getLayout();
            // Only the first segment of each territory layout is counted.
            BattleSegmentLayout segment = battleLayout.getSegment(0);
            countUnits(totalSoldiers, segment.getWarriors());
        }

        if (heroDefenceLayout != null)
            for (BattleSegmentLayout segment : heroDefenceLayout.getSegments())
                countUnits(totalSoldiers, segment.getWarriors());

        String camelName = getName();
        // Counts only journey segments whose key equals this army's name (the owner's key), so
        // other players' units in shared journeys are skipped.
        for (ConquerJourney journey : owner.getContext().getJourneys())
        {
            for (BattleSegmentLayout segment : journey.battleLayout.getSegments())
                if (camelName.equals(segment.getKey()))
                    countUnits(totalSoldiers, segment.getWarriors());
        }

        // The castle layout's units are counted only while no battle key is set.
        if (!hasBattleKey() && castleLayout != null)
        {
            for (BattleSegmentLayout segment : castleLayout.getSegments())
                if (camelName.equals(segment.getKey()))
                    countUnits(totalSoldiers, segment.getWarriors());
        }
    }

    public boolean hasBattleKey()
    {
        return battleKey != null;
    }

    public String getBattleKey()
    {
        return battleKey;
    }

    /**
     * Each unit adds exactly 1 to the count for the GlobalType of its id, creating the entry when
     * absent.
     */
    private void countUnits(Map totalSoldiers, Collection units)
    {
        for (Object obj : units)
        {
            ArmyUnit target = (ArmyUnit) obj;
            GlobalType armyType = GlobalType.fromId(target.getId());
            if (totalSoldiers.containsKey(armyType))
                totalSoldiers.put(armyType, (Integer) totalSoldiers.get(armyType) + 1);
            else
                totalSoldiers.put(armyType, 1);
        }
    }

    /**
     * Returns a copy with a 0 entry for each type up to the level that the input lacks in both
     * base and upgraded form. The input map is left unchanged.
     */
    public static Map fillMissingTypes(int level, Map soldiers)
    {
        Map map = new HashMap(soldiers);
        List<GlobalType> types = WarriorDescriptions.instance.getTypesUpToLevel(level);
        for (GlobalType type : types)
        {
            if (!soldiers.containsKey(type) && !soldiers.containsKey(type.getUpgraded()))
                map.put(type, 0);
        }
        return map;
    }

}
