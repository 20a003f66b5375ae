/*
 * Reacts to state changes of a hero warrior. After the base listener handles a change, entering
 * the spelling state drops the hero out of engagement. Removing a spell resumes the hero's pet if
 * it has one. HeroWarrior installs a new instance each time setWarrior runs.
 */
package com.brarotra.fantasyland.war;

import com.brarotra.fantasyland.battle.configs.spellConfig.SpellConfig;
import com.brarotra.fantasyland.battle.warriors.Warrior;
import com.brarotra.fantasyland.battle.warriors.Warrior$State;

public class HeroStateListener extends DefaultWarriorListener
{
    final HeroWarrior hero;
    
    protected HeroStateListener(HeroWarrior warrior)
    {
        super(warrior);
        hero = warrior;
    }
    
    @Override
    public void onStateChanged(Warrior$State oldState, Warrior$State newState)
    {
        super.onStateChanged(oldState, newState);

        if (newState == Warrior$State.spelling)
        {
            if (hero.engaged)
            {
                hero.setEngaged(false);
            }
        }
    }

    @Override
    public void onSpellRemoved(SpellConfig config)
    {
        if (hero.pet != null)
        {
            hero.pet.resumePlay();
        }
    }
}
