/*
 * Base of spell weapons. setup attaches the owner and stores the start point and spell config.
 * hitTargets asks the config's target army for warriors around the current origin and applies the
 * spell once to each new one. Subclasses decide when hitTargets runs.
 */
package com.brarotra.fantasyland.battle.weapon.spell;

import com.brarotra.fantasyland.battle.configs.spellConfig.SpellCommonConfig;
import com.brarotra.fantasyland.battle.configs.spellConfig.SpellCommonConfig.LaunchType;
import com.brarotra.fantasyland.battle.warriors.Warrior;
import com.brarotra.fantasyland.battle.weapon.BaseWeapon;
import com.brarotra.fantasyland.battle.weapon.WeaponSpec;

public abstract class SpellWeapon extends BaseWeapon
{
	protected SpellCommonConfig config;
	
	protected WeaponSpec spec;
	
	public SpellWeapon(WeaponSpec spec)
	{
		this.spec = spec;
	}
	
	@Override
	public int getWeaponId()
	{
		return spec.weaponId;
	}
	
	public void setup(Warrior owner, SpellCommonConfig spellConfig, float originX, float originY, float targetX, float targetY)
	{
		super.attach(owner);
		this.originX = originX;
		this.originY = originY;
		this.config = spellConfig;
	}
	
	public float getRange()
	{
		return config.range;
	}
	
	public void hitTargets()
	{
		Warrior[] targets;
		// throughHit uses an area query with an extra 0.5 argument; other launch types use a plain
		// range query around the origin.
		if (config.launchType == LaunchType.throughHit)
			targets = config.getTargetArmy(owner).findWarriorsInArea(originX, originY, 0.5f, getRange());
		else
			targets = config.getTargetArmy(owner).findWarriorsInRange(originX, originY, getRange());
		
		for (Warrior target : targets)
		{
			// Every target gets factor 1; warriors already struck since the last attach are
			// filtered out.
			if (addHit(target))
				config.applyTo(owner, target, 1);
		}
	}
}
