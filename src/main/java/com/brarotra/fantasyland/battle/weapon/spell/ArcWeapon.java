/*
 * Spell projectile that flies from its origin to the target point with constant horizontal speed
 * and optional vertical acceleration. setup stores the start point, and computeMotion derives the
 * flight time, velocities and acceleration so the path ends at the target. update steps the motion
 * each tick and calls hitTargets according to the spec's hit type.
 */
package com.brarotra.fantasyland.battle.weapon.spell;

import com.brarotra.fantasyland.battle.configs.spellConfig.SpellCommonConfig;
import com.brarotra.fantasyland.battle.warriors.Warrior;
import com.brarotra.fantasyland.battle.weapon.WeaponSpec;

public class ArcWeapon extends SpellWeapon
{
	protected float timeLeft;
	
	protected float speedX, speedY;
	
	protected float acceleration;

	public ArcWeapon(WeaponSpec spec)
	{
		super(spec);
	}

	// Flight time is clamped to [0.2, 3]; arcing weapons get a vertical acceleration for a parabolic path.
	private void computeMotion(float dx, float dy, float speed)
	{
		// Example: dx = 100, speed = 50 gives 2, then speedX = 50; arcing adds acceleration 87.5
		// and speedY = dy/2 - 87.5.
		timeLeft = Math.abs(dx) / speed;
		// Example: dx = 5 with speed 50 gives 0.1, which is raised to 0.2, so speedX becomes 25.
		if (timeLeft < 0.2f)
			timeLeft = 0.2f;
		else if (timeLeft > 3)
			timeLeft = 3;
		speedX = dx / timeLeft;

		if (spec.arcing)
			acceleration = Math.abs(speedX) * 1.75f;
		else
			acceleration = 0;
		
		// Taking off half the acceleration times the time makes speedY*T + 0.5*a*T² equal dy, so
		// the arc lands exactly on the target.
		speedY = dy / timeLeft - 0.5f * acceleration * timeLeft;
	}

	@Override
	public void update(float t)
	{
		if (isFinished())
			return;

		originX += speedX * t;
		// Position is updated with the exact constant-acceleration formula before velocity
		// changes, so the landing point does not depend on tick size.
		originY += speedY * t + 0.5f * acceleration * t * t;
		speedY += acceleration * t;
		timeLeft -= t;
		switch (spec.hitType)
		{
		case hitOnTarget:
			if (timeLeft <= 0)
			{
				hitTargets();
				finish();
			}
			break;
		case hitWhenTouch:
			// Checks every tick along the path; addHit stops any warrior from being hit twice.
			hitTargets();
			if (timeLeft <= 0)
				finish();
			break;
		}
	}

	@Override
	public void setup(Warrior owner, SpellCommonConfig spellConfig, float originX, float originY, float targetX, float targetY)
	{
		super.setup(owner, spellConfig, originX, originY, targetX, targetY);
		this.originX = originX;
		this.originY = originY;
		computeMotion(targetX - this.originX, targetY - this.originY, spec.speed);
	}
}
