/*
 * Passive ability tied to one warrior. The constructor picks a period for some ability types from
 * WarriorConfig. Each trigger does one of three things by type: launch a StrikeWeapon at a warrior
 * that the commander finds nearby, shield one living warrior of the owner's army, or apply frenzy
 * to the owner's army members near it. After that, trigger notifies the owner's listener.
 */
package com.brarotra.fantasyland.battle.warriors.passtive;

import com.brarotra.fantasyland.battle.configs.WarriorConfig;
import com.brarotra.fantasyland.battle.warriors.Ability$Type;
import com.brarotra.fantasyland.battle.warriors.Warrior;
import com.brarotra.fantasyland.battle.weapon.projectile.StrikeWeapon;

public class PassiveAbility extends PassiveSpell
{
	private Ability$Type type;
	/**
	 * The same value feeds whichever effect the type selects: the StrikeWeapon constructor,
	 * shield, or frenzy.
	 */
	private float amount;
	
	public PassiveAbility(Ability$Type type, float amount, Warrior owner)
	{
		super(owner);
		this.type = type;
		this.amount = amount;
		
		switch (type)
		{
		case boltArrow:
			duration = WarriorConfig.boltCooldown;
			break;
		case angelShield:
			duration = WarriorConfig.shieldCooldown;
			break;
		case fever:
			duration = WarriorConfig.walkSpeed;
			break;
		// Other types keep the duration they inherit from PassiveSpell.
		default:
			break;
		}
	}
	
	@Override
	public void trigger()
	{
		switch (type)
		{
		case boltArrow:
			Warrior boltTarget = warrior.getCommander().findRandomNearby(warrior);
			// With no target, no weapon is created and onHit is not fired.
			if (boltTarget != null)
			{
				StrikeWeapon boltWeapon = new StrikeWeapon(amount);
				boltWeapon.setup(null, warrior, boltTarget);
				warrior.getBattleManager().addWeapon(boltWeapon);
				if (warrior.getListener() != null)
					warrior.getListener().onHit();
			}
			break;
		case angelShield:
			Warrior shieldTraget = warrior.getArmy().findAliveWarrior();
			if (shieldTraget != null)
			{
				shieldTraget.shield(amount);
				if (warrior.getListener() != null)
					warrior.getListener().onHit();
			}
			break;
		case fever:
			// Uses a radius of 0.5 around the owner's position, in the owner's own army.
			Warrior[] feverTargets = warrior.getArmy().findWarriorsInRange(warrior.getPosX(), warrior.getPosY(), 0.5f);
			if (feverTargets != null)
			{
				for (int i = 0; i < feverTargets.length; i++)
				{
					Warrior target = feverTargets[i];
					// Dead warriors and those whose isSelfTarget is true are skipped.
					if (target.isAlive() && !target.isSelfTarget())
						target.frenzy(amount);
				}
				// onHit fires whenever the array is non-null, even if it is empty or every entry
				// was skipped.
				if (warrior.getListener() != null)
					warrior.getListener().onHit();
			}
			break;
		default:
			break;
		}
	}
}
