/*
 * Builds and tracks the segments of a battle layout. Segments are added through addInitialSegment,
 * addSegment or addEntry. rebuildActive, which updateSnapshot also calls, keeps those whose layout
 * key DataManager reports as a city, resets the selection to the first of them and zeroes a hero's
 * count in the neighbour of a segment that places it. currentIndex, advance, getCurrent,
 * updateCurrent and applyOverrides work on the active list, while export, emptiness and
 * modification checks walk all segments. updateSnapshot records the names of non-empty layouts so
 * getChangedNames can compare against them later.
 */
package com.brarotra.fantasyland.war.layout2;

import com.brarotra.fantasyland.battle.armys.ArmyUnit;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.data.ArmyData;
import com.brarotra.fantasyland.data.ArmyData$HeroInType;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.PlayerData2;
import com.brarotra.fantasyland.data.battle.BattleLayout;
import com.brarotra.fantasyland.data.battle.BattleSegmentLayout;
import com.brarotra.fantasyland.items.GlobalType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Keeps the segment entries of a battle layout and the subset of them
 * whose layouts are known to the data manager.
 */
public class SegmentLayoutManager
{
    /**
     * Names of non-empty layouts at the last updateSnapshot; null when none had units.
     */
    private String[] layoutNames;
    /**
     * Index into activeSegments, not segments; setCurrentIndex also bounds it by activeSegments.
     */
    private int currentIndex = 0;
    /**
     * Size of activeSegments, kept in step with it by rebuildActive and clear.
     */
    private int activeCount = 0;
   
    // List<SegmentEntry> containing all segments
    private List segments = new ArrayList();   
    
    // List<SegmentEntry> containing active only
    private List activeSegments = new ArrayList();

    /**
     * Copies counts into a new map but keeps limits and replacements as given. Each original unit
     * is rebuilt with ArmyUnit.create from its id, encoded self and position, giving isChanged its
     * reference set.
     */
    private SegmentEntry createEntry(Map counts, Map limits, Map replacements, BattleSegmentLayout layout)
    {
        SegmentEntry entry = new SegmentEntry(this);
        entry.layout = layout;
        entry.limits = limits;
        if (counts != null)
            entry.counts = new HashMap(counts);
        if (limits != null && entry.layout != null)
            entry.layout.setSoldierLevels(limits);
        entry.replacements = replacements;
        if (layout != null)
        {
            Collection units = layout.getWarriors();
            if (units != null)
            {
                entry.originalUnits = new ArrayList();
                for (Object object : units)
                {
                    ArmyUnit armyUnit = (ArmyUnit)object;
                    ArmyUnit unitCopy = ArmyUnit.create(armyUnit.getId(), armyUnit.encodeSelf(), armyUnit.getX(), armyUnit.getY());
                    entry.originalUnits.add(unitCopy);
                }
            }
        }
        return entry;
    }

    /**
     * Returns null rather than an empty array when no layout has warriors; hasChanges and
     * getChangedNames handle null as a separate case.
     */
    private String[] getLayoutNames() {
        BattleSegmentLayout[] layouts = getNonEmptyLayouts();
        String[] result = null;
        if (layouts.length > 0) {
            result = new String[layouts.length];
            for (int i = 0; i < layouts.length; i++)
                result[i] = layouts[i].getName();
        }
        return result;
    }

    /**
     * Builds the starting segment. For each base soldier, the upgraded type is used when ArmyData
     * reports the base type available, and the type is kept, mapped to its soldier level, only if
     * its build level is at most the player's level. Example: at level 5, a type with build level
     * 7 is left out. The map becomes limits, not counts, so counts stays unset and the entry is
     * appended without originalUnits.
     */
    public SegmentEntry addInitialSegment(PlayerData2 playerData)
    {
        SegmentEntry entry = new SegmentEntry(this);
        entry.layout = new BattleSegmentLayout(playerData);
        Map counts = new HashMap();
        GlobalType [] array = GlobalType.baseSoldiers();
        int level = playerData.getLevel();
        ArmyData armyData = playerData.getArmyData();

        for (GlobalType type : array)
        {
            if (armyData.isSoldierTypeAvailable(type))
                type = type.getUpgraded();

            if (ItemConfigs.INSTANCE.getBuildLevel(type) <= level)
                counts.put(type, armyData.getSoldierLevel(type));
        }

        entry.limits = counts;
        entry.layout.setSoldierLevels(counts);
        segments.add(entry);
        return entry;
    }

