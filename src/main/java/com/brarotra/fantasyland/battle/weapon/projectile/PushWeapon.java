/*
 * Knocks back each newly struck warrior along a flying weapon's straight path, with a sweep radius
 * of 1. It also runs the source callback once the first hit has redirected the weapon.
 */
package com.brarotra.fantasyland.battle.weapon.projectile;

import com.brarotra.fantasyland.battle.warriors.Warrior;
import com.brarotra.fantasyland.battle.weapon.WeaponStats;

public class PushWeapon extends FlyingWeapon {
    private float knockback;

    public PushWeapon(WeaponStats weaponData, float speedScale, float knockback) {
        super(weaponData);
        radius = 1.0f;
        this.knockback = knockback;
        this.speedScale = speedScale;
    }

    @Override
    protected void hitWarrior(Warrior target) {
        // A warrior is pushed only when addHit returns true for it.
        if (addHit(target))
            target.knockBack(owner, knockback);
    }

    @Override
    public void onHit() {
        super.onHit();
        if (source != null) {
            // Runs after super.onHit, when the weapon is already flying level with no target.
            source.run();
        }
    }
}
