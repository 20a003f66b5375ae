/*
 * Fires a fixed-damage projectile with the WarriorConfig.thirdWeapon stats: it follows the
 * parent's arc, hits its one target with no critical, notifies the target's listener and then
 * finishes without bouncing.
 */
package com.brarotra.fantasyland.battle.weapon.projectile;

import com.brarotra.fantasyland.battle.configs.WarriorConfig;
import com.brarotra.fantasyland.battle.warriors.Warrior;
import com.brarotra.fantasyland.battle.warriors.Warrior$CriticalType;

public class ImpactWeapon extends TrajectoryWeapon {
    private float damage;

    public ImpactWeapon(float damage) {
        super(WarriorConfig.thirdWeapon);
        this.damage = damage;
    }

    @Override
    protected void computeTrajectory(float dx, float dy, float speed) {
        super.computeTrajectory(dx, dy, speed);
        // The velocities stay as computed, so the timeout only triggers 10% after the arc's
        // planned end; the overlap test usually fires first.
        flightTime *= 1.1f;
    }

    @Override
    protected void checkArrival(float frameTime) {
        if (target == null)
            return;

        // The hit lands as soon as originX is inside the target's horizontal span, from either
        // side.
        boolean arrived = flightTime <= 0.0f
                || (originX >= target.getMinX() && originX <= target.getMaxX());
        if (arrived) {
            onHit();
            // Zeroing flightTime makes isFinished true right after the single hit.
            flightTime = 0.0f;
        }
    }

    @Override
    public void onHit() {
        target.hit(damage, Warrior$CriticalType.kNone, false, false);
        if (target.getListener() != null)
            target.getListener().onSpellCast(getWeaponId());
    }
}
