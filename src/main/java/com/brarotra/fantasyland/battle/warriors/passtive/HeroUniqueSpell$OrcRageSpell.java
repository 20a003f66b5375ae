package com.brarotra.fantasyland.battle.warriors.passtive;

import com.brarotra.fantasyland.battle.configs.spellConfig.BuffSpellConfig;
import com.brarotra.fantasyland.battle.configs.spellConfig.OrcRageSpellConfig;
import com.brarotra.fantasyland.battle.warriors.Warrior;
import com.brarotra.fantasyland.battle.warriors.Warrior$CriticalType;

public class HeroUniqueSpell$OrcRageSpell extends HeroUniqueSpell {
    private boolean hasHit = false;
    private HeroUniqueSpell$OrcRageSpell$State state = HeroUniqueSpell$OrcRageSpell$State.coolDown;
    private OrcRageSpellConfig config2;

    public HeroUniqueSpell$OrcRageSpell(Warrior warrior, BuffSpellConfig config) {
        super(warrior, config);
        this.config2 = (OrcRageSpellConfig) config;
    }

    @Override
    public boolean canActivate() {
        // Rolls again on every call while ready; never true in the other states.
        return state == HeroUniqueSpell$OrcRageSpell$State.ready && warrior.getRandom().nextChance(config2.criOdds);
    }

    /**
     * Restarts the timer so the launch phase is measured from this point.
     */
    @Override
    public void trigger() {
        super.trigger();

        state = HeroUniqueSpell$OrcRageSpell$State.launch;
        hasHit = false;
        timer = 0;
    }

    /**
     * Hits everything within range 3, then knocks down only targets that survived and can be hit.
     */
    protected void dealDamage() {
        for (Warrior target : warrior.findWarriorsNear(3f)) {
            target.hit(config2.value, Warrior$CriticalType.kNormal, false, false);
            if (target.isAlive() && target.canBeHit())
                target.faint();
        }
    }

    /**
     * Nothing advances while ready; only trigger moves the state on to launch.
     */
    @Override
    public void update() {
       switch (state) {
           case coolDown:
               timer += 0.02f;
               if (timer >= config2.duration) {
                   timer = 0;
                   state = HeroUniqueSpell$OrcRageSpell$State.ready;
               }
               break;
           case launch:
               timer += 0.02f;
               if (timer >= config2.secondary) {
                   // Damage lands once when secondary is reached; the return to coolDown happens
                   // at primary, on a later call.
                   if (!hasHit) {
                       dealDamage();
                       hasHit  = true;
                   }
                   else if (timer >= config2.primary) {
                       state = HeroUniqueSpell$OrcRageSpell$State.coolDown;
                       hasHit = false;
                       timer = 0f;
                   }
               }

               break;
       }
    }
}
