/*
 * Moves a projectile along a gravity arc from its owner toward a target and applies skill damage
 * on arrival. It can bounce to nearby enemies with decreasing damage. setup places the origin and
 * aims, and each update advances position and velocity before checkArrival decides whether onHit
 * fires. onHit then starts a short hop to the next target, starts a fly-back arc that clears the
 * target, or ends the flight. isFinished is true once flightTime reaches zero. Subclasses override
 * checkArrival, onHit and computeTrajectory to change how hits land.
 */
package com.brarotra.fantasyland.battle.weapon.projectile;

import com.brarotra.fantasyland.battle.configs.SkillExecutor;
import com.brarotra.fantasyland.battle.warriors.Warrior;
import com.brarotra.fantasyland.battle.weapon.BaseWeapon;
import com.brarotra.fantasyland.battle.weapon.WeaponStats;

public class TrajectoryWeapon extends BaseWeapon {

    protected Warrior target;
    protected float angle;
    protected float velocityX;
    protected float velocityY;
    protected float gravity;
    protected float flightTime;
    /**
     * Starts at 1 in setup and is multiplied by weaponData.scale after each hit.
     */
    protected float damageScale;
    /**
     * Starts at weaponData.hitLimit and drops by one on every onHit.
     */
    protected int bouncesLeft;
    /**
     * Fixed in setup as hitLimit above 1; decides between flying back and finishing when no next
     * target is found.
     */
    protected boolean canBounce;
    protected SkillExecutor skillConfig;
    public WeaponStats weaponData;

    public TrajectoryWeapon(WeaponStats weaponData) {
        this.weaponData = weaponData;
    }

    private void aimAt(Warrior target) {
        this.target = target;
        float dx = target.getPosX() - originX;
        // Rocks and traps are aimed at with no height change, so the arc ends at the launch
        // height.
        float dy = target.isRockOrTrap() ? 0.0f : target.getPosY() - originY;
        computeTrajectory(dx, dy, weaponData.speed);
    }

    private void launchTowards(Warrior target) {
        float dx = target.getPosX() - originX;
        flightTime = 0.5f;
        velocityX = dx / flightTime;
        // The zero numerator is a height change of zero, so under the current gravity the hop
        // returns to its launch height after 0.5 s.
        velocityY = 0.0f / flightTime - gravity * flightTime * 0.5f;
        this.target = target;
    }

    private void flyBack() {
        // The destination is one unit past the current x in the direction set by the owner's side,
        // at the target's maxY, and is reached in 0.6 s.
        float destinationX = owner.isPlayerSide() ? 1.0f + originX : originX - 1.0f;
        float destinationY = target.getMaxY();
        float dx = destinationX - originX;
        float dy = destinationY - originY;
        flightTime = 0.6f;
        velocityX = dx / flightTime;
        velocityY = dy / flightTime - gravity * flightTime * 0.5f;
        // With no target, checkArrival does nothing, so the arc runs until flightTime expires.
        target = null;

        // With bouncesLeft at zero, isLastBounce reports true during the fly-back, provided
        // canBounce is set.
        bouncesLeft = 0;
    }

    @Override
    public int getWeaponId() {
        return weaponData.weaponType;
    }

    @Override
    public void update(float frameTime) {
        originX += velocityX * frameTime;
        // This step uses the velocity from before this frame's gravity step, which gives exact
        // constant-acceleration motion. Updating velocity first would add an extra g·dt² to every
        // step.
        originY += velocityY * frameTime + 0.5f * gravity * frameTime * frameTime;
        velocityY += gravity * frameTime;
        // Weapons that do not spin face along their velocity; spinning ones turn at a constant
        // rate.
        if (weaponData.spinSpeed == 0.0f)
            angle = (float) Math.atan(velocityY / velocityX);
        else
            angle += weaponData.spinSpeed * frameTime;
        flightTime -= frameTime;
        checkArrival(frameTime);
    }

    /**
     * Computes the trajectory parameters for a projectile.
     *
     * @param dx change in x from launcher to goal
     * @param dy change in y from launcher to goal
     */
    protected void computeTrajectory(float dx, float dy, float speed) {
        float vx = speed;
        float vy;
        // Flight time is the horizontal distance over speed, clamped to 0.2–3 s. E.g. speed 10, dx
        // 15, dy 0 gives time 1.5, vx 10, g 20 and vy -15, and y returns to 0 at 1.5 s because
        // -15·1.5 + 0.5·20·1.5² = 0.
        float time = Math.abs(dx) / vx;
        if (time < 0.2f)
            time = 0.2f;
        else if (time > 3.0f)
            time = 3.0f;

        vx = dx / time;
        // Since 0.5·g·time equals |vx|·time, which is |dx|, the launch vy works out to dy/time
        // minus |dx|.
        float g = Math.abs(vx) * 2.0f;
        vy = dy / time - 0.5f * g * time;

        flightTime = time;
        velocityX = vx;
        velocityY = vy;
        gravity = g;
    }

    public void setup(SkillExecutor skillConfig, Warrior owner, Warrior target) {
        super.attach(owner);
        this.skillConfig = skillConfig;

        bouncesLeft = weaponData.hitLimit;
        canBounce = bouncesLeft > 1;
        damageScale = 1.0f;
        // offsetX is mirrored by the owner's side, and offsetY is added as is.
        originX = owner.getPosX() + (owner.isPlayerSide() ? weaponData.offsetX : -weaponData.offsetX);
        originY = owner.getPosY() + weaponData.offsetY;
        angle = 0.0f;
        aimAt(target);
    }

    @Override
    public void finish() {
        flightTime = 0.0f;
    }

    protected void checkArrival(float frameTime) {
        if (target == null)
            return;

        if (flightTime <= 0.0f) {
            onHit();
        } else {
            // Before the timer runs out, a hit also fires once originX goes below minX for
            // player-side targets or above maxX for the others.
            boolean arrived = target.isPlayerSide() ? originX < target.getMinX() : originX > target.getMaxX();
            if (arrived)
                onHit();
        }
    }

    @Override
    public boolean isFinished() {
        return flightTime <= 0.0f;
    }

    @Override
    public float getDelay() {
        return angle;
    }

    public void onHit() {
        // Damage and listener notification happen only when addHit returns true, but the bounce
        // bookkeeping below runs either way.
        if (addHit(target)) {
            skillConfig.applyDamage(owner, target, damageScale);

            if (target.getListener() != null)
                target.getListener().onSpellCast(getWeaponId());
        }

        // Handle bouncing
        bouncesLeft--;
        // E.g. with scale 0.8, successive hits use multipliers 1, 0.8 and 0.64.
        damageScale *= weaponData.scale;
        Warrior nextTarget = null;
        if (bouncesLeft > 0 && !target.isDead()) {
            // The next target is searched around the current one within half the owner's
            // horizontal reach, and only while hits remain and the current target is alive.
            nextTarget = target.findClosestWithin(owner.getReachX() * 0.5f);
        }

        if (nextTarget == null) {
            // A multi-hit weapon with no next target flies back; a single-hit weapon ends at once.
            if (canBounce)
                flyBack();
            else
                finish();
        } else
            launchTowards(nextTarget);
    }

    protected float getSpeed() {
        return weaponData.speed;
    }

    public boolean isLastBounce() {
        return canBounce && bouncesLeft == 0;
    }

    public WeaponStats getWeaponData() {
        return weaponData;
    }
}
