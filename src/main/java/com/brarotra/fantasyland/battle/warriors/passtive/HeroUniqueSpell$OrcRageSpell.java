/*
 * Runs a cycle of three phases. coolDown counts timer to rageConfig.duration and then arms the
 * spell; while armed, canActivate passes with chance criOdds; trigger switches to launch, which
 * strikes nearby warriors once and then returns to coolDown. update adds a fixed 0.02 per call,
 * and the ready phase waits there until trigger.
 */
package com.brarotra.fantasyland.battle.warriors.passtive;

import com.brarotra.fantasyland.battle.configs.spellConfig.BuffSpellConfig;
import com.brarotra.fantasyland.battle.configs.spellConfig.OrcRageSpellConfig;
import com.brarotra.fantasyland.battle.warriors.Warrior;
import com.brarotra.fantasyland.battle.warriors.Warrior$CriticalType;

public class HeroUniqueSpell$OrcRageSpell extends HeroUniqueSpell {
    private boolean hasHit = false;
    private HeroUniqueSpell$OrcRageSpell$State state = HeroUniqueSpell$OrcRageSpell$State.coolDown;
    private OrcRageSpellConfig rageConfig;

    public HeroUniqueSpell$OrcRageSpell(Warrior warrior, BuffSpellConfig config) {
        super(warrior, config);
        this.rageConfig = (OrcRageSpellConfig) config;
    }

    @Override
    public boolean canActivate() {
        // The chance is rolled again on every check while the spell is ready.
        return state == HeroUniqueSpell$OrcRageSpell$State.ready && warrior.getRandom().nextChance(rageConfig.criOdds);
    }

    @Override
    public void trigger() {
        super.trigger();

        state = HeroUniqueSpell$OrcRageSpell$State.launch;
        hasHit = false;
        // The timer restarts so the launch thresholds are measured from the trigger.
        timer = 0;
    }

    protected void dealDamage() {
        // Hits each warrior found within 3 with rageConfig.value and faints the survivors that can
        // still be hit.
        for (Warrior target : warrior.findWarriorsNear(3f)) {
            target.hit(rageConfig.value, Warrior$CriticalType.kNormal, false, false);
            if (target.isAlive() && target.canBeHit())
                target.faint();
        }
    }

    @Override
    public void update() {
       switch (state) {
           case coolDown:
               timer += 0.02f;
               if (timer >= rageConfig.duration) {
                   timer = 0;
                   state = HeroUniqueSpell$OrcRageSpell$State.ready;
               }
               break;
           case launch:
               timer += 0.02f;
               if (timer >= rageConfig.secondary) {
                   // hasHit makes the damage happen once. The end check sits in the else branch,
                   // so the spell returns to coolDown at least one update after the hit; with
                   // secondary 0.5 and primary 1.0, the hit lands near 0.5 and cooldown resumes
                   // near 1.0.
                   if (!hasHit) {
                       dealDamage();
                       hasHit  = true;
                   }
                   else if (timer >= rageConfig.primary) {
                       state = HeroUniqueSpell$OrcRageSpell$State.coolDown;
                       hasHit = false;
                       timer = 0f;
                   }
               }

               break;
       }
    }
}
