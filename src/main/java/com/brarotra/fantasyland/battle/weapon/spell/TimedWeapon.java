/*
 * Spell that is placed at the target point and goes off once after spec.delay seconds of updates,
 * hitting warriors in range there.
 */
package com.brarotra.fantasyland.battle.weapon.spell;

import com.brarotra.fantasyland.battle.configs.spellConfig.SpellCommonConfig;
import com.brarotra.fantasyland.battle.warriors.Warrior;
import com.brarotra.fantasyland.battle.weapon.WeaponSpec;

public class TimedWeapon extends SpellWeapon
{
	protected float elapsed;

	public TimedWeapon(WeaponSpec spec)
	{
		super(spec);
	}

	@Override
	public void update(float t)
	{
		elapsed += t;
		// spec.delay is the time before the spell goes off.
		if (elapsed >= spec.delay)
		{
			hitTargets();
			finish();
		}
	}

	@Override
	public void setup(Warrior owner, SpellCommonConfig spellConfig, float originX, float originY, float targetX, float targetY)
	{
		super.setup(owner, spellConfig, originX, originY, targetX, targetY);
		// Moving the origin to the target centers hitTargets there. Resetting elapsed lets a
		// reused weapon wait its full delay again.
		this.originX = targetX;
		this.originY = targetY;
		elapsed = 0;
	}
}
