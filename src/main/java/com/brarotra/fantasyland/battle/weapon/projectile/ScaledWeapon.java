/*
 * Deals damage that scales with each struck warrior's maximum HP along a flying weapon's path, at
 * unscaled speed. Crits are rolled for targets that allow them.
 */
package com.brarotra.fantasyland.battle.weapon.projectile;

import com.brarotra.fantasyland.battle.warriors.Warrior;
import com.brarotra.fantasyland.battle.warriors.Warrior$CriticalType;
import com.brarotra.fantasyland.battle.weapon.WeaponStats;

public class ScaledWeapon extends FlyingWeapon {
    private float strengthScale;

    public ScaledWeapon(WeaponStats weaponData, float strengthScale) {
        super(weaponData);
        this.strengthScale = strengthScale;
        speedScale = 1.0f;
    }

    @Override
    protected void hitWarrior(Warrior target) {
        if (addHit(target)) {
            // The base amount is maxHp times strengthScale passed through calcDamage. It is then
            // capped at twice the owner's max hit and raised to at least 1. E.g. maxHp 1000 and
            // scale 0.1 give 100; if calcDamage returns 100 and maxHit is 40, the cap leaves 80.
            float damage = target.calcDamage(owner, target.getMaxHp() * strengthScale);
            damage = Math.min(2 * owner.getMaxHit(), damage);
            if (damage < 1.0f)
                damage = 1.0f;

            Warrior$CriticalType criticalType = Warrior$CriticalType.kNone;
            // Targets that cannot crit always take a kNone hit.
            if (target.canCrit()) {
                criticalType = owner.rollCritical(target);
            }

            target.hit(damage, criticalType, false, false);
            if (target.getListener() != null)
                target.getListener().onSpellCast(getWeaponId());
        }
    }
}
