/*
 * Tracks how many units of each type the player can still deploy in a battle setup and keeps the
 * matching FightingButton panels in step with those counts. initBattle, loadHeroArmy or
 * initDefaultBattle fill the count, limit and hero maps first; panels registered afterwards read
 * their count from typeCounts and are enabled by level. addUnits and recallDeadWarriors raise
 * counts and refresh buttons, while startBattle hands counts, limits, level and hero map to
 * CityLayoutConfig and then syncPanels pushes the resulting counts back to every registered
 * button. initBattle clears the panel map, so panels must be registered again after it.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.fantasyland.battle.armys.ArmySlot;
import com.brarotra.fantasyland.battle.armys.ArmyUnit;
import com.brarotra.fantasyland.battle.armys.HeroUnit;
import com.brarotra.fantasyland.battle.configs.GameConfig;
import com.brarotra.fantasyland.configs.war.WarConfigManager;
import com.brarotra.fantasyland.data.ArmyData;
import com.brarotra.fantasyland.data.ArmyData$HeroInType;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.PlayerData2;
import com.brarotra.fantasyland.data.battle.BattleSegmentLayout;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.war.RenderableWarrior;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland.war.WarPetManager;
import com.brarotra.fantasyland.war.WarRenderHelper;
import com.brarotra.fantasyland.war.WarriorDescriptions;
import com.brarotra.fantasyland.war.WarriorManager;
import com.brarotra.fantasyland.war.layout.CityLayoutConfig;
import com.brarotra.framework.util.ObjectList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BattleArmyState {

    /**
     * Per-type maximum read by getMaxCount; a type with no entry here reports 0.
     */
    private Map heroLimits = new HashMap();
    /**
     * Remaining deployable count per type; a key whose value is 0 still marks the type as part of
     * this battle for containsType and getAvailableTypes.
     */
    private Map typeCounts = new HashMap();
    private WarManager warManager;
    /**
     * Hero type to HeroUnit, used for the deploy order, pet spawning and copyArmy; it may be null.
     */
    private Map armyMap = new HashMap();

    private Map panels = new HashMap();
    /**
     * Hero types in spawn order, with the layout owner's hero first.
     */
    private List deployOrder = new ArrayList();
    /**
     * A value of -1 means no level is set, so registerPanel enables every panel.
     */
    private int level = -1;

    public BattleArmyState(WarManager warManager) {
        this.warManager = warManager;
    }

    /**
     * Adds count to the type's entry or inserts it; e.g. archer at 2 plus 1 gives 3, and a count
     * of 0 only registers the type.
     */
    private void addCount(GlobalType type, int count) {
        if (!typeCounts.containsKey(type))
            typeCounts.put(type, count);
        else
            typeCounts.put(type, ((Integer) typeCounts.get(type)).intValue() + count);
    }

    /**
     * Copies every count to the panel registered for the same type; types without a panel are
     * skipped.
     */
    private void syncPanels() {
        for (Map.Entry entry : (Set<Map.Entry>) typeCounts.entrySet()) {
            if (panels.containsKey(entry.getKey()))
                ((FightingButton) panels.get(entry.getKey())).setSelectedIndex(((Integer) entry.getValue()).intValue());
        }
    }

    private boolean hasPositiveCount() {
        for (Map.Entry entry : (Set<Map.Entry>) typeCounts.entrySet()) {
            if (((Integer) entry.getValue()).intValue() > 0)
                return true;
        }
        return false;
    }

    /**
     * Expects the type to have an entry, since the stored value is unboxed directly.
     */
    public int getCount(GlobalType type) {
        return ((Integer) typeCounts.get(type)).intValue();
    }

    /**
     * Walks types in WarriorDescriptions order and adds the base type if it has an entry, else its
     * upgraded type if that has one; e.g. with only an upgraded footman stored, the upgraded
     * footman takes the footman's place in the list.
     */
    public List getAvailableTypes() {
        List types = new ArrayList();
        GlobalType[] globalTypes = WarriorDescriptions.instance.getSortedTypes();
        for (int i = 0; i < globalTypes.length; ++i) {
            GlobalType type = globalTypes[i];
            if (typeCounts.containsKey(type))
                types.add(globalTypes[i]);
            else {
                type = type.getUpgraded();
                if (typeCounts.containsKey(type))
                    types.add(type);
            }
        }
        return types;
    }

    public void loadHeroArmy(ArmyData$HeroInType heroInType, Map oldArmyMap) {
        PlayerData2 pd = DataManager.instance.getPlayer();

        ArmyData armyData = pd.getArmyData();
        Map battleSoldiers = armyData.getSoldiersByHeroIn(heroInType);
        Map levelMap = armyData.getSoldierLevels();

        // Each type already in oldArmyMap is set to -1 in the new soldier map, so hasCount reports
        // it as unavailable.
        if (oldArmyMap != null && oldArmyMap.size() > 0) {
            for (GlobalType key : (Set<GlobalType>) oldArmyMap.keySet()) {
                if (battleSoldiers.containsKey(key))
                    battleSoldiers.put(key, -1);
            }
        }

        // Soldier levels go in as the limit map and no hero level is set, so registerPanel enables
        // every panel.
        initBattle(battleSoldiers, levelMap, armyData.getHeroLevels(heroInType), new BattleSegmentLayout(pd), -1);
    }

    public void addUnits(GlobalType unitType, int count) {
        addCount(unitType, count);
        // The total is read back after adding so the button shows the new sum, not the amount
        // added.
        int thisCount = ((Integer) typeCounts.get(unitType)).intValue();
        FightingButton button = (FightingButton) panels.get(unitType);
        if (button != null)
            button.setSelectedIndex(thisCount);
    }

    public void registerPanel(FightingButton panel) {
        panels.put(panel.getType(), panel);
        if (typeCounts.containsKey(panel.getType())) {
            panel.setSelectedIndex(((Integer) typeCounts.get(panel.getType())).intValue());
        } else {
            panel.setSelectedIndex(0);
        }
        boolean enabled = true;
        // With a level set, a panel is enabled only when WarConfigManager allows its type at that
        // level, and endPress then reapplies the dimmed look.
        if (level != -1) {
            enabled = WarConfigManager.instance.isAvailable(panel.getType(), level);
        }
        panel.setEnabled3(enabled);
        if (!enabled)
            panel.endPress();
    }

    public void initBattle(Map units, Map hlimit, Map aMap, BattleSegmentLayout layout, int heroLevel) {
        // Panels and deploy order from any earlier setup are dropped before the new maps are
        // taken.
        panels.clear();
        deployOrder.clear();
        heroLimits = hlimit;
        armyMap = aMap;
        // Copied, so later count changes leave the caller's map untouched.
        typeCounts = new HashMap(units);
        boolean readOnly = false;
        if (layout != null) {
            warManager.addArmys(new ArmySlot[]{layout.getTechSegment()});
            // The layout is treated as read-only when it belongs to the current user.
            readOnly = layout.getKey().equals(DataManager.instance.getUserId());
            if (layout.getWarriors() != null) {
                // Layout warriors other than blocks and traps get an entry with count 0, so their
                // types join the battle without adding units.
                for (ArmyUnit unit : (Collection<ArmyUnit>) layout.getWarriors()) {
                    GlobalType type = GlobalType.fromId(unit.getId());
                    if (WarRenderHelper.isBlockOrTrap(type))
                        continue;
                    addCount(type, 0);
                }
            }
        } else {
            warManager.addArmys((ArmySlot[]) null);
        }

        CityLayoutConfig.instance.setModeAndScene(readOnly, this);
        level = heroLevel;

        // Deploy order is built only with both a hero map and a layout: the layout owner's hero
        // first, then every other hero type in the map's iteration order.
        if (armyMap != null && layout != null) {
            GlobalType heroType = DataManager.instance.findPlayer(layout.getKey()).getArmyData().getHeroType();
            deployOrder.add(heroType);
            for (Map.Entry e : (Set<Map.Entry>) aMap.entrySet()) {
                if (e.getKey() != heroType)
                    deployOrder.add((GlobalType) e.getKey());
            }
        }

        // Spawns one pet at the offset of each hero in deploy order.
        for (GlobalType heroType : (List<GlobalType>) deployOrder) {
            HeroUnit heroUnit = (HeroUnit) aMap.get(heroType);
            WarPetManager.spawnPet(heroUnit.getOffsetX(), heroUnit.getOffsetY(), true);
        }
    }

    /**
     * Sets up a fixed default army: upgrades holds pairs with a type id at each even index, and
     * each such type is registered with count 0 before archers and footmen get 2 each and the
     * default hero 1, at level 30.
     */
    public void initDefaultBattle(Integer[] upgrades) {
        typeCounts.clear();
        for (int i = 0; i < upgrades.length; i += 2)
            addCount(GlobalType.fromId(upgrades[i]), 0);
        addCount(GlobalType.archer, 2);
        addCount(GlobalType.footman, 2);
        level = 30;
        GlobalType headerType = DataManager.instance.getDefaultArmyData().getHeroType();
        deployOrder.add(headerType);
        addCount(headerType, 1);
        armyMap = DataManager.instance.getDefaultArmyData().getHeroLevels(ArmyData$HeroInType.Single);
        CityLayoutConfig.instance.setModeAndScene(true, this);
    }

    public int getMaxCount(GlobalType type) {
        return heroLimits.containsKey(type) ? ((Integer) heroLimits.get(type)).intValue() : 0;
    }

    /**
     * Units of every type are deployed at the level set for this battle setup.
     */
    public int getLevel(GlobalType type) {
        return level;
    }

    public List getDeployOrder() {
        return deployOrder;
    }

    /**
     * Given units, recalls the player's warriors and applies that unit list as the war layout;
     * given null, applies the saved layout, recalling warriors first unless the setup is read-only
     * and still has units left. Either way the resulting counts are pushed to the buttons
     * afterwards.
     */
    public void startBattle(Integer[] units) {
        if (units != null) {
            recallDeadWarriors();
            CityLayoutConfig.instance.applyWarLayout(warManager, units, typeCounts, heroLimits, level, armyMap);
        } else {
            if (!CityLayoutConfig.instance.isReadOnly() || !hasPositiveCount())
                recallDeadWarriors();
            CityLayoutConfig.instance.applyLayoutToWar(warManager, true, typeCounts, heroLimits, level, armyMap);
        }
        syncPanels();
    }

    public void autoDeploy() {
        Integer[] typeAndCount = warManager.getItemManager().getUnitCounts(true);
        // Counts come in triples, and the middle value of each is rewritten as 6 minus itself
        // minus the height of the config for the third value; e.g. 2 with a height of 1 becomes 3.
        for (int i = 0; i < typeAndCount.length; i += 3) {
            int slotCost = GameConfig.INSTANCE.getConfig(typeAndCount[i + 2], 0).height;
            typeAndCount[i + 1] = 6 - typeAndCount[i + 1] - slotCost;
        }
        startBattle(typeAndCount);
    }

    public boolean hasCount(GlobalType unitType) {
        // False for missing types and for counts of 0 or below, such as the -1 set by
        // loadHeroArmy.
        return typeCounts.containsKey(unitType) && ((Integer) typeCounts.get(unitType)).intValue() > 0;
    }

    /**
     * Each of the player's warriors that is not a block or trap goes back into the counts and is
     * removed from the war; the index advances only when a warrior is kept, so after a removal the
     * same index is read again.
     */
    public void recallDeadWarriors() {
        WarriorManager itemManager = warManager.getItemManager();
        ObjectList warriors = itemManager.getWarriors();

        int i = 0;
        while (i < warriors.size()) {
            RenderableWarrior warrior = (RenderableWarrior) warriors.get(i);
            if (warrior.isMine() && WarRenderHelper.isNotBlockOrTrap(warrior.getGlobalType())) {
                addUnits(((RenderableWarrior) warriors.get(i)).getGlobalType(), 1);
                itemManager.removeWarrior(warrior);
            } else {
                ++i;
            }
        }
    }

    public boolean containsType(GlobalType type) {
        return typeCounts.containsKey(type);
    }

    public HeroUnit copyArmy(GlobalType type) {
        // Returns null when there is no hero map; otherwise a new HeroUnit with the stored unit's
        // id and level, filled from the stored unit's saved data.
        HeroUnit unit = null;
        if (armyMap != null) {
            HeroUnit origin = (HeroUnit) armyMap.get(type);
            unit = new HeroUnit(origin.getId(), origin.getLevel());
            unit.load(origin.save(), 8);
        }
        return unit;
    }

    public Map getArmyMap() {
        return armyMap;
    }

    public WarManager getWarManager() {
        return warManager;
    }

    public Map getTypeCounts() {
        return typeCounts;
    }

    public Map getPanels() {
        return panels;
    }

    /**
     * True when no type has a positive count, including when there are no types at all.
     */
    public boolean isEmpty() {
        for (Map.Entry entry : (Set<Map.Entry>) typeCounts.entrySet()) {
            if ((Integer) entry.getValue() > 0)
                return false;
        }
        return true;
    }
}
