/*
 * Base for spells driven by update calls. By default each call adds 0.02 to timer, and once timer
 * reaches duration it restarts and triggers.
 */
package com.brarotra.fantasyland.battle.warriors.passtive;

import com.brarotra.fantasyland.battle.warriors.Warrior;

public abstract class PassiveSpell {
    protected Warrior warrior;
    public float timer;
    public float duration;

    public PassiveSpell(Warrior warrior) {
        this.warrior = warrior;
    }

    public abstract void trigger();

    public void reset() {
        timer = 0f;
    }

    public void update() {
        timer += 0.02f;
        if (timer >= duration) {
            timer = 0f;
            trigger();
        }
    }
}
