/*
 * Never activates through canActivate. Instead, update repeatedly boosts the warrior by
 * violenceConfig.value for duration3, once every violenceConfig.duration of counting.
 */
package com.brarotra.fantasyland.battle.warriors.passtive;

import com.brarotra.fantasyland.battle.configs.spellConfig.BuffSpellConfig;
import com.brarotra.fantasyland.battle.configs.spellConfig.WitchViolenceSpellConfig;
import com.brarotra.fantasyland.battle.warriors.Warrior;

public class WitchVoilenceSpell extends HeroUniqueSpell{
    private WitchViolenceSpellConfig violenceConfig;

    public WitchVoilenceSpell(Warrior warrior, BuffSpellConfig config) {
        super(warrior, config);
        this.violenceConfig = (WitchViolenceSpellConfig) config;
        timer = 0f;
    }

    @Override
    public boolean canActivate() {
        return false;
    }

    @Override
    public void update() {
        // While the warrior is on rock, timer is paused, not reset, so counting resumes where it
        // stopped.
        if (!warrior.isOnRock()) {
            if (timer < violenceConfig.duration)
                timer += 0.02f;
            else {
                // The timer resets before boosting, so the next cycle starts from zero.
                timer = 0f;
                warrior.boost(violenceConfig.duration3, violenceConfig.value);
            }
        }
    }
}
