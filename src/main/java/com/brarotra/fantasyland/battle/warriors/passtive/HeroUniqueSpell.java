/*
 * Base for hero-specific passive spells. The create method picks the subclass from
 * config.spellType and returns null for any other type. trigger puts the warrior into unique
 * spelling, subclasses call it first, and canActivate tells the caller when to trigger.
 */
package com.brarotra.fantasyland.battle.warriors.passtive;

import com.brarotra.fantasyland.battle.configs.spellConfig.BuffSpellConfig;
import com.brarotra.fantasyland.battle.warriors.Warrior;

public abstract class HeroUniqueSpell extends PassiveSpell {
    protected BuffSpellConfig config;

    public HeroUniqueSpell(Warrior warrior, BuffSpellConfig config) {
        super(warrior);
        this.config = config;
    }

    public static HeroUniqueSpell create(Warrior warrior, BuffSpellConfig config) {
        HeroUniqueSpell spell = null;
        switch (config.spellType) {
            case orc_rage:
                spell = new HeroUniqueSpell$OrcRageSpell(warrior, config);
                break;

            case sparda_heart:
                spell = new SpardaHeartSpell(warrior, config);
                break;

            case witch_voilence:
                spell = new WitchVoilenceSpell(warrior, config);
                break;
        }

        return spell;
    }

    public abstract boolean canActivate();

    @Override
    public void trigger() {
        warrior.enterUniqueSpelling();
    }

    public BuffSpellConfig getConfig() {
        return config;
    }
}
