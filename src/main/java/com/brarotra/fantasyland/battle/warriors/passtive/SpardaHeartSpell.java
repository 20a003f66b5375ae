/*
 * Fires once per spell instance. canActivate passes while the spell is untriggered and the
 * warrior's hp ratio is at or below WarriorConfig.shieldLife. trigger marks it used and starts a
 * delay.
 */
package com.brarotra.fantasyland.battle.warriors.passtive;

import com.brarotra.fantasyland.battle.configs.WarriorConfig;
import com.brarotra.fantasyland.battle.configs.spellConfig.BuffSpellConfig;
import com.brarotra.fantasyland.battle.configs.spellConfig.SpardaHeartSpellConfig;
import com.brarotra.fantasyland.battle.warriors.Warrior;

public class SpardaHeartSpell extends HeroUniqueSpell {
    private boolean active = false;
    private boolean triggered = false;
    private SpardaHeartSpellConfig heartConfig;

    public SpardaHeartSpell(Warrior warrior, BuffSpellConfig config) {
        super(warrior, config);
        this.heartConfig = (SpardaHeartSpellConfig) config;
    }

    @Override
    public boolean canActivate() {
        return !triggered && warrior.getHpRatio() <= WarriorConfig.shieldLife;
    }

    @Override
    public void trigger() {
        super.trigger();
        triggered = true;
        active = true;
    }

    protected void activate() {
        warrior.applyModifiers(heartConfig.duration2, heartConfig.attack, heartConfig.atkSpeed, heartConfig.speed);
    }

    @Override
    public void update() {
        // Modifiers are applied once, when timer first exceeds heartConfig.primary. Clearing
        // active stops further counting, and timer is never reset.
        if (active) {
            timer += 0.02f;
            // Strictly greater, so a timer that equals primary waits one more update.
            if (timer > heartConfig.primary) {
                activate();
                active = false;
            }
        }
    }
}
