/*
 * A renderable warrior that also keeps its data as an AbilityWarrior for spell access, and a pet
 * spawned at the hero unit's offsets when it is built.
 */
package com.brarotra.fantasyland.war;

import com.brarotra.fantasyland.battle.armys.HeroUnit;
import com.brarotra.fantasyland.battle.wrapper.WarriorWrapper;
import com.brarotra.fantasyland.battle.warriors.AbilityWarrior;
import com.brarotra.fantasyland.battle.warriors.Spell;
import com.brarotra.framework.spine.Skeleton;

public class HeroWarrior extends RenderableWarrior
{
    private AbilityWarrior heroData;
    RenderablePet pet;

    public HeroWarrior(WarriorWrapper data, WarManager warManager, Skeleton skeleton)
    {
        super(data, warManager, skeleton);
        // Both casts require the wrapper to carry an AbilityWarrior and a HeroUnit; otherwise a
        // ClassCastException is thrown.
        heroData = (AbilityWarrior) data.getWarrior();
        HeroUnit heroConfig = (HeroUnit) data.getArmyUnit();
        pet = WarPetManager.spawnPet(heroConfig.getOffsetX(), heroConfig.getOffsetY(), isMine());
    }

    @Override
    public void setWarrior(WarriorWrapper data)
    {
        // resetWarrior refreshes heroData before the state listener is attached, so the listener
        // and getSpells see the new data.
        resetWarrior(data);
        this.warrior.setListener(new HeroStateListener(this));
        resetDyingTimer();
    }
    
    public Spell[] getSpells()
    {
        return heroData.getSpells();
    }
    
    @Override
    public void resetWarrior(WarriorWrapper data)
    {
        super.resetWarrior(data);
        heroData = (AbilityWarrior) data.getWarrior();
    }
    
    /**
     * Returns the cached AbilityWarrior, which resetWarrior replaces with each new wrapper.
     */
    public AbilityWarrior updatePosition()
    {
        return heroData;
    }
}
