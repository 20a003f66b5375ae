/*
 * Turns an arcing projectile into one that flies straight and level across the field after
 * striking its first target, hitting warriors along the way. onHit hits the first target, stores
 * that target's army, aims horizontally past the defending baseline and clears target. From then
 * on checkArrival sweeps that army each frame and passes each warrior within radius to the
 * subclass's hitWarrior.
 */
package com.brarotra.fantasyland.battle.weapon.projectile;

import com.brarotra.fantasyland.battle.armys.Army;
import com.brarotra.fantasyland.battle.warriors.Warrior;
import com.brarotra.fantasyland.battle.weapon.WeaponStats;

/**
 * A FlyingWeapon is a TrajectoryWeapon that can fly far away.
 *
 */
public abstract class FlyingWeapon extends TrajectoryWeapon {

    protected float speedScale;
    /**
     * Radius of the area sweep after the first hit; subclasses set it, and zero is used otherwise.
     */
    protected float radius = 0.0f;
    private Army army;

    public FlyingWeapon(WeaponStats weaponData) {
        super(weaponData);
    }

    @Override
    public void update(float frameTime) {
        originX += velocityX * frameTime;
        originY += velocityY * frameTime + 0.5f * gravity * frameTime * frameTime;
        velocityY += gravity * frameTime;
        if (weaponData.spinSpeed == 0.0f)
            angle = (float) Math.atan(velocityY / velocityX);
        else
            angle += weaponData.spinSpeed * frameTime;
        flightTime -= frameTime;
        checkArrival(frameTime);
    }

    @Override
    protected void checkArrival(float frameTime) {
        super.checkArrival(frameTime);
        if (target == null) {
            // army is assigned in onHit just before target is cleared, so this sweep only runs
            // once onHit has stored it.
            Warrior[] targets = army.findWarriorsInRange(originX, originY, radius);
            for (Warrior target : targets) {
                hitWarrior(target);
            }
        }
    }

    protected abstract void hitWarrior(Warrior target);

    @Override
    public void onHit() {
        // The parent onHit is not called, so no bouncing happens; the first target goes through
        // the same hitWarrior as the later ones.
        hitWarrior(target);

        army = target.getArmy();
        float attackLimit = owner.getArmy().getBaseLine();
        float defenseLimit = owner.getArmy().getParentArmy().getBaseLine();
        // The goal lies 20% of the baseline gap beyond the defending baseline; e.g. attack 0,
        // defense 10, originX 4 gives 2 + 10 - 4 = 8, so the weapon moves in +x.
        float distance = (defenseLimit - attackLimit) * 0.2f + defenseLimit - originX;

        if (distance > 0.0f)
            velocityX = getSpeed() * speedScale;
        else
            velocityX = -getSpeed() * speedScale;

        // velocityX takes the sign of distance, so flightTime stays positive; 8 units at speed 16
        // gives 0.5 s.
        flightTime = distance / velocityX;

        // With both zeroed, the rest of the flight is a straight horizontal line.
        velocityY = 0.0f;
        gravity = 0.0f;

        // A null target makes the parent checkArrival return early and switches this class to the
        // area sweep.
        target = null;
    }
}
