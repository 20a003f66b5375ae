/*
 * Base class for effects driven by a spell weapon. bindWeapon restarts the effect, stores the
 * weapon and its tracker, and records facingLeft from the weapon's battle flip state for
 * subclasses to read.
 */
package com.brarotra.fantasyland.war.rendereffect.impact;

import com.brarotra.fantasyland.battle.wrapper.WeaponWrapper;
import com.brarotra.fantasyland.battle.weapon.spell.SpellWeapon;
import com.brarotra.fantasyland.effect.RenderEffect;

public abstract class WeaponRenderEffect extends RenderEffect {
    protected SpellWeapon weapon;
    protected WeaponWrapper battle;
    protected boolean facingLeft;

    public void bindWeapon(SpellWeapon weapon) {
        super.restart();
        this.weapon = weapon;
        this.battle = weapon.getTracker();
        facingLeft = this.weapon.getBattle().isFlipped();
    }
}
