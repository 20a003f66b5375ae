/*
 * Holds one battle segment: a layout of placed units, per-type counts, per-type limits, hero
 * replacements and a copy of the units as first loaded. SegmentLayoutManager fills these fields
 * and calls the public methods. moveSpecialTo pulls block and trap units out of this layout and
 * appends them to another entry; there, each blocking unit first removes the warriors it overlaps
 * and adds them back to that entry's counts. Every method reads layout, so it must be set before
 * any call. counts is keyed by GlobalType with Integer values.
 */
package com.brarotra.fantasyland.war.layout2;

import com.brarotra.fantasyland.battle.armys.ArmyUnit;
import com.brarotra.fantasyland.battle.armys.HeroUnit;
import com.brarotra.fantasyland.data.battle.BattleSegmentLayout;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.war.WarRenderHelper;
import com.brarotra.fantasyland.war.layout.AiLayoutBase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SegmentEntry
{
    /**
     * Per-type counts. countUnits and absorbUnit add to them, and the manager sets hero entries in
     * rebuildActive and advance.
     */
    public Map counts;
    /**
     * Per-type levels. setCounts filters new counts against them, and createEntry passes them to
     * setSoldierLevels.
     */
    public Map limits;
    public BattleSegmentLayout layout;
    /**
     * Maps a GlobalType to the HeroUnit whose saved data replaces placed units of that type.
     */
    public Map replacements;   
    /**
     * Copies of the layout's units taken in createEntry, used by isChanged; it stays null when the
     * layout or its warriors were null.
     */
    public Collection originalUnits;
    final SegmentLayoutManager owner;

    public SegmentEntry(SegmentLayoutManager manager)
    {
        owner = manager;
    }
    
    /**
     * Removes every warrior in this layout that armyUnit overlaps and adds one to that warrior's
     * type count per removal. The index advances only when nothing was removed, because a removal
     * shifts later items down.
     */
    private void absorbUnit(ArmyUnit armyUnit)
    {
        Collection collection = layout.getWarriors();
        List list = (List)collection;
        for (int i = 0; i < list.size();)
        {
            ArmyUnit entry = (ArmyUnit)list.get(i);
            GlobalType id = GlobalType.fromId(entry.getId());
            if (armyUnit.overlaps(entry, true))
            {
                collection.remove(entry);
                counts.put(id, (Integer)counts.get(id) + 1);
            }
            else
            {
                i++;
            }
        }
    }

    /**
     * Lets each blocking unit in movable absorb the warriors it overlaps, then appends all of
     * movable. Because absorbing happens before any append, units in movable never absorb each
     * other. Example: a block over two archers removes both archers, raises the archer count by 2
     * and is then appended.
     */
    private void addUnits(List movable)
    {
        Collection collection = layout.getWarriors();
        for (int i = 0; i < movable.size(); i++)
        {
            ArmyUnit item = (ArmyUnit)movable.get(i);
            GlobalType id = GlobalType.fromId(item.getId());
            if (!WarRenderHelper.isNotBlock(id))
                absorbUnit(item);
        }

        for (int i = 0; i < movable.size(); i++)
            collection.add((ArmyUnit)movable.get(i));
    }
    
    /**
     * Moves every block or trap unit from the layout into a new list in their original order. The
     * list is empty when the layout has no warriors.
     */
    private List extractSpecialUnits()
    {
        List list = new ArrayList();
        Collection collection = layout.getWarriors();
        if (collection != null) {
            List list2 = (List)collection;
            for (int i = 0; i < list2.size();)
            {
                ArmyUnit unit = (ArmyUnit)list2.get(i);
                GlobalType id = GlobalType.fromId(unit.getId());
                if (WarRenderHelper.isBlockOrTrap(id))
                {
                    list.add(unit);
                    list2.remove(unit);
                }
                else
                {
                    i++;
                }
            }
            return list;
        }
        return list;
    }

    // For units that have overrides, replace them with hero units built from the override data
    public void applyReplacements()
    {
        Collection collection = layout.getWarriors();
        if (collection != null) {
            List list = (List)collection;
            for (int i = 0; i < list.size(); i++)
            {
                ArmyUnit unit = (ArmyUnit)list.get(i);
                GlobalType id = GlobalType.fromId(unit.getId());
                if (replacements != null && replacements.containsKey(id))
                {
                    // The new hero takes the unit's id, kind and position and loads the override's
                    // saved state. It goes back at the same index, so the order of units is kept.
                    HeroUnit hero = new HeroUnit(unit.getId(), unit.getKindId());
                    hero.load(((HeroUnit)replacements.get(id)).save(), 8);
                    hero.setPosition(unit.getX(), unit.getY());
                    list.remove(i);
                    list.add(i, hero);
                }
            }
        }
    }
    
    /**
     * Example: a block extracted here that overlaps an archer in entry2 removes that archer,
     * raises entry2's archer count by one and is appended to entry2's layout.
     */
    public void moveSpecialTo(SegmentEntry entry2)
    {
        List list = extractSpecialUnits();
        entry2.addUnits(list);
    }
    
    /**
     * Earlier counts are dropped rather than merged.
     */
    public void setCounts(Map newCounts)
    {
        counts = AiLayoutBase.mapKeysToAvailable(newCounts, limits);
    }
    
    /**
     * Adds to existing counts rather than resetting them, then empties the layout, so the placed
     * units move back into counts.
     */
    public void countUnits()
    {
        Collection allUnits = layout.getWarriors();
        Iterator iterator = allUnits.iterator();
        while (iterator.hasNext())
        {
            ArmyUnit unit = (ArmyUnit)iterator.next();
            GlobalType id = GlobalType.fromId(unit.getId());
            // Example: with an archer count of 3 and two archers placed, counts end at 5 and the
            // layout is empty.
            if (counts.containsKey(id))
                counts.put(id, (Integer)counts.get(id) + 1);
            else
                counts.put(id, 1);
        }
        layout.clearWarriors();
    }
    
    /**
     * Units are compared by kind and position (isSameKind); duplicates are not matched one to one.
     */
    public boolean isChanged()
    {
        final Collection otherUnits = layout.getWarriors();
        // With no original copy, any non-null collection counts as a change, even an empty one.
        if (originalUnits == null)
            return (otherUnits != null);

        if (otherUnits == null)
            return true;
        
        // Only equal sizes reach the per-unit check. Example: new units [A,A] against originals
        // [A,B] report no change, because each A finds a matching original.
        if (otherUnits.size() == originalUnits.size())
        {
            for (Object newUnitObj : otherUnits)
            {
                ArmyUnit newUnit = (ArmyUnit)newUnitObj;
                boolean same = false;
                for (Object oldUnitObj : originalUnits)
                {
                    ArmyUnit oldUnit = (ArmyUnit)oldUnitObj;
                    if (oldUnit.isSameKind(newUnit))
                    {
                        same = true;
                        break;
                    }
                }
                if (!same)
                    return true;
            }
            return false;
        }
        return true;
    }
}