    /**
     * Starts from the soldiers ArmyData lists for heroInType and sets each excluded type already
     * in that map to -1. Excluded types that are absent from the map are not added.
     */
    public SegmentEntry addSegment(PlayerData2 playerData, String name, ArmyData$HeroInType heroInType, Map exclude)
    {
        BattleSegmentLayout layout = new BattleSegmentLayout(playerData);
        final ArmyData armyData = playerData.getArmyData();
        final Map armyMap = armyData.getSoldiersByHeroIn(heroInType);
        Map levelMap = armyData.getSoldierLevels();
        if (exclude != null && exclude.size() > 0)
            for (Object object : exclude.keySet())
            {
                GlobalType type = (GlobalType)object;
                if (armyMap.containsKey(type))
                    armyMap.put(type, -1);
            }
        SegmentEntry entry = createEntry(armyMap, levelMap, armyData.getHeroLevels(heroInType), layout);
        // The new entry goes first, or second when the current first segment already has this
        // name, so that segment keeps the head position.
        if (segments.size() > 0 && ((SegmentEntry)segments.get(0)).layout.getName().equals(name))
            segments.add(1, entry);
        else
            segments.add(0, entry);
        return entry;
    }

    /**
     * Records which layouts have units, then rebuilds the active list, which also resets
     * currentIndex to 0.
     */
    public void updateSnapshot()
    {
        layoutNames = getLayoutNames();
        rebuildActive();
    }
    
    // Falls back to the first segment when the index is out of range
    public void setCurrentIndex(int index)
    {
        currentIndex = index;
        // Only the upper bound is checked, so a negative value such as -1 is kept; updateCurrent
        // treats -1 as no selection.
        if (currentIndex >= activeCount)
            currentIndex = 0;
    }
    
    /**
     * Removes the first segment whose layout has the same name
     */
    public void removeSegment(BattleSegmentLayout layout)
    {
        for (Object object : segments)
        {
            SegmentEntry entry = (SegmentEntry)object;
            if (entry.layout.getName().equals(layout.getName()))
            {
                segments.remove(entry);
                // The break is needed: removing from segments and then continuing the for-each
                // would make the iterator fail. Only segments changes, so rebuildActive must run
                // before activeSegments reflects the removal.
                break; 
            }
        }
    }
    
    /**
     * Stores the given counts map itself and the units into the current active segment, then
     * reapplies hero replacements across all active segments so the new units get swapped as well.
     */
    public void updateCurrent(Map newCounts, Collection units)
    {
        if (currentIndex != -1)
        {
            SegmentEntry entry = (SegmentEntry)activeSegments.get(currentIndex);
            entry.counts = newCounts;
            entry.layout.setWarriors(units);
            applyOverrides();
        }
    }

    /**
     * Appends at the end, unlike addSegment; the entry becomes active only after rebuildActive.
     */
    public void addEntry(Map counts, Map limits, Map replacements, BattleSegmentLayout layout)
    {
        SegmentEntry entry = createEntry(counts, limits, replacements, layout);
        segments.add(entry);
    }
    
    public void rebuildActive()
    {
        // The selection is reset as well, so a previously chosen segment is lost.
        activeCount = 0;
        currentIndex = 0;
        activeSegments.clear();
        for (Object object : segments)
        {
            SegmentEntry entry = (SegmentEntry)object;
            if (DataManager.instance.isCity(entry.layout.getKey()))
            {
                activeSegments.add(entry);
                activeCount++;
            }
        }

        // A hero placed in one of two neighbouring segments gets
        // a zero count in the other one.
        for (int i = 0; i < activeSegments.size() - 1; i++)
        {
            final SegmentEntry entry = (SegmentEntry)activeSegments.get(i);
            final SegmentEntry next = (SegmentEntry)activeSegments.get(i + 1);
            Collection units = entry.layout.getWarriors();

            // zero-out hero count from next segment
            for (Object object : units)
            {
                ArmyUnit unit = (ArmyUnit)object;
                GlobalType type = GlobalType.fromId(unit.getId());

                // Example: a hero placed in active segment 1 gets count 0 in segment 2, and one
                // placed in segment 2 gets count 0 in segment 1. Segments further apart are not
                // touched.
                if (type.isHero())
                    next.counts.put(type, 0);
            }

            // zero-out hero count from this segment
            units = next.layout.getWarriors();
            for (Object object : units) {
                ArmyUnit unit = (ArmyUnit)object;
                GlobalType type = GlobalType.fromId(unit.getId());

                if (type.isHero())
                    entry.counts.put(type, 0);
            }
        }
    }
    
    /**
     * Moves to the next active segment, wrapping to the first after the last, and copies every
     * hero entry of the old segment's counts into the new one. With a single active segment,
     * current and next are the same entry. At least one active segment is needed.
     */
    public void advance()
    {
        SegmentEntry current = getCurrent();
        
        currentIndex++;
        if (currentIndex >= activeCount)
            currentIndex = 0;
        
        SegmentEntry next = getCurrent();

        // Carry hero counts over to the next segment
        Map heroCountMap = current.counts;
        Set<Map.Entry<GlobalType, Integer>> entrySet = heroCountMap.entrySet();
        for (Object object : entrySet)
        {
            Map.Entry<GlobalType, Integer> heroEntry = (Map.Entry<GlobalType, Integer>)object;
            if (heroEntry.getKey().isHero())
            {
                next.counts.put(heroEntry.getKey(), heroEntry.getValue());
            }
        }
    }
    
