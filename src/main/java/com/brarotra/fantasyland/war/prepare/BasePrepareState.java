/*
 * Prepares a player's army before battle by turning it into per-type limits and a soldier
 * selection. applyArmy merges the army's soldier levels with the caller's limits. It then keeps
 * only the hero-in soldiers whose types survive in those limits, so selected is always keyed
 * within limits. setupArmies runs the subclass hooks fillSegments and then fillDefaults, stores
 * warSetup on the layout data and enters battle. A Cancel event returns to the game's start.
 */
package com.brarotra.fantasyland.war.prepare;

import com.brarotra.fantasyland.data.ArmyData;
import com.brarotra.fantasyland.data.battle.PrepareLayoutData;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.framework.events.Event;

import java.util.HashMap;
import java.util.Map;

public abstract class BasePrepareState extends BasePrepareWar
{
    /**
     * Soldier counts keyed by GlobalType, rebuilt by applyArmy from the army's hero-in soldiers;
     * every key is also a key of limits.
     */
    protected Map selected;
    /**
     * Per-type caps from mergeLimits; a type is present only if the prepare limits named it
     * directly or through its base or upgraded form.
     */
    protected Map limits;
    
    public BasePrepareState(WarManager warManager, PrepareLayoutData layoutData)
    {
        super(warManager, layoutData);
    }
    
    /**
     * Keeps a source entry when its type, or failing that its base type, is a key of keyFilter; an
     * upgraded type whose base alone is in the filter is stored under the base key.
     */
    private Map filterByKeys(Map source, Map keyFilter)
    {
        Map result = new HashMap();
        for (Object key : source.keySet())
        {
            GlobalType type = (GlobalType) key;
            if (keyFilter.containsKey(type))
                result.put(type, source.get(type));
            // Upgraded type not directly in filter — try base
            else if (keyFilter.containsKey(type.getBase()))
                result.put(type.getBase(), source.get(type));
        }
        return result;
    }

    private Map mergeLimits(Map currentLimits, Map prepareLimits)
    {
        Map currentLimits2 = new HashMap(currentLimits);
        Map merged = new HashMap();
        // Types found in only one of the two maps are dropped; e.g. current {A:5, B:2} with
        // prepare {A:3} gives {A:3}.
        for (Object key : currentLimits2.keySet())
        {
            GlobalType type = (GlobalType) key;
            if (prepareLimits.containsKey(type))
            {
                // Direct match — use the tighter limit
                int currentLimit = (Integer) prepareLimits.get(type);
                if (currentLimit < (Integer) currentLimits2.get(type))
                    merged.put(type, currentLimit);
                else
                    merged.put(type, (Integer) currentLimits2.get(type));
            }
            else
            {
                // Try matching via base/upgraded type:
                // currentLimits key is upgraded but prepareLimits uses base, or vice versa
                GlobalType altType = type.isUpgradedSoldier() ? type.getBase() : type.getUpgraded();
                // The alternate form is stored under its own key with the prepare value; e.g.
                // current {upgraded U:5} with prepare {base B:4} gives {B:4}.
                if (prepareLimits.containsKey(altType))
                {
                    // Matched via the alternate type: use prepare's limit only
                    merged.put(altType, prepareLimits.get(altType));
                }
            }
        }
        return merged;
    }

    protected void applyArmy(ArmyData armyData, int level, Map limits)
    {
        // Limits must be merged first, because the filter on the next line reads this.limits.
        this.limits  = mergeLimits(ArmyData.fillMissingTypes(level, armyData.getSoldierLevels()), limits);
        selected  = filterByKeys(armyData.getSoldiersByHeroIn(this.heroInType), this.limits);
    }
    
    @Override
    public void onEvent(Event event)
    {
        switch (event.getType())
        {
        // Returns to the game's start; every other event type is ignored.
        case Cancel:
            GameManager.instance.onStart();
            break;

        default:
            break;
        }
    }
    
    @Override
    protected void showFightingScene()
    {
        super.showFightingScene();
        warManager.getItemManager().reset();
    }
    
    @Override
    protected void setupArmies()
    {
        // fillSegments runs before fillDefaults, so defaults can see the segments; warSetup is
        // stored on the layout data before enterBattle runs.
        fillSegments();
        fillDefaults();
        layoutData.dataHandler = warSetup;
        enterBattle();
    }

    protected abstract void fillSegments();
    
    protected abstract void fillDefaults();
}
