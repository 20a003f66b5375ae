/*
 * Contract for a skill that acts on a warrior, reports whether it may apply, and names the kind of
 * target it uses.
 */
package com.brarotra.fantasyland.battle.configs;

import com.brarotra.fantasyland.battle.warriors.Ability;
import com.brarotra.fantasyland.battle.warriors.Warrior;

public interface SkillEffect
{
    void applyEffect(Warrior warrior, float healthSplashRatio, float statsSplashRatio);

    void applyAbility(Warrior warrior, Ability ability);

    boolean canApply(Warrior warrior);

    SkillConfig.TargetType getTargetType();
}