    /**
     * Indexes activeSegments, so it needs rebuildActive to have found at least one segment.
     */
    public SegmentEntry getCurrent()
    {
        return (SegmentEntry)activeSegments.get(currentIndex);
    }

    /**
     * Includes empty layouts, in segment order.
     */
    public BattleSegmentLayout[] getLayouts()
    {
        BattleSegmentLayout[] layouts = new BattleSegmentLayout[segments.size()];
        for (int i = 0; i < segments.size(); i++)
        {
            final SegmentEntry entry = (SegmentEntry)segments.get(i);
            layouts[i] = entry.layout;
        }

        return layouts;
    }
    
    /**
     * Keeps segment order and skips layouts with no warriors.
     */
    public BattleSegmentLayout[] getNonEmptyLayouts()
    {
        List list = new ArrayList();
        for (int i = 0; i < segments.size(); i++)
        {
            final SegmentEntry entry = (SegmentEntry)segments.get(i);
            if (entry.layout.getWarriorCount() != 0)
                list.add(entry.layout);
        }
        BattleSegmentLayout[] layouts = new BattleSegmentLayout[list.size()];
        list.toArray(layouts);
        return layouts;
    }

    /**
     * Returns null if any layout cannot be put into the array; empty layouts are left out, so
     * indices count only non-empty ones.
     */
    public JSONArray toJsonArray()
    {
        final BattleSegmentLayout[] layouts = getNonEmptyLayouts();
        final JSONArray array = new JSONArray();
        try
        {
            int index = 0;
            for (BattleSegmentLayout layout : layouts)
                array.put(index++, layout.toJson());
        }
        catch (JSONException ex)
        {
            ex.printStackTrace();
            return null;
        }
        return array;
    }
    
    /**
     * Also true when there are no segments at all.
     */
    public boolean isEmpty()
    {
        for (int i = 0; i < segments.size(); i++)
        {
            final SegmentEntry entry = (SegmentEntry)segments.get(i);
            if (entry.layout.getWarriorCount() != 0)
                return false;
        }
        return true;
    }

    /**
     * Drops the active set and its selection; rebuildActive builds them again from the segments,
     * which are kept.
     */
    public void clear()
    {
        activeSegments.clear();
        activeCount = 0;
        currentIndex = 0;
    }

    /**
     * Returns the live list, so changes made through it affect this manager without refreshing the
     * active list.
     */
    public List getSegments()
    {
        return segments;
    }
    
    /**
     * Checks all segments, not just active ones, and stops at the first changed one.
     */
    public boolean hasModified()
    {
        for (int i = 0; i < segments.size(); i++)
            if (((SegmentEntry)segments.get(i)).isChanged())
                return true;
        return false;
    }
    
    /**
     * Only changed segments are added, in segment order; if nothing changed, the returned
     * BattleLayout has no segments added.
     */
    public BattleLayout getBattleLayout()
    {
        BattleLayout layout = new BattleLayout();
        for (Object object : segments)
        {
            SegmentEntry entry = (SegmentEntry)object;
            if (entry.isChanged())
                layout.addSegment(entry.layout);
        }
        return layout;
    }

    /**
     * Tell if current snapshot layout names are different from the old one
     */
    public boolean hasChanges()
    {
        if (hasModified())
            return false;
        String[] names = getLayoutNames();
        // Both null means no layout had units either at the snapshot or now.
        if (names == null && layoutNames == null)
            return false;
        if (names == null || layoutNames == null)
            return true;
        if (names.length != layoutNames.length)
            return true;
        for (int i = 0; i < names.length; i++)
            if (!names[i].equals(layoutNames[i]))
                return true;
        return false;
    }

    /**
     * Returns the current layout names when they differ from the snapshot, otherwise null
     */
    public String[] getChangedNames() {
        String[] names = getLayoutNames();
        // Returns names even when it is null, so a null result also arises when no layout now has
        // units.
        if (names == null || layoutNames == null || names.length != layoutNames.length)
            return names;

        for (int i = 0; i < names.length; i++)
            if (!names[i].equals(layoutNames[i]))
                return names;

        return null;
    }
    
    /**
     * Replacements are applied only in active segments; inactive segments keep their units as they
     * are.
     */
    public void applyOverrides()
    {
        for (Object object : activeSegments)
        {
            SegmentEntry entry = (SegmentEntry)object;
            entry.applyReplacements();
        }
    }
}
