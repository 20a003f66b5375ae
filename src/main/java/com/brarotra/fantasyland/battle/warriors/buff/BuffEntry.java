/*
 * Holds one source's share of a buff: its value, the owning warrior and the time left, which tick
 * counts down each frame.
 */
package com.brarotra.fantasyland.battle.warriors.buff;

import com.brarotra.fantasyland.battle.warriors.Warrior;

class BuffEntry {
    private Warrior owner;
    private float duration;
    float value;

    public BuffEntry(Warrior owner, float value, float duration) {
        this.owner = owner;
        this.value = value;
        this.duration = duration;
    }

    public void update(float value, float duration) {
        this.value = value;
        this.duration = duration;
    }

    /**
     * Returns true only on the tick that takes a positive duration to zero or below. Durations
     * already at or below zero, including -1, are never decremented and never report expiry; for
     * example, 0.8 at 0.02 per frame ends after about 40 ticks.
     */
    public boolean tick(float timePerFrame) {
        boolean isOver = false;
        // a duration of -1 never runs out
        if (-1f != duration && duration > 0) {
            duration -= timePerFrame;
            if (duration <= 0)
                isOver = true;
        }

        return isOver;
    }

    public boolean isOwnedBy(Warrior owner) {
        // Reference comparison, so a null owner matches any other null owner.
        return this.owner == owner;
    }
}
