/*
 * Holds the state of one city owned by a PlayerData: its buildings, resources, army, runes, pet,
 * magic slots, sea-war dock and assorted task and reward records. load fills this state from a
 * server JSON object, section by section, and then recomputes the cached power and cost totals
 * through updateDerived. The buildings list and the per-type buildingCounts map are kept in step
 * by addBuilding, removeBuilding and loadBuildings. The grid helpers use that list to answer
 * placement queries. createArmy and getBattleArmy combine tech, rune, pet and hero data into
 * battle objects, and createOpponentArmy adds a front unit taken from another of the owner's
 * cities.
 */
package com.brarotra.fantasyland.data;

import com.brarotra.fantasyland.activities.arena.ArenaActivity;
import com.brarotra.fantasyland.battle.armys.ArmySlot;
import com.brarotra.fantasyland.battle.armys.HeroUnit;
import com.brarotra.fantasyland.battle.armys.SlotMap;
import com.brarotra.fantasyland.battle.armys.TechBonuses;
import com.brarotra.fantasyland.configs.ConfigManager;
import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.data.sea.SeaWarActivityData;
import com.brarotra.fantasyland.data.sea.SeaWarUnit;
import com.brarotra.fantasyland.data.b.ItemRequirement;
import com.brarotra.fantasyland.data.b.TaskProgress;
import com.brarotra.fantasyland.events.RefreshBuildingEvent;
import com.brarotra.fantasyland.items.Category;
import com.brarotra.fantasyland.items.buildings.BuildingItem$Status;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.items.buildings.BuildingItem;
import com.brarotra.fantasyland.server.JsonUtils;
import com.brarotra.fantasyland.war.WarriorDescriptions;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.math.IntRect;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayerData2 {
    private final PlayerData owner;
    private String playerKey;
    private int level;
    private boolean tutorialDone;
    private boolean produceWarning;
    private int coinLimit;
    private int powerSum;
    private int costSum;
    private int dockType = 0;// 0未开通，1开通
    private HeroData resources = new HeroData();
    private ArmyData armyData = new ArmyData(this);
    private UserGroup chestData = new UserGroup();
    private ItemRequirement taskData = new ItemRequirement();
    private TaskProgress dailyTaskData = new TaskProgress();
    private FriendsData friendsData = new FriendsData();
    private ResourceQuota rewardData = new ResourceQuota();
    private AdventureData adventureData = new AdventureData();
    private TechStats techData = new TechStats();
    private SlotMap magicData = new SlotMap();
    /**
     * BuildingState entries for this city. Lookups scan the list in order and return the first
     * match.
     */
    private ArrayList buildings = new ArrayList();
    /**
     * UserAccount entries from the "rival" section, with the local user left out.
     */
    private ArrayList rivals = new ArrayList();
    /**
     * Maps a GlobalType to a positive Integer count of buildings of that type. A type is removed
     * once its count drops to zero, so containsKey means the count is at least one.
     */
    private HashMap buildingCounts = new HashMap();
    /**
     * Reused by getBattleArmy and replaced only when the hero type id changes.
     */
    private HeroUnit armyCache;
    /**
     * RuneData per rune type. This stays null until a "runes" section is loaded, which is why
     * readers check for null.
     */
    private LinkedList runes;
    /**
     * RuneData holding the pending upgrade for each rune type whose status is 1. It is created
     * lazily, on the first such entry.
     */
    private LinkedList upgradingRunes;
    /**
     * Count reported by the server under "count". It can differ from runes.size(), which
     * getRuneCount returns instead.
     */
    private int runeCount;
    private com.brarotra.fantasyland.data.hero.HeroData petData;
    /**
     * SeaWarUnit entries, null until a "sea" section with a "ship" array is loaded.
     */
    private ArrayList seaShips;
    private SeaWarActivityData seaWarData;
    // Gold and crystal held at the dock, with their caps.
    private int seaGold, seaCrystal, seaGoldMax, seaCrystalMax;

    public PlayerData2(PlayerData owner) {
        this.owner = owner;
    }

    public ResourceQuota getRewards() {
        return rewardData;
    }

    public AdventureData getAdventure() {
        return adventureData;
    }

    public int getAdventureProgress() {
        // Returns 0 when no adventure data exists instead of failing.
        return adventureData != null ? adventureData.getStars() : 0;
    }

    public boolean isDockOpen() {
        return dockType == 1;
    }

    /**
     * Returns the type id of the first active ship in list order, or 0 when there is no list or no
     * ship is active.
     */
    public int getSeaShipId() {
        if (seaShips != null) {
            for (int i = 0; i < seaShips.size(); ++i) {
                if (((SeaWarUnit) seaShips.get(i)).isActive()) {
                    return ((SeaWarUnit) seaShips.get(i)).getType().getId();
                }
            }
        }
        return 0;
    }

    /**
     * Returns the same ship that getSeaShipId reports, or null under the same conditions.
     */
    public SeaWarUnit getActiveSeaShip() {
        if (seaShips != null) {
            for (int i = 0; i < seaShips.size(); ++i) {
                if (((SeaWarUnit) seaShips.get(i)).isActive()) {
                    return (SeaWarUnit) seaShips.get(i);
                }
            }
        }
        return null;
    }

    public List getSeaShips() {
        return seaShips;
    }

    public boolean hasSeaShips() {
        return seaShips != null && seaShips.size() > 0;
    }

    /**
     * 收集当前等级下可建造、已解锁的兵种
     */
    public ArrayList getAvailableTypes() {
        // For example, if a soldier type is available in the army, its upgraded type is tested
        // against the city level instead of the base type. Either way, only types whose build
        // level is at or below level are kept, in sorted order.
        ArrayList types = new ArrayList();
        GlobalType[] high = WarriorDescriptions.instance.getSortedTypes();
        for (int i = 0; i < high.length; ++i) {
            GlobalType type = high[i];
            if (armyData.isSoldierTypeAvailable(type)) {
                type = type.getUpgraded();
            }
            if (ItemConfigs.INSTANCE.getBuildLevel(type) <= level) {
                types.add(type);
            }
        }
        return types;
    }

    public int getPrimarySeaResource() {
        return seaGold;
    }

    public int getPrimarySeaResourceLimit() {
        return seaGoldMax;
    }

    public int getSecondarySeaResource() {
        return seaCrystal;
    }

    public int getSecondarySeaResourceLimit() {
        return seaCrystalMax;
    }

    public SeaWarActivityData getSeaWarData() {
        return seaWarData;
    }

    public int getRuneCount() {
        return runes != null ? runes.size() : 0;
    }

    public int getRuneCountValue() {
        return runeCount;
    }

    /**
     * Totals are recomputed only after configs are loaded, since both sums read ItemConfigs.
     * Exceptions are caught and dropped here, so powerSum and costSum keep whatever values they
     * had reached.
     */
    public void updateDerived() {
        try {
            if (ConfigManager.instance.isConfigLoaded()) {
                computePowerTotal();
                computeCostTotal();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Recounts every building in the list, so the map matches the list after a bulk load.
     */
    private void rebuildCountMap() {
        buildingCounts.clear();

        for (Iterator iterator = buildings.iterator(); iterator.hasNext(); ) {
            BuildingState building = (BuildingState) iterator.next();
            incrementCount(building.getType());
        }
    }

    /**
     * Power is the sum of every building's product value plus the army's total power. For example,
     * buildings worth 120 and an army worth 300 give 420.
     */
    private int computePowerTotal() {
        powerSum = 0;
        powerSum += sumStat();
        powerSum += armyData.getTotalPower();
        return powerSum;
    }

    /**
     * Adds the configured value of each building at its current level. With no buildings the total
     * is 0.
     */
    private int computeCostTotal() {
        costSum = 0;

        for (Iterator iterator = buildings.iterator(); iterator.hasNext(); ) {
            BuildingState building = (BuildingState) iterator.next();
            costSum = ItemConfigs.INSTANCE.getLevelValue(building.getType(), building.getLevel()) + costSum;
        }

        return costSum;
    }

    /**
     * Snapshot of every building's grid position keyed by building key. applyBuildingStatus takes
     * the same shape of map to restore positions.
     */
    public Map getBuildingMap() {
        HashMap status = new HashMap();

        for (Iterator iterator = buildings.iterator(); iterator.hasNext(); ) {
            BuildingState building = (BuildingState) iterator.next();
            status.put(building.getKey(), building.toGridPosition());
        }

        return status;
    }

    public ArmySlot createArmy() {
        // Combines the tech-based hero bonuses, the owner's alliance troops and reputation, the
        // rune and pet bonuses (null when neither exists) and the magic slots.
        return new ArmySlot(getHeroArmy(), owner.getAllianceTroops(), owner.getReputationLevel(), null, buildRuneArmy(), techData.createArmy(), getMagicData());
    }

    public com.brarotra.fantasyland.data.hero.HeroData getPet() {
        return petData;
    }

    public int getPetId() {
        return petData != null ? petData.getId() : 0;
    }

    public int getPetPrimaryLevel() {
        return petData != null ? petData.getPrimaryLevel() : 0;
    }

    public Integer[] getPetSkills() {
        // Returns an empty array rather than null when there is no pet, so callers can iterate
        // without a check.
        return petData != null ? petData.getSkillPairs() : new Integer[0];
    }

    public ArmySlot createOpponentArmy() {
        // The owner picks another city for this one. When it returns null, the army is returned
        // without a front unit.
        ArmySlot army = createArmy();
        PlayerData2 weakTarget = owner.selectCity(this);
        if (weakTarget != null) {
            army.setFrontUnit(weakTarget.buildRuneArmy(), weakTarget.getArmyData().getHeroType().getId());
        }

        return army;
    }

    public int getMapSize() {
        return resources.getSize();
    }

    public SlotMap getMagicData() {
        return magicData;
    }

    public int getAdventureModeLevel(AdventureData.AdventureMode mode) {
        return adventureData != null ? adventureData.getInsLv(mode) : 0;
    }

    /**
     * Returns the first building of the type that is producing and still has a further upgrade, or
     * null if none qualifies.
     */
    public BuildingState findBuilding(GlobalType type) {

        for (Iterator iterator = buildings.iterator(); iterator.hasNext(); ) {

            BuildingState building = (BuildingState) iterator.next();

            if (building.getType().equals(type) && building.isProducing()
                    && building.getNextUpgrade() != null) {
                return building;
            }
        }

        return null;
    }

    /**
     * Matches on the building key; returns null when no building has that key.
     */
    public BuildingState findBuildingById(String id) {

        for (Iterator iterator = buildings.iterator(); iterator.hasNext(); ) {

            BuildingState building = (BuildingState) iterator.next();

            if (building.getKey().equals(id)) {
                return building;
            }
        }

        return null;
    }

    /**
     * Finds a free spot for the given building type, searching ring by ring
     * outward from the requested position.
     */
    public IntRect findPlacement(GlobalType type, int centerX, int centerY) {
        // The occupancy grid is diameter by diameter and is indexed busy[y][x]. Grid coordinates
        // are shifted by span, so with diameter 40 the coordinates -20..19 become indexes 0..39.
        int diameter = getMapSize();
        int span = diameter / 2;
        boolean[][] busy = new boolean[diameter][];

        for (int i = 0; i < diameter; ++i) {
            busy[i] = new boolean[diameter];
        }

        IntRect rect = new IntRect();

        // Marks every cell covered by an existing square building. Cells outside the map are
        // skipped rather than rejected, so buildings that partly overhang the edge still mark
        // their inside cells.
        for (Iterator iterator = buildings.iterator(); iterator.hasNext(); ) {
            BuildingState building = (BuildingState) iterator.next();
            rect.left = building.getLeftGrid();
            rect.top = building.getTopGrid();
            rect.height = rect.width = building.getBuildingConfig().theme.size;

            for (int x = 0; x < rect.width; ++x) {
                int cornerX = rect.left + x + span;

                if (cornerX >= 0 && cornerX < diameter) {
                    for (int y = 0; y < rect.height; ++y) {
                        int cornerY = rect.top + y + span;

                        if (cornerY >= 0 && cornerY < diameter) {
                            busy[cornerY][cornerX] = true;
                        }
                    }
                }
            }
        }

        // The candidate rect is square, with the side from the requested type's theme size, and is
        // first tried at the exact requested position.
        rect.width = rect.height = ItemConfigs.INSTANCE.getConfigOf(type).theme.size;
        rect.left = centerX;
        rect.top = centerY;
        if (canPlaceAt(diameter, busy, rect)) {
            return rect;
        } else {
            // Each pass walks the perimeter of a square ring of radius x around the centre: the
            // top edge left to right, the right edge top to bottom, the bottom edge right to left,
            // then the left edge bottom to top. Each edge has 2x steps, so a ring has 8x
            // positions. For x = 1 these are the 8 cells around the centre. The same rect object
            // is mutated and returned at the first fit.
            for (int x = 1; x < diameter; ++x) {
                rect.top = centerY - x;

                int y;
                for (y = 0; y < x * 2; ++y) {
                    rect.left = centerX - x + y;
                    if (canPlaceAt(diameter, busy, rect)) {
                        return rect;
                    }
                }

                rect.left = centerX + x;

                for (y = 0; y < x * 2; ++y) {
                    rect.top = centerY - x + y;
                    if (canPlaceAt(diameter, busy, rect)) {
                        return rect;
                    }
                }

                rect.top = centerY + x;

                for (y = 0; y < x * 2; ++y) {
                    rect.left = centerX + x - y;
                    if (canPlaceAt(diameter, busy, rect)) {
                        return rect;
                    }
                }

                rect.left = centerX - x;

                for (y = 0; y < x * 2; ++y) {
                    rect.top = centerY + x - y;
                    if (canPlaceAt(diameter, busy, rect)) {
                        return rect;
                    }
                }
            }

            // No ring up to radius diameter - 1 had room.
            return null;
        }
    }

    // Grid coordinates are centered on the map; span shifts them into array indexes.
    private boolean canPlaceAt(int diameter, boolean[][] busy, IntRect rect) {
        // For example, with diameter 40 a size-3 rect at left 18 needs indexes 38, 39 and 40.
        // Index 40 is outside the grid, so the rect is rejected.
        int span = diameter / 2;

        for (int x = 0; x < rect.width; ++x) {
            int cornerX = rect.left + x + span;

            if (cornerX < 0 || cornerX >= diameter) {
                return false;
            }

            for (int y = 0; y < rect.height; ++y) {
                int cornerY = rect.top + y + span;
                if (cornerY < 0 || cornerY >= diameter) {
                    return false;
                }

                if (busy[cornerY][cornerX]) {
                    return false;
                }
            }
        }

        return true;
    }

    public String getKey() {
        return playerKey;
    }

    /**
     * No cap is applied here; the new total is written straight back to resources.
     */
    public void addCoins(int amount) {
        resources.setGold(getGold() + amount);
    }

    public void addBuilding(BuildingState building) {
        // A building already in the list, by equals, is ignored, so it is neither re-owned nor
        // counted twice.
        if (!buildings.contains(building)) {
            building.setItem(this);
            buildings.add(building);
            incrementCount(building.getType());
        }
    }

    /**
     * Only gold, crystal and xp change resources; every other type is ignored.
     */
    public void applyReward(GlobalType type, int amount) {
        switch (type) {
            case gold:
                addCoins(amount);
                break;
            case crystal:
                addGems(amount);
                break;
            case xp:
                addTokens(amount);
            default:
                break;
        }
    }

    /**
     * Buildings whose key is missing from the map keep their position. A null map does nothing.
     */
    public void applyBuildingStatus(Map status) {
        if (status != null) {
            Iterator it = buildings.iterator();

            while (it.hasNext()) {
                BuildingState building = (BuildingState) it.next();
                GridPosition position = (GridPosition) status.get(building.getKey());
                if (position != null) {
                    building.setLeftGrid(position.leftGrid);
                    building.setTopGrid(position.topGrid);
                }
            }
        }
    }

    public void load(JSONObject data) throws UnsupportedEncodingException,
            InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        try {
            // The key has to be read first, because getServerLevel for tasks and the arena caches
            // below look it up.
            playerKey = data.optString("key", playerKey);
            level = data.optInt("level", level);
            // Unlike the other scalars, a missing tut_f does not keep the previous value; it
            // counts as finished.
            tutorialDone = data.optBoolean("tut_f", true);
            produceWarning = data.optBoolean("pro_warn", produceWarning);
            coinLimit = data.optInt("coin_max", coinLimit);
            // This section arrives as a JSON array of bytes, which is decrypted into a JSON
            // object. Decryption failures leave this method as the declared checked exceptions.
            if (data.has("fin")) {
                byte[] fileData = JsonUtils.toByteArray(data.getJSONArray("fin"));
                resources.load(new JSONObject(JsonUtils.decrypt(fileData)));
            }

            // Sections absent from data leave their existing state as it is. Only present keys
            // replace state.
            if (data.has("buildings")) {
                // Buildings load before the army section, which checks cage buildings against the
                // loaded territories.
                loadBuildings(data.getJSONArray("buildings"));
            }
            if (data.has("task")) {
                taskData.load(getServerLevel(), data.optJSONArray("task"), data.optJSONArray("task_teach"));
            }
            if (data.has("d_task")) {
                dailyTaskData.loadFromJson(data.optJSONObject("d_task"));
            }
            if (data.has("chest")) {
                chestData.loadJson(data.getJSONObject("chest"));
            }
            if (data.has("friends")) {
                friendsData.loadFromJson(data.getJSONObject("friends"));
            }
            if (data.has("p_rew")) {
                rewardData.loadFromJson(data.optJSONObject("p_rew"));
            }
            if (data.has("rival")) {
                JSONArray rivalData = data.getJSONArray("rival");
                rivals.clear();
                for (int i = 0, count = rivalData.length(); i < count; ++i) {
                    UserAccount rival = new UserAccount();
                    rival.parseJson(rivalData.getJSONObject(i));
                    // The local user is never kept among rivals.
                    if (!rival.isLocalUser()) {
                        rivals.add(rival);
                    }
                }
            }
            if (data.has("army")) {
                byte[] armyData = JsonUtils.toByteArray(data.getJSONArray("army"));
                this.armyData.load(new JSONObject(JsonUtils.decrypt(armyData)));
                // A cage whose key matches no territory in the freshly loaded army is set to Idle.
                // A refresh event is queued for every cage, changed or not.
                List cages = getBuildingsOfType(GlobalType.cage);

                for (Iterator iterator = cages.iterator(); iterator.hasNext(); ) {
                    BuildingState cage = (BuildingState) iterator.next();
                    if (this.armyData.findTerritoryByName(cage.getKey()) == null) {
                        cage.setStatus(BuildingItem$Status.Idle);
                    }

                    EventManager.instance.enqueue(new RefreshBuildingEvent(cage.getKey()));
                }
            }

            if (data.has("tec")) {
                techData.loadTech(data.getJSONObject("tec"));
            }

            if (data.has("inst")) {
                adventureData.load(data.getJSONObject("inst"));
            }

            if (data.has("are_lc")) {
                // The arena counters are stored in a per-player cache keyed by playerKey rather
                // than on this object.
                ArenaActivity.getSubCache(playerKey).setRefreshCountLeft(data.optInt("are_lc"));
            }

            if (data.has("are_pc")) {
                ArenaActivity.getSubCache(playerKey).setPaidRefreshCount(data.optInt("are_pc"));
            }

            if (data.has("runes")) {
                loadRunes(data.getJSONObject("runes"));
            }

            if (data.has("pet")) {
                petData = com.brarotra.fantasyland.data.hero.HeroData.parse(data.optJSONObject("pet"));
            }

            if (data.has("sea")) {
                loadSeaWar(data.getJSONObject("sea"));
            }

            if (data.has("magic")) {
                loadMagic(data.getJSONObject("magic"));
            }

            // Totals are recomputed once, after all sections, since power depends on both
            // buildings and army.
            updateDerived();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getServerLevel() {
        // The city's position among the owner's cities, found by this city's key.
        return owner.indexOfCity(getKey());
    }

    public int getAdventureModeStars(AdventureData.AdventureMode mode) {
        return adventureData != null ? adventureData.getPCount(mode) : 0;
    }

    public List getBuildingsOfType(GlobalType type) {
        // Returns a new list, so callers can remove items without touching the city's buildings.
        List items = new ArrayList();

        for (Iterator iterator = buildings.iterator(); iterator.hasNext(); ) {
            BuildingState building = (BuildingState) iterator.next();
            if (building.getType().equals(type)) {
                items.add(building);
            }
        }

        return items;
    }

    public void addGems(int amount) {
        resources.setCrystal(getGems() + amount);
    }

    public void removeBuilding(BuildingState building) {
        // The count is decremented whether or not the building was in the list. decrementCount
        // ignores types with no entry.
        buildings.remove(building);
        decrementCount(building.getType());
    }

    private void loadBuildings(JSONArray data) throws JSONException {
        // The list is replaced completely; building objects are created fresh with this city as
        // owner, and the counts are rebuilt afterwards.
        buildings.clear();

        for (int i = 0, count = data.length(); i < count; ++i) {
            BuildingState building = new BuildingState(this);
            building.loadJson(data.getJSONObject(i));
            buildings.add(building);
        }

        rebuildCountMap();
    }

    public int getBuildingCount(GlobalType type) {
        // A type with no map entry counts as 0.
        return buildingCounts.containsKey(type) ? ((Integer) buildingCounts.get(type)).intValue() : 0;
    }

    private void incrementCount(GlobalType type) {
        if (buildingCounts.containsKey(type)) {
            buildingCounts.put(type, Integer.valueOf(((Integer) buildingCounts.get(type)).intValue() + 1));
        } else {
            buildingCounts.put(type, Integer.valueOf(1));
        }
    }

    private void decrementCount(GlobalType type) {
        if (buildingCounts.containsKey(type)) {
            int count = ((Integer) buildingCounts.get(type)).intValue() - 1;

            // Dropping the entry at zero keeps the rule that every stored count is positive.
            if (count <= 0) {
                buildingCounts.remove(type);
            } else {
                buildingCounts.put(type, Integer.valueOf(count));
            }
        }
    }

    public PlayerData getContext() {
        return owner;
    }

    public void addTokens(int amount) {
        resources.setXp(getTokens() + amount);
    }

    public int countBuildings(GlobalType type) {
        int total = 0;

        BuildingState building;
        // The loop's update clause runs after each body, so each building's product count of the
        // type is added exactly once.
        for (Iterator iterator = buildings.iterator(); iterator.hasNext(); total = building.getProductCountOf(type) + total) {
            building = (BuildingState) iterator.next();
        }

        return total;
    }

    public HeroData getResources() {
        return resources;
    }

    public boolean hasAdventureFlag(int flag) {
        return adventureData != null ? adventureData.hasChest(flag) : false;
    }

    public PropEffectList getBuildingStatus() {
        return resources.getPoStatus();
    }

    public BuildingState findCompletedBuilding(GlobalType type) {

        for (Iterator iterator = buildings.iterator(); iterator.hasNext(); ) {
            BuildingState building = (BuildingState) iterator.next();
            if (building.getType().equals(type) && building.isIdle()) {
                return building;
            }
        }

        return null;
    }

    private void loadRunes(JSONObject data) {
        if (data != null) {
            // A missing "count" keeps the previous count, but the runes list is always cleared and
            // rebuilt.
            runeCount = data.optInt("count", runeCount);
            if (runes == null) {
                runes = new LinkedList();
            } else {
                runes.clear();
            }

            // Entries are keyed by the rune type id as a string, and only types of the rune
            // category are looked up. For example, a type with id 5 is read from key "5".
            GlobalType[] types = GlobalType.typesOfCategory(Category.rune);
            for (int i = 0; i < types.length; i++) {
                int typeId = types[i].getId();
                JSONObject entry = data.optJSONObject(Integer.toString(typeId));

                if (entry != null) {
                    JSONArray jsonArray = entry.optJSONArray("tec");

                    // Only entries with a non-empty "tec" array produce a rune. Entries without
                    // one leave any pending upgrade for that type in place.
                    if (jsonArray != null && jsonArray.length() > 0) {
                        RuneData runeData = new RuneData(typeId);
                        runeData.loadFromJson(jsonArray);
                        runes.add(runeData);

                        // Status 1 means an upgrade is pending. Its data from "te_upg" replaces
                        // any earlier upgrade entry for the type, so there is at most one per
                        // type. Any other status clears it.
                        if (entry.optInt("status", 0) == 1) {
                            runeData = new RuneData(typeId);
                            runeData.loadFromJson(entry.optJSONArray("te_upg"));
                            if (upgradingRunes == null) {
                                upgradingRunes = new LinkedList();
                            }
                            removeUpgradingRune(typeId);
                            upgradingRunes.add(runeData);
                        } else {
                            removeUpgradingRune(typeId);
                        }
                    }
                }
            }
        }
    }

    /**
     * Linear search by rune type; returns null when runes were never loaded or none matches.
     */
    public RuneData findRune(int groupId) {
        if (runes != null) {
            for (int i = 0; i < runes.size(); i++) {
                if (((RuneData) runes.get(i)).getType() == groupId) {
                    return (RuneData) runes.get(i);
                }
            }
        }

        return null;
    }

    public RuneData findUpgradingRune(int groupId) {
        if (upgradingRunes != null) {
            for (int i = 0; i < upgradingRunes.size(); i++) {
                if (((RuneData) upgradingRunes.get(i)).getType() == groupId) {
                    return (RuneData) upgradingRunes.get(i);
                }
            }
        }

        return null;
    }

    private void removeUpgradingRune(int groupId) {
        if (upgradingRunes != null) {
            for (int i = 0; i < upgradingRunes.size(); i++) {
                if (((RuneData) upgradingRunes.get(i)).getType() == groupId) {
                    // Stepping i back after a removal makes the next check look at the element
                    // that slid into this index, so adjacent duplicates are also removed.
                    upgradingRunes.remove(i);
                    i--;
                }
            }
        }
    }

    private void loadSeaWar(JSONObject data) {
        if (data != null) {
            // Scalars not present keep their previous values, as in load.
            dockType = data.optInt("dock", dockType);
            seaGold = data.optInt("gold", seaGold);
            seaCrystal = data.optInt("crystal", seaCrystal);
            seaGoldMax = data.optInt("gold_max", seaGoldMax);
            seaCrystalMax = data.optInt("crystal_max", seaCrystalMax);
            if (data.has("ship")) {
                JSONArray shipData = data.optJSONArray("ship");
                int count = shipData.length();

                // The ship list is replaced completely whenever a "ship" key is present.
                if (seaShips == null) {
                    seaShips = new ArrayList();
                } else {
                    seaShips.clear();
                }

                for (int i = 0; i < count; i++) {
                    SeaWarUnit unit = new SeaWarUnit();
                    unit.loadFromJson(shipData.optJSONObject(i));
                    seaShips.add(unit);
                }
            }

            if (data.has("status")) {
                // The activity record is created on first use and then updated in place. A missing
                // cmp_join counts as false and a missing timeLeft as 0.
                if (seaWarData == null) {
                    seaWarData = new SeaWarActivityData();
                }
                seaWarData.setState(data.optInt("status"));
                seaWarData.setActive(data.optBoolean("cmp_join", false));
                seaWarData.setEndTime(data.optLong("timeLeft", 0));
            }
        }
    }

    private void loadMagic(JSONObject data) throws JSONException {
        if (data != null) {
            // Slots are cleared first, so the result reflects only this payload. Each key is a
            // decimal slot number, and the first two numbers of its array are stored.
            magicData.clear();
            Iterator it = data.keys();
            while (it.hasNext()) {
                String key = (String) it.next();
                int slData = Integer.parseInt(key);
                JSONArray details = data.getJSONArray(key);
                // Empty arrays leave their slot unset. A one-element array stores 0 as the second
                // value.
                if (details.length() > 0) {
                    magicData.setSlot(slData, details.optInt(0), details.optInt(1));
                }
            }
        }
    }

    public ArmyData getArmyData() {
        return armyData;
    }

    /**
     * Unlike findBuilding and findCompletedBuilding, this applies no status filter and returns the
     * first building of the type.
     */
    public BuildingState findBuildingOfType(GlobalType type) {

        for (Iterator iterator = buildings.iterator(); iterator.hasNext(); ) {
            BuildingState building = (BuildingState) iterator.next();
            if (building.getType().equals(type)) {
                return building;
            }
        }

        return null;
    }

    public SeaWarUnit findSeaShip(int typeId) {
        if (seaShips != null) {
            for (int i = 0; i < seaShips.size(); i++) {
                if (((SeaWarUnit) seaShips.get(i)).getType().getId() == typeId) {
                    return (SeaWarUnit) seaShips.get(i);
                }
            }
        }

        return null;
    }

    public List getBuildings() {
        // Returns the live list, so changes made through it bypass the count map kept by
        // addBuilding and removeBuilding.
        return buildings;
    }

    public TechStats getTechData() {
        return techData;
    }

    public TechBonuses getHeroArmy() {
        return techData.createArmy(800);
    }

    public HeroUnit getBattleArmy() {
        // The same HeroUnit is returned across calls and refreshed in place. A new one is made
        // only when none exists yet or the hero type id has changed.
        if (armyCache == null || armyCache.getId() != armyData.getHeroType().getId()) {
            GlobalType heroType = armyData.getHeroType();
            armyCache = new HeroUnit(heroType.getId(), 0);
        }
        // Equipment, spells, stats, gem positions, medal-based abilities and pet data are
        // reapplied on every call, so the unit reflects the current resources and army.
        armyCache.setItemIds(resources.getEquipItemIds());
        armyCache.setSpellIds(resources.getSkillPairs());
        armyCache.setStatsFrom(armyData.getAddValues());
        armyCache.setPositionIds(resources.getGemPairs());
        armyCache.setAbilities(com.brarotra.fantasyland.battle.configs.GameConfig.INSTANCE.getAbilities(armyData.getHeroType().getId(), armyData.getMedal()));
        armyCache.setOffsetAndSecondSpells(getPetId(), getPetPrimaryLevel(), PlayerData2.this.getPetSkills());

        return armyCache;
    }

    public List getRivals() {
        return rivals;
    }

    public int getGold() {
        return resources.getGold();
    }

    public int getGems() {
        return resources.getCrystal();
    }

    public int getPower() {
        return powerSum;
    }

    public int getCost() {
        return costSum;
    }

    public int getTokens() {
        return resources.getXp();
    }

    public int getLevel() {
        return level;
    }

    public int getLevelRank() {
        // Looks up the configured xp value for the current level.
        return ItemConfigs.INSTANCE.getXpAt(getLevel());
    }

    public boolean isTutorialDone() {
        return tutorialDone;
    }

    /**
     * How many battle coins the player may still collect.
     */
    public int getCoinLimit() {
        return coinLimit;
    }

    public boolean hasProduceWarning() {
        return produceWarning;
    }

    /**
     * The soldier level of the given unit type in this city's army.
     */
    public int getLevelOf(GlobalType type) {
        return armyData.getSoldierLevel(type);
    }

    /**
     * The angel (god protection) stays with the player up to the protect level.
     */
    public boolean isAngelAvailable() {
        return owner.getUserAccount().getLevel() <= GameConfig.protectLevel;
    }

    /**
     * VIP players skip the cost of toggling alliance auto fight.
     */
    public boolean hasPrivilege() {
        return owner.getUserAccount().isVip();
    }

    public List getIdleCageBuildings() {
        // Starts from every cage and removes those referenced by a territory's jail key, then
        // those referenced by an attack journey. What is left is returned.
        List cages = getBuildingsOfType(GlobalType.cage);
        CastleInfo[] castles = armyData.getTerritories();
        int i = 0;

        String key;
        for (int loop = castles.length; i < loop; ++i) {
            key = castles[i].getJailKey();
            Iterator it = cages.iterator();

            while (it.hasNext()) {
                BuildingState cage = (BuildingState) it.next();
                // At most one cage is removed per key. Breaking right after the removal also stops
                // the iterator from being used again after the list changed.
                if (cage.getKey().equals(key)) {
                    cages.remove(cage);
                    break;
                }
            }
        }

        ConquerJourney[] journeys = armyData.getAttackJourneys();
        i = 0;

        for (int loop = journeys.length; i < loop; ++i) {
            key = journeys[i].getJailKey();
            Iterator it2 = cages.iterator();

            while (it2.hasNext()) {
                BuildingState cage = (BuildingState) it2.next();
                if (cage.getKey().equals(key)) {
                    cages.remove(cage);
                    break;
                }
            }
        }

        return cages;
    }

    public boolean hasBurningBuilding() {

        for (Iterator iterator = buildings.iterator(); iterator.hasNext(); ) {
            BuildingState building = (BuildingState) iterator.next();
            if (building.getStatus().equals(BuildingItem$Status.Burning)) {
                return true;
            }
        }

        return false;
    }

    public int sumStat() {
        int total = 0;

        BuildingState building;
        // As in countBuildings, the update clause adds each building's product value once, after
        // the body assigns it.
        for (Iterator iterator = buildings.iterator(); iterator.hasNext(); total = building.getProductValue() + total) {
            building = (BuildingState) iterator.next();
        }

        return total;
    }

    public UserGroup getChestData() {
        return chestData;
    }

    public ItemRequirement getTaskData() {
        return taskData;
    }

    public TaskProgress getDailyTaskData() {
        return dailyTaskData;
    }

    public FriendsData getFriendsData() {
        return friendsData;
    }

    private TechBonuses buildRuneArmy() {
        // Null is returned when the city has neither runes nor a pet. Otherwise the bonuses are
        // built with 960 as the constructor argument.
        TechBonuses army = null;
        if (runes != null || petData != null) {
            army = new TechBonuses(960);
            if (runes != null) {
                for (int i = 0; i < runes.size(); i++) {
                    LinkedList list = ((RuneData) runes.get(i)).getRunes();
                    for (int j = 0; j < list.size(); j++) {
                        // Each rune item adds its scale under the GlobalType matching its id, so
                        // items of the same type accumulate.
                        army.addValue(GlobalType.fromId(((RuneItem) list.get(j)).getId()), ((RuneItem) list.get(j)).getScale());
                    }
                }
            }

            if (petData != null) {
                // Pet techs are applied last, into the same bonus object as the runes.
                petData.applyTechs(army);
            }
        }

        return army;
    }
}
